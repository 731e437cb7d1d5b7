/*
 * Declares the public side of the picture-frame row binding: a bindable PictureFrameModel field
 * and static factories, with no views exposed to callers. Each non-deprecated inflate or bind
 * overload forwards with DataBindingUtil.getDefaultComponent() to a deprecated one. That one calls
 * ViewDataBinding with the fixed layout id 2131492958 and casts the result to this type.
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

import com.caldetra.image.processing.models.PictureFrameModel;

public abstract class AdapterPictureFrameBinding extends ViewDataBinding {

    @Bindable
    protected PictureFrameModel model;

    protected AdapterPictureFrameBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * getModel returns only what an implementation stored here, and null before the first call.
     */
    public abstract void setModel(@Nullable PictureFrameModel model);


    @Nullable
    public PictureFrameModel getModel() {
        return model;
    }

    @NonNull
    public static AdapterPictureFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterPictureFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterPictureFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root still supplies layout params but the view is not added to
        // it.
        return (AdapterPictureFrameBinding) ViewDataBinding.inflateInternal(inflater, 2131492958, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static AdapterPictureFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The null parent and false leave the inflated root detached, with no parent layout
        // params.
        return (AdapterPictureFrameBinding) ViewDataBinding.inflateInternal(inflater, 2131492958, null, false, bindingComponent);
    }

    public static AdapterPictureFrameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterPictureFrameBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from this layout instead of inflating another.
        return (AdapterPictureFrameBinding) bind(bindingComponent, view, 2131492958);
    }
}
