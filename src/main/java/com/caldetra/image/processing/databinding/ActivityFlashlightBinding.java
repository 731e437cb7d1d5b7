/*
 * Exposes the flashlight screen's flicker and illumination buttons and the FlashlightActivity they
 * bind to, with factories that inflate or bind the activity_flashlight layout. The overloads
 * without a component argument supply DataBindingUtil's default component and delegate to the ones
 * that take it. The concrete subclass implements setFlashlightActivity and turns the activity's
 * torch state into button colours and backgrounds.
 */
package com.caldetra.image.processing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetra.image.processing.R;
import com.caldetra.image.processing.ui.activities.FlashlightActivity;

public abstract class ActivityFlashlightBinding extends ViewDataBinding {
  @NonNull
  public final TextView flickerButton;

  @NonNull
  public final TextView illuminationButton;

  /**
   * Written through the subclass setter, which also marks it dirty and requests a rebind;
   * getFlashlightActivity returns it as it stands.
   */
  @Bindable
  protected FlashlightActivity mFlashlightActivity;

  /**
   * The flashlight implementation passes 1 here, for the single observable torch state it watches.
   */
  protected ActivityFlashlightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView flickerButton, TextView illuminationButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flickerButton = flickerButton;
    this.illuminationButton = illuminationButton;
  }

  public abstract void setFlashlightActivity(@Nullable FlashlightActivity FlashlightActivity);

  @Nullable
  public FlashlightActivity getFlashlightActivity() {
    return mFlashlightActivity;
  }

  @NonNull
  public static ActivityFlashlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFlashlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityFlashlightBinding>inflateInternal(inflater, R.layout.activity_flashlight, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityFlashlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFlashlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true and a root is given, the inflated layout is added to root during
    // this call.
    return ViewDataBinding.<ActivityFlashlightBinding>inflateInternal(inflater, R.layout.activity_flashlight, root, attachToRoot, bindingComponent);
  }

  public static ActivityFlashlightBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFlashlightBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the view's layout is activity_flashlight.
    return (ActivityFlashlightBinding)bind(bindingComponent, view, R.layout.activity_flashlight);
  }
}
