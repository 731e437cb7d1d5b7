package com.caldetra.image.processing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds fragment (BR id 4) to the views of layout fragmen_install_apk, found by their ids. Dirty
 * bits: 0x1 installedCountText (slot 0), 0x2 fragment or a full rebind.
 */
public class FragmenInstallApkBindingImpl extends FragmenInstallApkBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.caldetra.image.processing.R.id.installedCountText, 1);
        sViewsWithIds.put(com.caldetra.image.processing.R.id.recyclerView, 2);
        sViewsWithIds.put(com.caldetra.image.processing.R.id.uninstallButton, 3);
    }

    public FragmenInstallApkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmenInstallApkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (com.tortazo.databinding.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x3L;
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
            setFragment((com.caldetra.image.processing.ui.fragments.InstallApkFragment) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setFragment(@Nullable com.caldetra.image.processing.ui.fragments.InstallApkFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x3L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldetra.image.processing.ui.fragments.InstallApkFragment fragment = this.fragment;
        if ((dirtyFlags & 0x2L) != 0) {
            this.recyclerView.setAdapter(fragment == null ? null : fragment.adapter);
            com.tortazo.click.Util.bindClick(this.uninstallButton, fragment, "uninstall");
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.ObservableField<String> count = fragment == null ? null : fragment.installedCountText;
            updateRegistration(0, count);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.installedCountText,
                    count == null ? null : count.get());
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
