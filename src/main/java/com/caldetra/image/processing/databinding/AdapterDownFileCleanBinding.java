/*
 * Declares the binding type for the adapter_down_file_clean layout, holding one bindable
 * DownFileCleanModel. Static factories inflate that layout or attach to a view already inflated
 * from it. Overloads without a binding component use DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated overloads, which pass the layout id to ViewDataBinding. A concrete
 * subclass provides setModel and the view updates.
 */
package com.caldetra.image.processing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterDownFileCleanBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected com.caldetra.image.processing.models.DownFileCleanModel mModel;
    /**
     * No widgets are passed up, so callers reach this layout's views only through the root.
     */
    protected AdapterDownFileCleanBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }
    /**
     * Abstract so the subclass can store the model and mark its views for rebinding in one call.
     */
    public abstract void setModel(@Nullable com.caldetra.image.processing.models.DownFileCleanModel Model);
    @Nullable
    public com.caldetra.image.processing.models.DownFileCleanModel getModel() {
        return mModel;
    }
    @NonNull
    public static AdapterDownFileCleanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterDownFileCleanBinding inflate(@NonNull LayoutInflater inflater,
           @Nullable Object bindingComponent) {
        // Inflates without a parent and without attaching; the caller places the returned root
        // itself.
        return androidx.databinding.ViewDataBinding.<AdapterDownFileCleanBinding>inflateInternal(inflater,
                com.caldetra.image.processing.R.layout.adapter_down_file_clean, null, false, bindingComponent);
    }
    @NonNull
    public static AdapterDownFileCleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AdapterDownFileCleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
            // root provides layout params; with attachToRoot true the inflated view is also added
            // to root.
            return androidx.databinding.ViewDataBinding.<AdapterDownFileCleanBinding>inflateInternal(inflater,
                com.caldetra.image.processing.R.layout.adapter_down_file_clean, root, attachToRoot, bindingComponent);
    }

    public static AdapterDownFileCleanBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterDownFileCleanBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an existing view rather than inflating; the view must come from
        // adapter_down_file_clean.
        return androidx.databinding.ViewDataBinding.<AdapterDownFileCleanBinding>bind(bindingComponent, view, com.caldetra.image.processing.R.layout.adapter_down_file_clean);
    }
}
