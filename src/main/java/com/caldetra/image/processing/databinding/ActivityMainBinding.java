/*
 * Declares the abstract binding for the main screen layout. It holds the FrameLayout and ViewPager
 * taken from the inflated views, the bindable MainActivity variable, and static factories that
 * inflate or attach layout 2131492923. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated forms, which call
 * ViewDataBinding.inflateInternal or bind. ActivityMainBindingImpl supplies setActivity and the
 * binding logic.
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

import com.caldetra.image.processing.ui.activities.MainActivity;
import com.tortazo.databinding.widget.ViewPager;

public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Set by ActivityMainBindingImpl.setActivity, which also marks the binding dirty; getActivity
     * returns null until then.
     */
    @Bindable
    protected MainActivity activity;

    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.viewPager = viewPager;
    }

    public abstract void setActivity(@Nullable MainActivity Activity);

    public @Nullable MainActivity getActivity() {
        return activity;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, 2131492923, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and the view is not attached, the same as the three-argument form
        // called with a null root and false.
        return androidx.databinding.ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, 2131492923, null, false, component);
    }

    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view must come from layout 2131492923.
        return (ActivityMainBinding)bind(component, view, 2131492923);
    }
}
