/*
 * Abstract binding for the activity_select_image_list layout, exposing its container frame and an
 * activity variable whose setter the concrete subclass supplies. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with this layout's id. The shorter
 * overloads just fill in DataBindingUtil's default component.
 */
package com.caldetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldetra.base.R;
import com.caldetra.base.ui.activities.SelectImageListActivity;

public abstract class ActivitySelectImageListBinding extends ViewDataBinding {
  /**
   * Taken from the mapped bindings by the subclass constructor; it is final and never replaced.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * Read by getActivity and by the subclass during a rebind; it changes only through setActivity,
   * which marks the binding dirty.
   */
  @Bindable
  protected SelectImageListActivity activity;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass may register.
   */
  protected ActivitySelectImageListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @Nullable
  public SelectImageListActivity getActivity() {
    return activity;
  }

  public abstract void setActivity(@Nullable SelectImageListActivity activity);

  @NonNull
  public static ActivitySelectImageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelectImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySelectImageListBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout params are not resolved
   * against any parent.
   */
  @Deprecated
  @NonNull
  public static ActivitySelectImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivitySelectImageListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_image_list, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivitySelectImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivitySelectImageListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_image_list, root, attachToRoot, bindingComponent);
  }

  /**
   * DataBinderMapperImpl maps this layout to ActivitySelectImageListBindingImpl, a subclass of
   * this type, so the cast holds when the root's tag matches.
   */
  @Deprecated
  public static ActivitySelectImageListBinding bind(@NonNull View root,
      @Nullable Object bindingComponent) {
    return (ActivitySelectImageListBinding)bind(bindingComponent, root, R.layout.activity_select_image_list);
  }
}
