/*
 * Holds the single OpenGLView of the activity_magnifying_glass layout and the
 * MagnifyingGlassActivity bound to it, plus static entry points that inflate or bind that layout.
 * Every factory method ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_magnifying_glass and casts the result. The overloads without a component use
 * DataBindingUtil's default one. setActivity is abstract, so storing the activity and refreshing
 * views is left to a subclass.
 */
package com.caldetra.image.processing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldetra.image.processing.R;
import com.caldetra.image.processing.ui.activities.MagnifyingGlassActivity;

/**
 * 放大镜页面
 * */
public abstract class ActivityMagnifyingGlassBinding extends ViewDataBinding {

    @NonNull
    public final com.tortazo.special.effects.OpenGLView openGLView;
    /**
     * Returned by getActivity and changed only through a subclass's setActivity; null until one is
     * set.
     */
    @Bindable
    protected MagnifyingGlassActivity mActivity;

    protected ActivityMagnifyingGlassBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.tortazo.special.effects.OpenGLView openGLView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.openGLView = openGLView;
    }
    public abstract void setActivity(@Nullable MagnifyingGlassActivity Activity);

    public @Nullable MagnifyingGlassActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static ActivityMagnifyingGlassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component, passing root and
        // attachToRoot unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMagnifyingGlassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityMagnifyingGlassBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_magnifying_glass, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMagnifyingGlassBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMagnifyingGlassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityMagnifyingGlassBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_magnifying_glass, null, false, bindingComponent);
    }
    public static ActivityMagnifyingGlassBinding bind(@NonNull View view) {
        // Wraps an existing view of this layout rather than inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMagnifyingGlassBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityMagnifyingGlassBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_magnifying_glass);
    }
}
