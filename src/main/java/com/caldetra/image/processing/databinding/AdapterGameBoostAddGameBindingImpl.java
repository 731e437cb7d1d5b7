/*
 * Fills a game-boost row with an InstallApkModel's icon drawable and name. setApp stores the
 * model, sets bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings
 * copies and clears the flags under the lock, then writes both views whenever either bit was set.
 */
package com.caldetra.image.processing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdapterGameBoostAddGameBindingImpl extends AdapterGameBoostAddGameBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView name;

    public AdapterGameBoostAddGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: slot 0 is the root ConstraintLayout, slot 1 is the icon ImageView and slot
        // 2 is the name TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterGameBoostAddGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No view fields go to the parent, and no observable fields are tracked, so onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.name = (android.widget.TextView) bindings[2];
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 & 0x3 = 0x2, so the first pass writes both views even before setApp is
                // called.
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
        // Only id 2 maps to setApp. Other ids report false so the caller knows the variable is
        // unknown to this layout.
        if (2 == variableId) {
            setApp((com.caldetra.image.processing.models.InstallApkModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setApp(@Nullable com.caldetra.image.processing.models.InstallApkModel App) {
        // notifyPropertyChanged(2) informs registered callbacks, and requestRebind schedules
        // executeBindings to apply the new model.
        this.app = App;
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
            // Snapshot and clear in one locked step, so a concurrent setApp sets a bit that
            // survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldetra.image.processing.models.InstallApkModel app = this.app;
        java.lang.String appName = null;
        android.graphics.drawable.Drawable appIco = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null app leaves both name and icon null.
                if (app != null) {
                    // read app.name
                    appName = app.name;
                    // read app.ico
                    appIco = app.ico;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passing null removes the drawable, and a null name shows empty text, so a cleared
            // model blanks the row. Both views are rewritten together, because one bit stands for
            // the whole model.
            this.mboundView1.setImageDrawable(appIco);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, appName);
        }
    }
    // dirty flag: 0x1 app, 0x2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
