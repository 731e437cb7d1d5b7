/*
 * Shows a LUTModel in a row with a ShapeImageView and an overlay view. setLut stores the model,
 * sets bit 0x1 and requests a rebind, and invalidateAll sets 0x2. executeBindings snapshots and
 * clears the flags under the lock. If either bit is set, it loads the model's image into the
 * ShapeImageView and sets the overlay's background from the select flag.
 */
package com.caldetra.image.processing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdapterFilterLutBindingImpl extends AdapterFilterLutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.tortazo.databinding.widget.ShapeImageView value;
    @NonNull
    private final android.view.View view1;

    public AdapterFilterLutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: slot 0 is the root ConstraintLayout, slot 1 is the image view and slot 2 is
        // the overlay view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterFilterLutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views are handed to the parent, and 0 observable fields means onFieldChange never
        // receives a change.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.value = (com.tortazo.databinding.widget.ShapeImageView) bindings[1];
        this.value.setTag(null);
        this.view1 = (android.view.View) bindings[2];
        this.view1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 meets the 0x3 mask (0x2 & 0x3 = 0x2), so the first pass writes both
                // views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2, the lut property, is accepted. Other ids return false, and a wrong type fails
        // the cast.
        if (2 == variableId) {
            setLut((com.caldetra.image.processing.models.LUTModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLut(@Nullable com.caldetra.image.processing.models.LUTModel Lut) {
        // The id passed to notifyPropertyChanged matches the id accepted in setVariable, so a
        // change made through either path announces the same property.
        this.lut = Lut;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and clear happen under one lock, so a setLut call that lands during the
            // pass keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldetra.image.processing.models.LUTModel lut = this.lut;
        java.lang.String lutImage = null;
        int lutSelectViewBackgroundConstLutAdapterLutSelectedViewBg = 0;
        boolean lutSelect = false;

        // Mask 0x3 covers both the lut bit and the full bit, so any pending change runs this
        // block. For example, after setLut the flags are 0x1, and 0x1 & 0x3 = 1.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null lut leaves the image null and select false, so the unselected branch is
                // taken.
                if (lut != null) {
                    // read lut.image
                    lutImage = lut.image;
                    // read lut.select
                    lutSelect = lut.select;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(lutSelect) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // no background when not selected
                lutSelectViewBackgroundConstLutAdapterLutSelectedViewBg = lutSelect ? 2131230900 : 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are written on every pass. Because one bit covers the whole model, the
            // image is reloaded even when only select changed.
            com.tortazo.image.BindUtil.loadImage(this.value, lutImage);
            com.tortazo.databinding.BindData.setBackground(this.view1, lutSelectViewBackgroundConstLutAdapterLutSelectedViewBg);
        }
    }
    // dirty flag: 0x1 lut, 0x2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
