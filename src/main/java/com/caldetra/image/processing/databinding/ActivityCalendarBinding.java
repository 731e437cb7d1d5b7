/*
 * Declares the binding type for the activity_calendar layout. It exposes a FrameLayout, a
 * ViewPager and a title TextView located by id as public final fields, and it holds the bindable
 * CalendarActivity variable, whose setter a concrete subclass supplies. Every static inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout,
 * using DataBindingUtil's default component when none is passed.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.caldetra.image.processing.R;
import com.caldetra.image.processing.ui.activities.CalendarActivity;

public abstract class ActivityCalendarBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected CalendarActivity mActivity;

  /**
   * The views arrive already located by the subclass; _localFieldCount is passed on to
   * ViewDataBinding as the number of observable fields the subclass may register.
   */
  protected ActivityCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, ViewPager viewPager, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.viewPager = viewPager;
    this.titleText = titleText;
  }

  /**
   * The concrete subclass stores the activity and schedules the rebind.
   */
  public abstract void setActivity(@Nullable CalendarActivity activity);

  /**
   * Returns the last activity given to setActivity, or null before one is set.
   */
  @Nullable
  public CalendarActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies the layout parameters for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCalendarBinding>inflateInternal(inflater, R.layout.activity_calendar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCalendarBinding>inflateInternal(inflater, R.layout.activity_calendar, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component; the result of the
   * component overload is cast to this type.
   */
  public static ActivityCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCalendarBinding)bind(component, view, R.layout.activity_calendar);
  }
}
