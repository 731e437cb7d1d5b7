package com.caldetra.image.processing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Binding of layout fragmen_install_apk: its views with ids and the fragment variable (BR id 4).
 */
public abstract class FragmenInstallApkBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView installedCountText;
    @NonNull
    public final com.tortazo.databinding.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView uninstallButton;
    @Bindable
    protected com.caldetra.image.processing.ui.fragments.InstallApkFragment fragment;

    protected FragmenInstallApkBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView installedCountText, com.tortazo.databinding.widget.RecyclerView recyclerView,
            android.widget.TextView uninstallButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.installedCountText = installedCountText;
        this.recyclerView = recyclerView;
        this.uninstallButton = uninstallButton;
    }

    @Nullable
    public com.caldetra.image.processing.ui.fragments.InstallApkFragment getFragment() {
        return fragment;
    }

    public abstract void setFragment(@Nullable com.caldetra.image.processing.ui.fragments.InstallApkFragment fragment);
}
