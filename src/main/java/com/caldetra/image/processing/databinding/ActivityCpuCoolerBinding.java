/*
 * Declares the typed binding for the CPU cooler layout. It exposes a spacer view and two text
 * views, holds the CpuCoolerActivity variable, and offers static inflate and bind factories. Each
 * factory resolves to ViewDataBinding.inflateInternal or bind with R.layout.activity_cpu_cooler.
 * The returned instance is the subclass that implements setCpuCoolerActivity.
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

import com.caldetra.image.processing.R;
import com.caldetra.image.processing.ui.activities.CpuCoolerActivity;

public abstract class ActivityCpuCoolerBinding extends ViewDataBinding {
  @NonNull
  public final View spacer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView statusText;

  /**
   * Stored by setCpuCoolerActivity in the implementation, and returned by getActivity.
   */
  @Bindable
  protected CpuCoolerActivity mActivity;

  /**
   * The subclass passes its local field count and the three views taken from fixed slots of the
   * mapped layout.
   */
  protected ActivityCpuCoolerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View spacer, TextView titleText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spacer = spacer;
    this.titleText = titleText;
    this.statusText = statusText;
  }

  @Nullable
  public CpuCoolerActivity getActivity() {
    return mActivity;
  }

  /**
   * The implementation stores the value in mActivity, marks the binding dirty and requests a
   * rebind.
   */
  public abstract void setCpuCoolerActivity(@Nullable CpuCoolerActivity activity);

  @NonNull
  public static ActivityCpuCoolerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, with the default component, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCpuCoolerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCpuCoolerBinding>inflateInternal(inflater, R.layout.activity_cpu_cooler, null, false, component);
  }

  @NonNull
  public static ActivityCpuCoolerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCpuCoolerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCpuCoolerBinding>inflateInternal(inflater, R.layout.activity_cpu_cooler, root, attachToRoot, component);
  }

  public static ActivityCpuCoolerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCpuCoolerBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind returns the binding for this layout, cast to this type.
    return (ActivityCpuCoolerBinding)bind(component, view, R.layout.activity_cpu_cooler);
  }
}
