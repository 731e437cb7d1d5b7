/*
 * Declares the typed binding for the download-file clean layout. It exposes a RecyclerView list, a
 * frame container and a ViewPager, and it holds the DownFileCleanActivity variable. Static inflate
 * and bind factories reach ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_down_file_clean. Each returns the subclass that implements
 * setDownFileCleanActivity.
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
import androidx.viewpager.widget.ViewPager;

import com.caldetra.image.processing.R;
import com.caldetra.image.processing.ui.activities.DownFileCleanActivity;
import com.tortazo.databinding.widget.RecyclerView;

public abstract class ActivityDownFileCleanBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView fileList;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected DownFileCleanActivity mActivity;

  /**
   * The subclass passes its observable field count and the three views taken from fixed slots of
   * the mapped layout, kept in the same order as the parameters.
   */
  protected ActivityDownFileCleanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView fileList, FrameLayout container, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fileList = fileList;
    this.container = container;
    this.viewPager = viewPager;
  }

  @Nullable
  public DownFileCleanActivity getActivity() {
    return mActivity;
  }

  /**
   * Implementations are expected to store the value in mActivity so that getActivity returns it.
   */
  public abstract void setDownFileCleanActivity(@Nullable DownFileCleanActivity activity);

  @NonNull
  public static ActivityDownFileCleanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, with the default component, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDownFileCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDownFileCleanBinding>inflateInternal(inflater, R.layout.activity_down_file_clean, null, false, component);
  }

  @NonNull
  public static ActivityDownFileCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDownFileCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDownFileCleanBinding>inflateInternal(inflater, R.layout.activity_down_file_clean, root, attachToRoot, component);
  }

  public static ActivityDownFileCleanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDownFileCleanBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind returns the binding for this layout, which is cast to this type.
    return (ActivityDownFileCleanBinding)bind(component, view, R.layout.activity_down_file_clean);
  }
}
