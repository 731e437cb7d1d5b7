/*
 * Declares the typed handle for a layout with three text views that carry resource ids and a
 * bindable ClockActivity variable. Static inflate and bind factories create it: inflate overloads
 * without a component supply DataBindingUtil's default one and end in inflateInternal, and bind
 * overloads end in ViewDataBinding.bind, all with one layout id. setActivity is abstract, so a
 * subclass decides how the activity reaches the views, while this class keeps it for getActivity.
 */
package com.caldetra.image.processing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldetra.image.processing.ui.activities.ClockActivity;

public abstract class ActivityClockBinding extends ViewDataBinding {
  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView statusText;

  /**
   * Written by the subclass setter; getActivity returns whatever was last set, or null before any
   * call.
   */
  @Bindable
  protected ClockActivity activity;

  /**
   * The three text views arrive already located by the subclass, which also chooses
   * _localFieldCount for the observables it tracks.
   */
  protected ActivityClockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView timeText, TextView dateText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timeText = timeText;
    this.dateText = dateText;
    this.statusText = statusText;
  }

  public abstract void setActivity(@Nullable ClockActivity activity);

  @Nullable
  public ClockActivity getActivity() {
    return activity;
  }

  @NonNull
  public static ActivityClockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates through the (inflater, component) overload with no parent, so the caller attaches
    // the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every factory here uses the same layout id, so inflate and bind describe the same layout.
    return ViewDataBinding.<ActivityClockBinding>inflateInternal(inflater, 2131492906, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityClockBinding>inflateInternal(inflater, 2131492906, null, false, component);
  }

  public static ActivityClockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClockBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing view of this layout rather than inflating a new one.
    return ViewDataBinding.<ActivityClockBinding>bind(component, view, 2131492906);
  }
}
