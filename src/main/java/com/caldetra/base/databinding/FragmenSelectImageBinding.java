/*
 * Base binding for the fragmen_select_image layout. It holds the SelectImageFragment variable and
 * offers static factories that inflate the layout or attach to a view inflated from it. It exposes
 * no views and leaves setFragment to a subclass. getFragment only reads mFragment, so it returns
 * whatever that setter stored there.
 */
package com.caldetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldetra.base.R;
import com.caldetra.base.ui.fragments.SelectImageFragment;

public abstract class FragmenSelectImageBinding extends ViewDataBinding {

    /**
     * Expected to be assigned by the subclass's setFragment, which is the only way getFragment
     * sees a value.
     */
    @Bindable
    protected SelectImageFragment mFragment;

    /**
     * There are no view parameters because the layout exposes no named views.
     */
    protected FragmenSelectImageBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setFragment(@Nullable SelectImageFragment Fragment);

    @Nullable
    public SelectImageFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static FragmenSelectImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which is null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmenSelectImageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the view is inflated detached and has no container layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmenSelectImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null root and false, so the caller, such as a fragment's view creation, must
        // attach the returned root.
        return (FragmenSelectImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragmen_select_image, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static FragmenSelectImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmenSelectImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragmen_select_image, root, attachToRoot, bindingComponent);
    }
    public static FragmenSelectImageBinding bind(@NonNull View view) {
        // Same default-component delegation, applied to an existing view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmenSelectImageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from fragmen_select_image.
        return (FragmenSelectImageBinding)bind(bindingComponent, view, R.layout.fragmen_select_image);
    }
}
