/*
 * Declares the binding type for the adapter_down_file_clean_fragment layout, exposing one
 * ImageView and holding two bindable variables: an item model and a DownFileCleanViewHolder used
 * as the listener. Static factories inflate the layout or attach to an existing view of it. Each
 * overload without a binding component passes DataBindingUtil.getDefaultComponent() to the
 * overload that takes one, and those give the layout id to ViewDataBinding.
 */
package com.caldetra.image.processing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterDownFileCleanFragmentBinding extends ViewDataBinding {
    /**
     * Located in the inflated layout and handed in through the constructor; it is final and never
     * reassigned.
     */
    @NonNull
    public final android.widget.ImageView imageView;


    // variables
    @Bindable
    protected com.caldetra.image.processing.models.DownFileCleanItemModel mItem;
    @Bindable
    protected com.caldetra.image.processing.ui.adapters.DownFileCleanFragmentAdapter.DownFileCleanViewHolder mListener;
    /**
     * _localFieldCount tells ViewDataBinding how many observable fields to track; the image view
     * arrives already located.
     */
    protected AdapterDownFileCleanFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.imageView = imageView;
    }
    /**
     * Item and listener are set by separate calls, and each getter only returns its stored field.
     */
    public abstract void setItem(@Nullable com.caldetra.image.processing.models.DownFileCleanItemModel Item);
    @Nullable
    public com.caldetra.image.processing.models.DownFileCleanItemModel getItem() {
        return mItem;
    }
    public abstract void setListener(@Nullable com.caldetra.image.processing.ui.adapters.DownFileCleanFragmentAdapter.DownFileCleanViewHolder Listener);
    @Nullable
    public com.caldetra.image.processing.ui.adapters.DownFileCleanFragmentAdapter.DownFileCleanViewHolder getListener() {
        return mListener;
    }
    @NonNull
    public static AdapterDownFileCleanFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterDownFileCleanFragmentBinding inflate(@NonNull LayoutInflater inflater,
           @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching; the caller must place the returned root
        // itself.
        return androidx.databinding.ViewDataBinding.<AdapterDownFileCleanFragmentBinding>inflateInternal(inflater,
                com.caldetra.image.processing.R.layout.adapter_down_file_clean_fragment, null, false, bindingComponent);
    }
    @NonNull
    public static AdapterDownFileCleanFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AdapterDownFileCleanFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
            // root provides layout params, and attachToRoot decides whether the inflated view is
            // also added to it.
            return androidx.databinding.ViewDataBinding.<AdapterDownFileCleanFragmentBinding>inflateInternal(inflater,
                com.caldetra.image.processing.R.layout.adapter_down_file_clean_fragment, root, attachToRoot, bindingComponent);
    }

    public static AdapterDownFileCleanFragmentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterDownFileCleanFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from adapter_down_file_clean_fragment instead of inflating
        // a new one.
        return androidx.databinding.ViewDataBinding.<AdapterDownFileCleanFragmentBinding>bind(bindingComponent, view, com.caldetra.image.processing.R.layout.adapter_down_file_clean_fragment);
    }
}
