/*
 * Declares the binding type for the adapter_clean_image layout, holding one bindable ImageInfo
 * variable. Static factories either inflate that layout or attach to a view already inflated from
 * it. Every overload without a binding component fills in DataBindingUtil.getDefaultComponent()
 * and delegates to the overload that takes one, which hands the layout id to ViewDataBinding. The
 * concrete subclass supplies setImageInfo and the view updates.
 */
package com.caldetra.image.processing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterCleanImageBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected com.tortazo.utils.AndroidFileUtil.ImageInfo mImageInfo;
    /**
     * Takes no view arguments, so callers reach the layout's views only through the root.
     */
    protected AdapterCleanImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }
    public abstract void setImageInfo(@Nullable com.tortazo.utils.AndroidFileUtil.ImageInfo ImageInfo);
    @Nullable
    public com.tortazo.utils.AndroidFileUtil.ImageInfo getImageInfo() {
        return mImageInfo;
    }
    @NonNull
    public static AdapterCleanImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterCleanImageBinding inflate(@NonNull LayoutInflater inflater,
           @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a hierarchy itself.
        return androidx.databinding.ViewDataBinding.<AdapterCleanImageBinding>inflateInternal(inflater,
                com.caldetra.image.processing.R.layout.adapter_clean_image, null, false, bindingComponent);
    }
    @NonNull
    public static AdapterCleanImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AdapterCleanImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
            // root supplies layout params for the inflated view; when attachToRoot is true the
            // view is also added to root.
            return androidx.databinding.ViewDataBinding.<AdapterCleanImageBinding>inflateInternal(inflater,
                com.caldetra.image.processing.R.layout.adapter_clean_image, root, attachToRoot, bindingComponent);
    }

    public static AdapterCleanImageBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterCleanImageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Attaches to a view already inflated instead of inflating; the layout id tells the
        // library which binding to build, so the view must come from adapter_clean_image.
        return androidx.databinding.ViewDataBinding.<AdapterCleanImageBinding>bind(bindingComponent, view, com.caldetra.image.processing.R.layout.adapter_clean_image);
    }
}
