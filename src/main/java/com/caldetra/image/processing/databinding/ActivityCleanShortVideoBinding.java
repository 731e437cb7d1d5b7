/*
 * Exposes one layout's id-bearing views and its two bindable variables, an activity and a view
 * model, to the code that drives the screen. The nine views with ids are public final fields set
 * once in the constructor. The variable setters are abstract, so change tracking and rebinding
 * live in the concrete subclass. All inflate and bind factories reach ViewDataBinding with a
 * single layout resource id, and the overloads without a component argument use DataBindingUtil's
 * default component. Callers first obtain a binding, then set the activity and the view model on
 * it.
 */
package com.caldetra.image.processing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldetra.image.processing.ui.activities.CleanShortVideoActivity;
import com.caldetra.image.processing.viewmodel.CleanShortVideoViewModel;

public abstract class ActivityCleanShortVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView firstDividerIcon;

  @NonNull
  public final View firstIcon;

  @NonNull
  public final ImageView fourthDividerIcon;

  @NonNull
  public final View fourthIcon;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView freeAndCleanButton;

  @NonNull
  public final ImageView secondDividerIcon;

  @NonNull
  public final View secondIcon;

  /**
   * Null until the subclass's setActivity runs; the getter returns whatever was last set,
   * including null.
   */
  @Bindable
  protected CleanShortVideoActivity mActivity;

  /**
   * Null until setViewModel is called; the view model's observable fields are read from here when
   * views are refreshed.
   */
  @Bindable
  protected CleanShortVideoViewModel mViewModel;

  /**
   * The parameter order differs from the field declarations, with secondIcon and fourthIcon ahead
   * of fourthDividerIcon, and subclasses must follow it. _localFieldCount is the number of
   * observable slots the subclass registers.
   */
  protected ActivityCleanShortVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backButton, ImageView firstDividerIcon, View firstIcon,
      View secondIcon, View fourthIcon, ImageView fourthDividerIcon, FrameLayout frameLayout,
      TextView freeAndCleanButton, ImageView secondDividerIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.firstDividerIcon = firstDividerIcon;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.fourthIcon = fourthIcon;
    this.fourthDividerIcon = fourthDividerIcon;
    this.frameLayout = frameLayout;
    this.freeAndCleanButton = freeAndCleanButton;
    this.secondDividerIcon = secondDividerIcon;
  }

  @NonNull
  public static ActivityCleanShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCleanShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, leaving it to the caller to place the
    // returned root view.
    return ViewDataBinding.<ActivityCleanShortVideoBinding>inflateInternal(inflater, 2131492903, null, false, component);
  }

  @NonNull
  public static ActivityCleanShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCleanShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same layout id as the other factories; root and attachToRoot are passed through unchanged to
    // the inflater.
    return ViewDataBinding.<ActivityCleanShortVideoBinding>inflateInternal(inflater, 2131492903, root, attachToRoot, component);
  }

  public static ActivityCleanShortVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCleanShortVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree that already exists rather than inflating a new one; the cast presumes the
    // view was inflated from this layout id.
    return (ActivityCleanShortVideoBinding) ViewDataBinding.bind(component, view, 2131492903);
  }

  @Nullable
  public CleanShortVideoActivity getActivity() {
    return mActivity;
  }

  public abstract void setActivity(@Nullable CleanShortVideoActivity activity);

  @Nullable
  public CleanShortVideoViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable CleanShortVideoViewModel viewModel);
}
