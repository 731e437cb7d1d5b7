/*
 * Declares the abstract binding for a layout with no public view fields and one bindable
 * MirrorImageModel variable, mirrorImage, read through the getter here and set through an abstract
 * setter left to a subclass. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the id 2131492956, filling in
 * DataBindingUtil.getDefaultComponent() when no component is passed.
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

import com.caldetra.image.processing.models.MirrorImageModel;

public abstract class AdapterMirrorImageBinding extends ViewDataBinding {
  /**
   * getMirrorImage returns this as it is; callers change it through the abstract setMirrorImage.
   */
  @Bindable
  protected MirrorImageModel mirrorImage;

  /**
   * Takes no view arguments, unlike bindings that expose views as public fields.
   */
  protected AdapterMirrorImageBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMirrorImage(@Nullable MirrorImageModel mirrorImage);

  @Nullable
  public MirrorImageModel getMirrorImage() {
    return mirrorImage;
  }

  @NonNull
  public static AdapterMirrorImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterMirrorImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterMirrorImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<AdapterMirrorImageBinding>inflateInternal(inflater, 2131492956, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterMirrorImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AdapterMirrorImageBinding>inflateInternal(inflater, 2131492956, null, false, component);
  }

  public static AdapterMirrorImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterMirrorImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree instead of inflating one; the view must come from the layout
    // with this id.
    return ViewDataBinding.<AdapterMirrorImageBinding>bind(component, view, 2131492956);
  }
}
