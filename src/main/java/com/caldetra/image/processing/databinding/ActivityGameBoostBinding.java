/*
 * Declares the binding type for the game boost screen: seven public view fields, a bindable
 * GameBoostActivity reference, and static factories that inflate activity_game_boost or wrap an
 * existing view. The subclass fills the view fields through the constructor and supplies
 * setActivity and the binding pass.
 */
package com.caldetra.image.processing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldetra.image.processing.R;
import com.caldetra.image.processing.ui.activities.GameBoostActivity;

public abstract class ActivityGameBoostBinding extends ViewDataBinding {
  /**
   * This and the other view fields are assigned once in the constructor and stay fixed for the
   * life of the binding.
   */
  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final LinearLayout fourthLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * Holds the last activity passed to setActivity. The subclass reads its observable fields from
   * it during each binding pass.
   */
  @Bindable
  protected GameBoostActivity mActivity;

  /**
   * Arguments arrive from the subclass's bindings array in a fixed order, so this parameter order
   * must match the indexes it passes.
   */
  protected ActivityGameBoostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImageView, LinearLayout firstLayout, LinearLayout secondLayout,
      LinearLayout thirdLayout, LinearLayout fourthLayout, TextView titleText,
      FrameLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImageView = backImageView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.titleText = titleText;
    this.adContainer = adContainer;
  }

  /**
   * The implementation stores the activity, sets its dirty bit and requests a rebind.
   */
  public abstract void setActivity(@Nullable GameBoostActivity activity);

  @Nullable
  public GameBoostActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityGameBoostBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent. The component overload then inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGameBoostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGameBoostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With a null root, the parent's
    // layout params are not applied.
    return ViewDataBinding.<ActivityGameBoostBinding>inflateInternal(inflater, R.layout.activity_game_boost, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityGameBoostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGameBoostBinding>inflateInternal(inflater, R.layout.activity_game_boost, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout rather than inflating a new one.
   */
  public static ActivityGameBoostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGameBoostBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGameBoostBinding)bind(component, view, R.layout.activity_game_boost);
  }
}
