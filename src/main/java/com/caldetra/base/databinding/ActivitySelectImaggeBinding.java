/*
 * Abstract binding for the activity_select_imagge layout, holding its container frame, its view
 * pager and an activity variable set through the subclass. Every static factory funnels into
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_select_imagge. The overloads that
 * take no component pass DataBindingUtil's default one.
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
import androidx.viewpager.widget.ViewPager;

import com.caldetra.base.R;
import com.caldetra.base.ui.activities.SelectImageActivity;

public abstract class ActivitySelectImaggeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  /**
   * Both views come from the mapped bindings array through the subclass constructor and stay fixed
   * afterwards.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Null until setActivity is called; getActivity returns it exactly as stored.
   */
  @Bindable
  protected SelectImageActivity activity;

  protected ActivitySelectImaggeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.viewPager = viewPager;
  }

  @Nullable
  public SelectImageActivity getActivity() {
    return activity;
  }

  public abstract void setActivity(@Nullable SelectImageActivity activity);

  @NonNull
  public static ActivitySelectImaggeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelectImaggeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySelectImaggeBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The root is inflated without a parent and is not attached, so its root layout params are not
   * resolved against any parent.
   */
  @Deprecated
  @NonNull
  public static ActivitySelectImaggeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivitySelectImaggeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_imagge, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivitySelectImaggeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivitySelectImaggeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_imagge, root, attachToRoot, bindingComponent);
  }

  /**
   * The cast relies on the mapper building a subclass of this type for this layout;
   * DataBinderMapperImpl does that when the root's tag is layout/activity_select_imagge_0.
   */
  @Deprecated
  public static ActivitySelectImaggeBinding bind(@NonNull View root,
      @Nullable Object bindingComponent) {
    return (ActivitySelectImaggeBinding)bind(bindingComponent, root, R.layout.activity_select_imagge);
  }
}
