/*
 * Binds the imagePath observable of SelectImageFragment to the layout's single ImageView and loads
 * that path through BindUtil.loadImage. dirtyFlags records why a rebind is due: bit 1 when the
 * observed path field changes, bit 2 when setFragment runs and bit 4 from invalidateAll.
 * executeBindings takes and clears those bits under the lock, moves the observer onto the current
 * fragment's field and reloads the image when any bit is set.
 */
package com.caldetra.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.caldetra.base.BindingIds;
import com.caldetra.base.ui.fragments.SelectImageFragment;
import com.tortazo.image.BindUtil;

public class FragmenSelectImageBindingImpl extends FragmenSelectImageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sparseIds = null;

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    private final android.widget.ImageView imageView;

    // 待刷新的绑定标记
    private long dirtyFlags = -1L;

    public FragmenSelectImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, sparseIds));
    }

    private FragmenSelectImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the number of observable slots; slot 0 is the one updateRegistration
        // uses for the path field.
        super(bindingComponent, root, 1);

        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean markFieldDirty(@Nullable ObservableField<String> $field, int fieldId) {
        // Only a change to the path property counts; any other property id leaves the flags alone
        // and returns false.
        if (fieldId != BindingIds.path) return false;

        synchronized (FragmenSelectImageBindingImpl.this) {
            this.dirtyFlags |= 1L;

            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing under the same lock means a change that arrives during a bind
            // sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        SelectImageFragment fragment = this.fragment;
        String stringPath = null;

        // 7 is 1|2|4, so a path change, a new fragment or invalidateAll all lead here.
        if ((dirtyFlags & 7) != 0) {
            ObservableField<String> path = null;
            if (fragment != null) {
                path = fragment.imagePath;
            }

            // Moves the slot-0 observer to the current fragment's field, or drops it when path is
            // null, so later set() calls on imagePath reach onFieldChange.
            updateRegistration(0, path);

            if (path != null) {
                stringPath = path.get();
            }
        }

        if ((dirtyFlags & 7) != 0) {
            // With no fragment or no field, stringPath stays null and null is what loadImage
            // receives.
            BindUtil.loadImage(this.imageView, stringPath);
        }
    }

    @Override
    public void setFragment(@Nullable SelectImageFragment fragment) {
        this.fragment = fragment;

        synchronized (this) {
            this.dirtyFlags |= 2;
        }

        notifyPropertyChanged(BindingIds.fragment);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.markFieldDirty((ObservableField<String>) object, fieldId);
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean value = true;

        // Returns false for any variable other than fragment so the caller knows it was not
        // handled.
        if (BindingIds.fragment == variableId) {
            this.setFragment((SelectImageFragment) variableValue);
        } else {
            value = false;
        }

        return value;
    }
}
