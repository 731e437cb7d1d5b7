/*
 * Shows a DownFileCleanModel as a label plus a marker view: the name goes into a TextView, and the
 * select flag picks that text's color string and shows or hides the marker. Setters and
 * invalidateAll set bits in mDirtyFlags under a lock on this and request a rebind. executeBindings
 * takes and clears those bits and applies the text, color and visibility together on bit 0x1 (new
 * model) or 0x2 (full refresh).
 */
package com.caldetra.image.processing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdapterDownFileCleanBindingImpl extends AdapterDownFileCleanBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.view.View mboundView2;

    public AdapterDownFileCleanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: 0 the root frame, 1 the label and 2 the marker.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterDownFileCleanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The first pass uses a null model, so the label gets null text and the "#80ffffff" color,
        // and the marker is GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the all-ones start value; 0x2 is covered by the 0x3 mask in
                // executeBindings.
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
        // 2 is the id of the bound item variable
        if (2 == variableId) {
            setModel((com.caldetra.image.processing.models.DownFileCleanModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.caldetra.image.processing.models.DownFileCleanModel Model) {
        // Written before the flag, so the pass that clears 0x1 reads this model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 2 matches setVariable's accepted id, so observers of that bindable property are
        // notified.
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
            dirtyFlags = mDirtyFlags;
            // Bits are read and cleared under one lock, so a setModel during this pass triggers a
            // later pass rather than being lost.
            mDirtyFlags = 0;
        }
        java.lang.String modelName = null;
        java.lang.String modelSelectTextColor = null;
        int modelSelectViewVISIBLEViewGONE = 0;
        com.caldetra.image.processing.models.DownFileCleanModel model = mModel;
        // The false default makes a null model look unselected.
        boolean modelSelect = false;

        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.name
                    modelName = model.name;
                    // read model.select
                    modelSelect = model.select;
                }
                // The extra bits 0x4 to 0x20 mark the branch taken; they change only the local
                // copy, not mDirtyFlags.
                if((dirtyFlags & 0x3L) != 0) {
                    if(modelSelect) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }


                // read model.select ? "#ffffff" : "#80ffffff"
                modelSelectTextColor = ((modelSelect) ? ("#ffffff") : ("#80ffffff"));
                // read model.select ? View.VISIBLE : View.GONE
                modelSelectViewVISIBLEViewGONE = ((modelSelect) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelName);
            // The color travels as a string to BindData.textColorString and is applied after the
            // text.
            com.tortazo.databinding.BindData.textColorString(this.mboundView1, modelSelectTextColor);
            this.mboundView2.setVisibility(modelSelectViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
