/*
 * Abstract data-binding base for the picture-frame screen, exposing a single FrameLayout and
 * holding one bindable PictureFrameShow. Every inflate and bind overload reaches ViewDataBinding
 * with the fixed id 2131492929 and casts the result back to this type, the one-argument forms
 * supplying DataBindingUtil's default component. setPictureFrameShow is abstract, so a concrete
 * subclass must provide it; this class only stores the field and returns it from
 * getPictureFrameShow.
 */
package com.caldetra.image.processing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldetra.image.processing.ui.activities.PictureFrameShow;

public abstract class ActivityPictureFrameShowBinding extends ViewDataBinding {

    /**
     * Assigned once from the constructor argument and never replaced.
     */
    @NonNull
    public final FrameLayout frameLayout;

    /**
     * Null until a subclass setter stores a value; getPictureFrameShow returns it unchanged.
     */
    @Bindable
    protected PictureFrameShow mPictureFrameShow;

    /**
     * _localFieldCount tells the base class how many observable slots to track.
     */
    protected ActivityPictureFrameShowBinding(Object _bindingComponent, View _root,
                                              int _localFieldCount, FrameLayout frameLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
    }

    public abstract void setPictureFrameShow(@Nullable PictureFrameShow pictureFrameShow);

    @Nullable
    public PictureFrameShow getPictureFrameShow() {
        return mPictureFrameShow;
    }

    @NonNull
    public static ActivityPictureFrameShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPictureFrameShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attach, so the caller adds the returned root where needed.
        return (ActivityPictureFrameShowBinding) ViewDataBinding.inflateInternal(inflater, 2131492929, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityPictureFrameShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and defers to the deprecated four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPictureFrameShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityPictureFrameShowBinding) ViewDataBinding.inflateInternal(inflater, 2131492929, root, attachToRoot, bindingComponent);
    }

    public static ActivityPictureFrameShowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPictureFrameShowBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an existing view; the three-argument bind is ViewDataBinding's static helper, not
        // a self-call.
        return (ActivityPictureFrameShowBinding) bind(bindingComponent, view, 2131492929);
    }
}
