/*
 * Declares the typed binding for the compass layout. It exposes the compass view and the frame
 * container from the layout, holds the CompassActivity variable, and offers static inflate and
 * bind factories. Each factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_compass. Those calls return the subclass that implements setActivity.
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

import com.caldetra.image.processing.R;
import com.caldetra.image.processing.ui.activities.CompassActivity;
import com.caldetra.image.processing.widget.ChaosCompassView;

public abstract class ActivityCompassBinding extends ViewDataBinding {
  @NonNull
  public final ChaosCompassView compassView;

  @NonNull
  public final FrameLayout container;

  @Bindable
  protected CompassActivity mActivity;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The two views come
   * from slots that the subclass picks out of the mapped layout.
   */
  protected ActivityCompassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChaosCompassView compassView, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.compassView = compassView;
    this.container = container;
  }

  @Nullable
  public CompassActivity getActivity() {
    return mActivity;
  }

  public abstract void setActivity(@Nullable CompassActivity activity);

  @NonNull
  public static ActivityCompassBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, no parent and no attaching, by way of the two-argument overload
    // below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCompassBinding>inflateInternal(inflater, R.layout.activity_compass, null, false, component);
  }

  @NonNull
  public static ActivityCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's parent and attach choice through unchanged, adding only the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCompassBinding>inflateInternal(inflater, R.layout.activity_compass, root, attachToRoot, component);
  }

  public static ActivityCompassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompassBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind returns the binding made for this layout, which is cast to this type.
    return (ActivityCompassBinding)bind(component, view, R.layout.activity_compass);
  }
}
