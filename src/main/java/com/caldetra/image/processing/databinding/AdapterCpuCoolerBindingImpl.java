/*
 * Shows a CpuCoolerModel in a row: the model's icon drawable goes into iconView and its name into
 * nameView. Its select flag picks one of two integer sources passed to BindData.bindSrc for a
 * second ImageView. Setters and invalidateAll record bits in mDirtyFlags under a lock on this and
 * request a rebind. executeBindings then takes and clears the bits and updates all three views
 * when bit 0x1 (new model) or 0x2 (full refresh) is set.
 */
package com.caldetra.image.processing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdapterCpuCoolerBindingImpl extends AdapterCpuCoolerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;

    public AdapterCpuCoolerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: 0 the root, 1 iconView, 2 nameView and 3 the selection image kept
        // here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterCpuCoolerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.iconView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        // The first pass runs with a null model, giving no icon, a null name and the unselected
        // source.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the all-ones start value; 0x2 falls inside the 0x3 mask that
                // executeBindings tests.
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
            setModel((com.caldetra.image.processing.models.CpuCoolerModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.caldetra.image.processing.models.CpuCoolerModel Model) {
        // Stored before the flag is set, so the pass that clears 0x1 reads the new model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 2 is the one setVariable accepts, so observers of that bindable property are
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
            // Snapshot and clear happen in one locked step, so a setModel arriving mid-pass sets a
            // new bit for the next pass.
            mDirtyFlags = 0;
        }
        int modelSelectSrc = 0;
        java.lang.String modelName = null;
        com.caldetra.image.processing.models.CpuCoolerModel model = mModel;
        // Defaults to false, so a null model renders as unselected.
        boolean modelSelect = false;
        android.graphics.drawable.Drawable modelIcon = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.name
                    modelName = model.name;
                    // read model.select
                    modelSelect = model.select;
                    // read model.icon
                    modelIcon = model.icon;
                }


                // The 0x4 and 0x8 bits record which branch was taken; they are set only on the
                // local copy and never reach mDirtyFlags.
                if((dirtyFlags & 0x3L) != 0) {
                    if(modelSelect) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read model.select ? selected drawable : unselected drawable
                modelSelectSrc = ((modelSelect) ? (2131230859) : (2131231038));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All three views are set together on every pass with 0x1 or 0x2, even when only one
            // model field changed.
            this.iconView.setImageDrawable(modelIcon);
            com.tortazo.databinding.BindData.bindSrc(this.mboundView3, modelSelectSrc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, modelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
