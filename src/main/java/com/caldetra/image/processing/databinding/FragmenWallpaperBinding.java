/*
 * Declares the data-binding base for the wallpaper fragment layout and holds the fragment variable
 * that a subclass reads when it rebinds. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout's resource id. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). The subclass implements
 * setFragment and decides what the fragment drives in the views.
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

import com.caldetra.image.processing.R;
import com.caldetra.image.processing.ui.fragments.WallpaperFragment;

public abstract class FragmenWallpaperBinding extends ViewDataBinding {
  @Bindable
  protected WallpaperFragment mFragment;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected FragmenWallpaperBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setFragment(@Nullable WallpaperFragment fragment);

  @Nullable
  public WallpaperFragment getFragment() {
    return mFragment;
  }

  @Deprecated
  @NonNull
  public static FragmenWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id so inflateInternal creates the binding class registered for that
    // layout.
    return ViewDataBinding.<FragmenWallpaperBinding>inflateInternal(inflater, R.layout.fragmen_wallpaper, root, attachToRoot, component);
  }

  @NonNull
  public static FragmenWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmenWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmenWallpaperBinding>inflateInternal(inflater, R.layout.fragmen_wallpaper, null, false, component);
  }

  @NonNull
  public static FragmenWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmenWallpaperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmenWallpaperBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's id; the cast assumes the returned
    // binding was made for this layout.
    return (FragmenWallpaperBinding)bind(component, view, R.layout.fragmen_wallpaper);
  }
}
