/*
 * Shows a SelectFilterModel as one TextView whose text is the model name and whose colors follow
 * model.select. A selected row gets "#ffffff" text on a "#FFFEB564" background, and any other row
 * gets "#000000" text on "#ffffff". setModel sets dirty bit 0x1 and invalidateAll sets 0x2.
 * executeBindings clears both under the lock, and when either was set it picks the colors and
 * applies the text color, the background and the text.
 */
package com.caldetra.image.processing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdapterSelectFilterBindingImpl extends AdapterSelectFilterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView nameText;

    public AdapterSelectFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There is a single slot, because the layout root is itself the name TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private AdapterSelectFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.nameText = (android.widget.TextView) bindings[0];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x2 is enough for the 0x3 mask to rebuild all three properties.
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
        // Id 2 is the only accepted variable, and other ids return false.
        if (2 == variableId) {
            setModel((com.caldetra.image.processing.models.SelectFilterModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.caldetra.image.processing.models.SelectFilterModel Model) {
        this.model = Model;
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
            dirtyFlags = mDirtyFlags;
            // A setter called while this runs sets its bit again after the clear, so the change
            // gets its own pass.
            mDirtyFlags = 0;
        }
        com.caldetra.image.processing.models.SelectFilterModel model = this.model;
        java.lang.String modelName = null;
        boolean modelSelect = false;
        java.lang.String bindingModelSelectPhaseColor = null;
        java.lang.String bindingModelSelectBindingModelBgPhase2 = null;

        if ((dirtyFlags & 0x3L) != 0) {

            if (model != null) {
                // read model.name
                modelName = model.name;
                // read model.select
                modelSelect = model.select;
            }
            // Marks the local copy with the branch of model.select taken: 0x8 and 0x20 when true,
            // 0x4 and 0x10 when false, matching the flag mapping below.
            if ((dirtyFlags & 0x3L) != 0) {
                if (modelSelect) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


            // With no model, modelSelect stays false, so an empty row shows black text on a white
            // background.
            if (modelSelect) {
                    bindingModelSelectPhaseColor = "#ffffff";
            }
            else {
                    bindingModelSelectPhaseColor = "#000000";
            }
            if (modelSelect) {
                    bindingModelSelectBindingModelBgPhase2 = "#FFFEB564";
            }
            else {
                    bindingModelSelectBindingModelBgPhase2 = "#ffffff";
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // BindData takes the colors as strings, as chosen above, and not as parsed ints.
            com.tortazo.databinding.BindData.textColorString(this.nameText, bindingModelSelectPhaseColor);
            com.tortazo.databinding.BindData.setBackground(this.nameText, bindingModelSelectBindingModelBgPhase2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, modelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): model.select
        flag 3 (0x8L): model.select
        flag 4 (0x10L): model.select
        flag 5 (0x20L): model.select
    flag mapping end*/
}
