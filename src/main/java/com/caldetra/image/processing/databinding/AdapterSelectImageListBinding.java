/*
 * Binding base type for the adapter_select_image_list layout. It holds one nullable
 * AndroidFileUtil.ImageInfo as the bound data. Its static factories either inflate that layout or
 * wrap a view that already exists. Each factory that takes no component passes
 * DataBindingUtil.getDefaultComponent() to its component-taking twin, which calls
 * ViewDataBinding's inflateInternal or bind and casts the result. A subclass must implement
 * setData so that a new value reaches the views, while getData only reads the field.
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
import com.tortazo.utils.AndroidFileUtil;

public abstract class AdapterSelectImageListBinding extends ViewDataBinding {
  @Bindable
  protected AndroidFileUtil.ImageInfo mData;

  protected AdapterSelectImageListBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * An implementation stores the value, marks it dirty and schedules a rebind. The views change
   * later, not during this call.
   */
  public abstract void setData(@Nullable AndroidFileUtil.ImageInfo data);

  @Nullable
  public AndroidFileUtil.ImageInfo getData() {
    return mData;
  }

  @NonNull
  public static AdapterSelectImageListBinding inflateView(@NonNull LayoutInflater inflater) {
    // No parent is given, so a container's layout params are not applied to the inflated root.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterSelectImageListBinding inflateViewWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Whether the root is attached to root is decided only by attachToRoot; passing a parent
    // without attaching still lets its layout params be used.
    return inflateViewWithParentAndComponent(inflater, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterSelectImageListBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast holds because the layout resource is fixed to adapter_select_image_list, which maps
    // to this binding type.
    return (AdapterSelectImageListBinding)inflateInternal(inflater, R.layout.adapter_select_image_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterSelectImageListBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (AdapterSelectImageListBinding)inflateInternal(inflater, R.layout.adapter_select_image_list, null, false, component);
  }

  public static AdapterSelectImageListBinding bindView(@NonNull View view) {
    // Wraps a view that already exists instead of inflating a new one.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterSelectImageListBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (AdapterSelectImageListBinding)bind(component, view, R.layout.adapter_select_image_list);
  }
}
