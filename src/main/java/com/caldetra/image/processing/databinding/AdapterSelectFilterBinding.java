/*
 * Declares the public side of the filter-choice row binding: a bindable SelectFilterModel field
 * and static factories, with no views exposed. Each non-deprecated inflate or bind overload
 * forwards with DataBindingUtil.getDefaultComponent() to a deprecated overload. That overload
 * calls ViewDataBinding with the fixed layout id 2131492959 and casts the result to this type.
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

import com.caldetra.image.processing.models.SelectFilterModel;

public abstract class AdapterSelectFilterBinding extends ViewDataBinding {

    @Bindable
    protected SelectFilterModel model;

    protected AdapterSelectFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * getModel returns only the value last stored here by an implementation, and null before then.
     */
    public abstract void setModel(@Nullable SelectFilterModel model);


    @Nullable
    public SelectFilterModel getModel() {
        return model;
    }

    @NonNull
    public static AdapterSelectFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterSelectFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterSelectFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // root supplies layout params, and the view is added to it only when attachToRoot is true.
        return (AdapterSelectFilterBinding) ViewDataBinding.inflateInternal(inflater, 2131492959, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static AdapterSelectFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The null parent and false leave the inflated root detached.
        return (AdapterSelectFilterBinding) ViewDataBinding.inflateInternal(inflater, 2131492959, null, false, bindingComponent);
    }

    public static AdapterSelectFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterSelectFilterBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an existing view from this layout instead of inflating a new one.
        return (AdapterSelectFilterBinding) bind(bindingComponent, view, 2131492959);
    }
}
