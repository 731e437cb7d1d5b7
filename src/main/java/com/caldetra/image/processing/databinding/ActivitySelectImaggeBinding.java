/*
 * Declares the typed handle for an image selection screen: public references to its container
 * FrameLayout and a ViewPager, the bindable SelectImageActivity variable, and static factories.
 * The overloads without a component pass DataBindingUtil's default component along. The overloads
 * that take one cast the binding that ViewDataBinding creates or finds for this layout. No
 * subclass here implements setActivity.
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
import androidx.viewpager.widget.ViewPager;

import com.caldetra.image.processing.ui.activities.SelectImageActivity;

public abstract class ActivitySelectImaggeBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Meant to be written by a subclass's setActivity and returned by getActivity.
     */
    @Bindable
    protected SelectImageActivity mActivity;

    /**
     * _localFieldCount is the number of observable fields the subclass can register with the base
     * class.
     */
    protected ActivitySelectImaggeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        , ViewPager viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.viewPager = viewPager;
    }
    public abstract void setActivity(@Nullable SelectImageActivity Activity);

    @Nullable
    public SelectImageActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static ActivitySelectImaggeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySelectImaggeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the binding created for this layout constant is
        // not of this type.
        return (ActivitySelectImaggeBinding) ViewDataBinding.inflateInternal(inflater, 2131492933, null, false, bindingComponent);
    }
    @NonNull
    public static ActivitySelectImaggeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySelectImaggeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // Uses the same layout constant as every other factory here.
        return (ActivitySelectImaggeBinding) ViewDataBinding.inflateInternal(inflater, 2131492933, parent, attachToParent, bindingComponent);
    }
    /**
     * Binds an existing view tree rather than inflating a new one.
     */
    public static ActivitySelectImaggeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySelectImaggeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivitySelectImaggeBinding) ViewDataBinding.bind(bindingComponent, view, 2131492933);
    }
}
