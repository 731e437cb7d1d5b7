package com.caldetra.image.processing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Binding of layout fragment_uninstall_apk: its views with ids and the fragment variable (BR id 4).
 */
public abstract class FragmentUninstallApkBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.tortazo.databinding.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView cleanButton;
    @NonNull
    public final android.widget.TextView installButton;
    @Bindable
    protected com.caldetra.image.processing.ui.fragments.UninstallApkFragment fragment;

    protected FragmentUninstallApkBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.tortazo.databinding.widget.RecyclerView recyclerView, android.widget.TextView cleanButton,
            android.widget.TextView installButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.cleanButton = cleanButton;
        this.installButton = installButton;
    }

    @Nullable
    public com.caldetra.image.processing.ui.fragments.UninstallApkFragment getFragment() {
        return fragment;
    }

    public abstract void setFragment(@Nullable com.caldetra.image.processing.ui.fragments.UninstallApkFragment fragment);
}
