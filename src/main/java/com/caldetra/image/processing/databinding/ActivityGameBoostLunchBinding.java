/*
 * Declares the binding type for the game boost launch screen, exposing a Lottie animation view, a
 * FrameLayout container and a bindable GameBoostLunchActivity reference. Static factories either
 * inflate activity_game_boost_lunch or wrap a view already inflated from it. A concrete subclass
 * supplies setActivity and the binding pass.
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

import com.airbnb.lottie.LottieAnimationView;
import com.caldetra.image.processing.R;
import com.caldetra.image.processing.ui.activities.GameBoostLunchActivity;

public abstract class ActivityGameBoostLunchBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor, so callers reach the animation view through this field
   * without a lookup.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final FrameLayout container;

  /**
   * The last value given to setActivity; getActivity returns it unchanged, and it stays null until
   * set.
   */
  @Bindable
  protected GameBoostLunchActivity mActivity;

  /**
   * The subclass passes the two views in this order from its bindings array.
   */
  protected ActivityGameBoostLunchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.container = container;
  }

  public abstract void setActivity(@Nullable GameBoostLunchActivity activity);

  @Nullable
  public GameBoostLunchActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityGameBoostLunchBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the default DataBindingComponent and inflates without a parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGameBoostLunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGameBoostLunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the binding for this layout id through the base class; root and attachToRoot follow
    // LayoutInflater's rules.
    return ViewDataBinding.<ActivityGameBoostLunchBinding>inflateInternal(inflater, R.layout.activity_game_boost_lunch, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityGameBoostLunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGameBoostLunchBinding>inflateInternal(inflater, R.layout.activity_game_boost_lunch, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityGameBoostLunchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGameBoostLunchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGameBoostLunchBinding)bind(component, view, R.layout.activity_game_boost_lunch);
  }
}
