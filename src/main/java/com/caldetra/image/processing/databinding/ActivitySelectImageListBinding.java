/*
 * Declares the typed handle for an image-list selection screen: a public container FrameLayout,
 * the bindable SelectImageListActivity variable, and static factories. The overloads without a
 * component pass DataBindingUtil's default component along. The overloads that take one cast the
 * binding that ViewDataBinding creates or finds for this layout.
 * ActivitySelectImageListBindingImpl implements setActivity and the updates.
 */
package com.caldetra.image.processing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetra.image.processing.ui.activities.SelectImageListActivity;

public abstract class ActivitySelectImageListBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    /**
     * Stored by the subclass's setActivity and returned by getActivity.
     */
    @Bindable
    protected SelectImageListActivity mActivity;

    /**
     * _localFieldCount is the number of observable fields the subclass can register with the base
     * class.
     */
    protected ActivitySelectImageListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
    public abstract void setActivity(@Nullable SelectImageListActivity Activity);

    @Nullable
    public SelectImageListActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static ActivitySelectImageListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySelectImageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the binding created for this layout constant is
        // not of this type.
        return (ActivitySelectImageListBinding) ViewDataBinding.inflateInternal(inflater, 2131492932, null, false, bindingComponent);
    }
    @NonNull
    public static ActivitySelectImageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySelectImageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // Uses the same layout constant as every other factory here.
        return (ActivitySelectImageListBinding) ViewDataBinding.inflateInternal(inflater, 2131492932, parent, attachToParent, bindingComponent);
    }
    /**
     * Binds an existing view tree rather than inflating a new one.
     */
    public static ActivitySelectImageListBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySelectImageListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivitySelectImageListBinding) ViewDataBinding.bind(bindingComponent, view, 2131492932);
    }
}
