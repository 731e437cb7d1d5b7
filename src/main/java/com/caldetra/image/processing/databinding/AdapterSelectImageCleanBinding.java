/*
 * Declares the public side of the image-cleanup row binding: the overlayView and ShapeImageView
 * callers can reach, a bindable SelectImageCleanModel field and static factories. Each
 * non-deprecated inflate or bind overload forwards with DataBindingUtil.getDefaultComponent() to a
 * deprecated overload. That overload calls ViewDataBinding with the fixed layout id 2131492960 and
 * casts the result to this type.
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

import com.caldetra.image.processing.models.SelectImageCleanModel;
import com.tortazo.databinding.widget.ShapeImageView;

public abstract class AdapterSelectImageCleanBinding extends ViewDataBinding {

    @NonNull
    public final View overlayView;
    @NonNull
    public final ShapeImageView image;
    @Bindable
    protected SelectImageCleanModel model;

    /**
     * The subclass pulls both views out of its binding array and passes them here, so they are set
     * before its own constructor body runs.
     */
    protected AdapterSelectImageCleanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View overlayView
        , ShapeImageView image
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.overlayView = overlayView;
        this.image = image;
    }

    /**
     * getModel only returns what an implementation stored here, and null before the first call.
     */
    public abstract void setModel(@Nullable SelectImageCleanModel model);


    @Nullable
    public SelectImageCleanModel getModel() {
        return model;
    }

    @NonNull
    public static AdapterSelectImageCleanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterSelectImageCleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterSelectImageCleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout params.
        return (AdapterSelectImageCleanBinding) ViewDataBinding.inflateInternal(inflater, 2131492960, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static AdapterSelectImageCleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The null parent and false leave the inflated root detached.
        return (AdapterSelectImageCleanBinding) ViewDataBinding.inflateInternal(inflater, 2131492960, null, false, bindingComponent);
    }

    public static AdapterSelectImageCleanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterSelectImageCleanBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an existing view from this layout instead of inflating.
        return (AdapterSelectImageCleanBinding)bind(bindingComponent, view, 2131492960);
    }
}
