/*
 * Base binding for the dialog_loading layout. It exposes the layout's single ImageView and offers
 * static factories that inflate the layout or attach to a view already inflated from it. The
 * binding declares no variables, so its only use is typed access to that view.
 */
package com.caldetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldetra.base.R;

public abstract class DialogLoadingBinding extends ViewDataBinding {
    /**
     * The subclass fills it from binding slot 0, the only slot this layout maps.
     */
    @NonNull
    public final android.widget.ImageView loadingImage;

    protected DialogLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView loadingImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingImage = loadingImage;
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which is null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the view is inflated detached and receives no container layout
        // parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null root and false, leaving attachment to the caller.
        return (DialogLoadingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_loading, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DialogLoadingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_loading, root, attachToRoot, bindingComponent);
    }
    public static DialogLoadingBinding bind(@NonNull View view) {
        // Same default-component delegation, for an existing view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogLoadingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from dialog_loading.
        return (DialogLoadingBinding)bind(bindingComponent, view, R.layout.dialog_loading);
    }
}
