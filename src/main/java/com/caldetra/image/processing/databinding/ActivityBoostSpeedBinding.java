/*
 * Declares the binding type for the activity_boost_speed layout, with one view located by id,
 * overlayView, and the bindable BoostSpeedActivity variable, whose setter a concrete subclass
 * supplies. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout, using DataBindingUtil's default component unless one is
 * passed.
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
import com.caldetra.image.processing.ui.activities.BoostSpeedActivity;

public abstract class ActivityBoostSpeedBinding extends ViewDataBinding {
  @NonNull
  public final View overlayView;

  @Bindable
  protected BoostSpeedActivity mActivity;

  /**
   * overlayView arrives already located by the subclass; _localFieldCount is passed on as the
   * number of observable fields the subclass may register.
   */
  protected ActivityBoostSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View overlayView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overlayView = overlayView;
  }

  public abstract void setActivity(@Nullable BoostSpeedActivity activity);

  /**
   * Returns the last activity given to setActivity, or null before any.
   */
  @Nullable
  public BoostSpeedActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityBoostSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBoostSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies the layout parameters for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBoostSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBoostSpeedBinding>inflateInternal(inflater, R.layout.activity_boost_speed, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBoostSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBoostSpeedBinding>inflateInternal(inflater, R.layout.activity_boost_speed, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component, and casts the result to
   * this type.
   */
  public static ActivityBoostSpeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBoostSpeedBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBoostSpeedBinding)bind(component, view, R.layout.activity_boost_speed);
  }
}
