package com.caldetra.image.processing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds fragment (BR id 4) to the views of layout fragment_uninstall_apk, found by their ids.
 */
public class FragmentUninstallApkBindingImpl extends FragmentUninstallApkBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.caldetra.image.processing.R.id.recyclerView, 1);
        sViewsWithIds.put(com.caldetra.image.processing.R.id.cleanButton, 2);
        sViewsWithIds.put(com.caldetra.image.processing.R.id.installButton, 3);
    }

    public FragmentUninstallApkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentUninstallApkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.tortazo.databinding.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (4 == variableId) {
            setFragment((com.caldetra.image.processing.ui.fragments.UninstallApkFragment) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setFragment(@Nullable com.caldetra.image.processing.ui.fragments.UninstallApkFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        com.caldetra.image.processing.ui.fragments.UninstallApkFragment fragment = this.fragment;
        this.recyclerView.setAdapter(fragment == null ? null : fragment.adapter);
        com.tortazo.click.Util.bindClick(this.cleanButton, fragment, "clean");
        com.tortazo.click.Util.bindClick(this.installButton, fragment, "install");
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
