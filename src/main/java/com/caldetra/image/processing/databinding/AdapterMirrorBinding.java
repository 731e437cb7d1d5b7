/*
 * Declares the abstract binding for a layout with a public ShapeImageView named image and one
 * bindable MirrorModel variable, mirror. The getter is here and the setter is left to the
 * implementing class, which passes the image view into the constructor. Every static inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the id
 * 2131492955, defaulting to DataBindingUtil.getDefaultComponent() when no component is given.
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

import com.caldetra.image.processing.models.MirrorModel;
import com.tortazo.databinding.widget.ShapeImageView;

public abstract class AdapterMirrorBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor; the implementing class loads the mirror's image string
   * into it on every rebind.
   */
  @NonNull
  public final ShapeImageView image;

  /**
   * Assigning this field directly marks nothing dirty; setMirror in the implementing class does.
   */
  @Bindable
  protected MirrorModel mirror;

  protected AdapterMirrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setMirror(@Nullable MirrorModel mirror);

  @Nullable
  public MirrorModel getMirror() {
    return mirror;
  }

  @NonNull
  public static AdapterMirrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterMirrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so every inflate path
    // uses the same id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterMirrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterMirrorBinding>inflateInternal(inflater, 2131492955, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterMirrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AdapterMirrorBinding>inflateInternal(inflater, 2131492955, null, false, component);
  }

  public static AdapterMirrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterMirrorBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree; the view must come from the layout with this id.
    return ViewDataBinding.<AdapterMirrorBinding>bind(component, view, 2131492955);
  }
}
