/*
 * Binds one InstallApkModel to a row of four views: a root container, an icon ImageView, a name
 * TextView and a second ImageView that shows one of two fixed ids depending on the model's select
 * flag. setApp sets bit 0x1 of mDirtyFlags and invalidateAll sets bit 0x2, and both request a
 * rebind. executeBindings then takes and clears the flags under the object lock and copies the
 * model's fields into the views. No observable fields are tracked, so changes inside the model
 * show up only after setApp or invalidateAll is called again.
 */
package com.caldetra.image.processing.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AdapterHotAppAddBindingImpl extends AdapterHotAppAddBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    /**
     * Bits of pending work: 0x1 means app changed and 0x2 means rebind everything. It starts with
     * all bits set and is read and written only inside synchronized (this).
     */
    private long mDirtyFlags = -1L;

    public AdapterHotAppAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of 4 views, indexed the way the
        // constructor below reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AdapterHotAppAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find each view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view so later bind lookups find it. The views must be
        // assigned before invalidateAll, because the executeBindings it schedules writes to them.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites rather than ORs, so earlier bits collapse into the single
            // rebind-everything bit 0x2, which still passes every 0x3 check in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for variable id 2, and any other id returns false without touching the
        // binding. A value under id 2 that is not an InstallApkModel fails with
        // ClassCastException.
        boolean variableSet = true;
        // binding variable id of app
        if (2 == variableId) {
            setApp((com.caldetra.image.processing.models.InstallApkModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setApp(@Nullable com.caldetra.image.processing.models.InstallApkModel App) {
        this.app = App;
        synchronized (this) {
            // Sets the app bit. For example, a fresh binding after invalidateAll holds 0x2, and
            // setApp makes it 0x3, which still runs a single full rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes local field count 0), so no
        // field callback ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a setter that runs during binding
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldetra.image.processing.models.InstallApkModel app = this.app;
        Drawable appIco = null;
        boolean appSelect = false;
        String appName = null;
        int selectIconResource = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null app the locals keep their defaults: the icon and text are cleared
                // and the select image takes the false branch's id.
                if (app != null) {
                    // read app.ico
                    appIco = app.ico;
                    // read app.select
                    appSelect = app.select;
                    // read app.name
                    appName = app.name;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(appSelect) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read app.select ? 2131230859 : 2131231038
                selectIconResource = ((appSelect) ? (2131230859) : (2131231038));
        }
        // Mask 0x3 covers both the app bit and the rebind-everything bit, so either one triggers
        // all three view updates.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setImageDrawable(appIco);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, appName);
            // selectIconResource is 2131230859 when select is true and 2131231038 otherwise, and
            // BindData.bindSrc applies it to the second ImageView.
            com.tortazo.databinding.BindData.bindSrc(this.mboundView3, selectIconResource);
        }
    }

    /* flag mapping
        flag 0 (0x1L): app
        flag 1 (0x2L): null
    flag mapping end*/
}
