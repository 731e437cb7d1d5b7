package com.caldetra.image.processing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetra.image.processing.ui.activities.SelectVideoCleanActivity;

/**
 * Base type for the video clean selection layout. It exposes the container, and the subclass
 * implements setActivity.
 */
public abstract class ActivitySelectVideoCleanBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    /**
     * Set only through setActivity, so getActivity returns null before that call.
     */
    @Bindable
    protected SelectVideoCleanActivity mActivity;

    protected ActivitySelectVideoCleanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
    public abstract void setActivity(@Nullable SelectVideoCleanActivity Activity);

    @Nullable
    public SelectVideoCleanActivity getActivity() {
        return mActivity;
    }

    /**
     * Delegates with the default binding component. The overloads that take a component are
     * deprecated.
     */
    @NonNull
    public static ActivitySelectVideoCleanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySelectVideoCleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // All inflate and bind overloads here share one layout id, so change them together.
        return (ActivitySelectVideoCleanBinding) ViewDataBinding.inflateInternal(inflater, 2131492934, null, false, bindingComponent);
    }
    @NonNull
    public static ActivitySelectVideoCleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySelectVideoCleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ActivitySelectVideoCleanBinding) ViewDataBinding.inflateInternal(inflater, 2131492934, parent, attachToParent, bindingComponent);
    }
    /**
     * Binds an already inflated view, which must come from this same layout.
     */
    public static ActivitySelectVideoCleanBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySelectVideoCleanBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivitySelectVideoCleanBinding) ViewDataBinding.bind(bindingComponent, view, 2131492934);
    }
}
