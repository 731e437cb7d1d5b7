/*
 * Declares the binding for a wallpaper list item: it holds the bindable WallpaperModel and the
 * ShapeImageView that shows it, while the subclass implements setWallpaper and the view updates.
 * The static inflateView overloads inflate the layout through inflateInternal, and bindView
 * attaches to a view that is already inflated. The overloads without a component fill in
 * DataBindingUtil's default component and delegate to the deprecated ones.
 */
package com.caldetra.image.processing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import com.caldetra.image.processing.models.WallpaperModel;

public abstract class AdapterWallpaperBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Written through setWallpaper in the subclass, which also flags the change; assigning the
     * field directly would not request a rebind.
     */
    @Bindable
    protected WallpaperModel wallpaper;

    public abstract void setWallpaper(@Nullable WallpaperModel wallpaper);
    @Nullable
    public WallpaperModel getWallpaper() {
        return wallpaper;
    }

    /**
     * Assigned once in the constructor from the view the subclass found by index, and final for
     * the life of the binding.
     */
    @NonNull
    public final com.tortazo.databinding.widget.ShapeImageView imageView;

    @NonNull
    public static AdapterWallpaperBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static AdapterWallpaperBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterWallpaperBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // When attachToParent is true the new root is added to parent; otherwise parent only
        // supplies layout params.
        return (AdapterWallpaperBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131492970, parent, attachToParent, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static AdapterWallpaperBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (AdapterWallpaperBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131492970, null, false, bindingComponent);
    }

    public static AdapterWallpaperBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterWallpaperBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of this layout for bind to return a binding of this type.
        return (AdapterWallpaperBinding)bind(bindingComponent, view, 2131492970);
    }

    /**
     * _localFieldCount sizes the observer slots the base class keeps; the subclass passes 0.
     */
    protected AdapterWallpaperBinding(Object _bindingComponent, View _root, int _localFieldCount, com.tortazo.databinding.widget.ShapeImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
}
