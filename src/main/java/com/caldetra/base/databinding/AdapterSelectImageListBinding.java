/*
 * Base binding for the adapter_select_image_list layout. It holds the ImageInfo variable that the
 * layout shows, and offers static factories that either inflate that layout or attach to a view
 * already inflated from it. Callers get an instance from inflate or bind and then call
 * setImageInfo. AdapterSelectImageListBindingImpl implements that setter and applies the value to
 * the views on the library's next rebind.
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
import com.tortazo.utils.AndroidFileUtil;

public abstract class AdapterSelectImageListBinding extends ViewDataBinding {

    /**
     * In the shown code it is assigned only in the subclass's setImageInfo, which also marks it
     * dirty so the image reloads.
     */
    @Bindable
    protected AndroidFileUtil.ImageInfo mImageInfo;

    protected AdapterSelectImageListBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setImageInfo(@Nullable AndroidFileUtil.ImageInfo ImageInfo);

    @Nullable
    public AndroidFileUtil.ImageInfo getImageInfo() {
        return mImageInfo;
    }

    @NonNull
    public static AdapterSelectImageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's process-wide default component, which is null if none
        // was ever set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterSelectImageListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the view is inflated detached and gets no layout parameters from a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AdapterSelectImageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null root and false, so the caller must add the returned root view to a parent
        // itself.
        return (AdapterSelectImageListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_select_image_list, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static AdapterSelectImageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (AdapterSelectImageListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_select_image_list, root, attachToRoot, bindingComponent);
    }
    public static AdapterSelectImageListBinding bind(@NonNull View view) {
        // Same default-component delegation as inflate, for a view that already exists.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdapterSelectImageListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from adapter_select_image_list; a view from
        // another layout does not produce this binding type.
        return (AdapterSelectImageListBinding)bind(bindingComponent, view, R.layout.adapter_select_image_list);
    }
}
