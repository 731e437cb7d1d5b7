/*
 * Abstract data binding for the APK management screen: it exposes five views as public final
 * fields, among them an install TextView, an indicator View, a list FrameLayout and a ViewPager,
 * and it holds the bindable ApkManageActivity. The overloads without a component resolve
 * DataBindingUtil's default component and forward to those that take one. Those call
 * inflateInternal or the base bind with one fixed id. ActivityApkManageBindingImpl implements
 * setActivity and drives the views from the activity's state.
 */
package com.caldetra.image.processing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.caldetra.image.processing.ui.activities.ApkManageActivity;

public abstract class ActivityApkManageBinding extends ViewDataBinding {
  @NonNull
  public final TextView installButton;

  @NonNull
  public final View indicatorView;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final View headerView;

  /**
   * Null until setActivity stores an activity; getActivity returns it unchanged.
   */
  @Bindable
  protected ApkManageActivity activity;

  /**
   * The parameter order differs from the field order: headerView comes first here and the
   * subclass's casts follow this order, so both sides must change together.
   */
  protected ActivityApkManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View headerView, TextView installButton, View indicatorView, FrameLayout listContainer,
      ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.installButton = installButton;
    this.indicatorView = indicatorView;
    this.listContainer = listContainer;
    this.pager = pager;
  }

  /**
   * Implementations store the activity and schedule a rebind.
   */
  public abstract void setActivity(@Nullable ApkManageActivity activity);

  @Nullable
  public ApkManageActivity getActivity() {
    return activity;
  }

  @NonNull
  public static ActivityApkManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityApkManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApkManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All four factories use this same id, so it must be changed everywhere at once.
    return ViewDataBinding.<ActivityApkManageBinding>inflateInternal(inflater, 2131492894, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityApkManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityApkManageBinding>inflateInternal(inflater, 2131492894, null, false, component);
  }

  public static ActivityApkManageBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApkManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from the layout with this id.
    return (ActivityApkManageBinding)bind(component, view, 2131492894);
  }
}
