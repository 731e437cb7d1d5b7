/*
 * Declares the binding type for the add-game screen: one FrameLayout field and a bindable activity
 * reference. Static factories either inflate the activity_game_boost_add_game layout or attach to
 * a view already inflated from it. A concrete subclass supplies setActivity and the binding pass,
 * and every factory ends in inflateInternal or bind with that layout id.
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
import com.caldetra.image.processing.ui.activities.GameBoostAddGameActivity;

public abstract class ActivityGameBoostAddGameBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  /**
   * The subclass reads this during each binding pass. setActivity writes it, and getActivity only
   * returns it.
   */
  @Bindable
  protected GameBoostAddGameActivity mActivity;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass may register.
   */
  protected ActivityGameBoostAddGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setActivity(@Nullable GameBoostAddGameActivity activity);

  @Nullable
  public GameBoostAddGameActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityGameBoostAddGameBinding inflate(@NonNull LayoutInflater inflater) {
    // The overloads without a component fall back to DataBindingUtil's default
    // DataBindingComponent, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGameBoostAddGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGameBoostAddGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout through the base class and returns the binding built for it, typed as
    // this class.
    return ViewDataBinding.<ActivityGameBoostAddGameBinding>inflateInternal(inflater, R.layout.activity_game_boost_add_game, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityGameBoostAddGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGameBoostAddGameBinding>inflateInternal(inflater, R.layout.activity_game_boost_add_game, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityGameBoostAddGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGameBoostAddGameBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityGameBoostAddGameBinding)bind(component, view, R.layout.activity_game_boost_add_game);
  }
}
