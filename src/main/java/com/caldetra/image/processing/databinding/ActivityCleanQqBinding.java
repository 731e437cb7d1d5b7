/*
 * Gives typed access to one layout's views and to its two bindable variables, an activity and a
 * view model. Nine views with ids are held in public final fields. The setters for both variables
 * are abstract, so a concrete subclass supplies the change tracking and rebinding. Every inflate
 * and bind factory ends in ViewDataBinding with the same layout resource id, and the overloads
 * without a component argument fill in DataBindingUtil's default component. Callers get an
 * instance first, then assign the activity and view model through the setters.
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

import com.caldetra.image.processing.ui.activities.CleanQQActivity;
import com.caldetra.image.processing.viewmodel.CleanQQViewModel;

public abstract class ActivityCleanQqBinding extends ViewDataBinding {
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
   * Written only by the subclass's setActivity, so it stays null until that is called and
   * getActivity can return null.
   */
  @Bindable
  protected CleanQQActivity mActivity;

  @Bindable
  protected CleanQQViewModel mViewModel;

  /**
   * Views arrive in a different order from the field declarations, with secondIcon and fourthIcon
   * before fourthDividerIcon, so a subclass must pass them in this parameter order.
   * _localFieldCount tells the base class how many observable slots the subclass tracks.
   */
  protected ActivityCleanQqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ImageView firstDividerIcon, View firstIcon, View secondIcon,
      View fourthIcon, ImageView fourthDividerIcon, FrameLayout frameLayout,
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
  public static ActivityCleanQqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCleanQqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<ActivityCleanQqBinding>inflateInternal(inflater, 2131492902, null, false, component);
  }

  @NonNull
  public static ActivityCleanQqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCleanQqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same layout id as the other factories; root and attachToRoot are handed to the inflater
    // as given.
    return ViewDataBinding.<ActivityCleanQqBinding>inflateInternal(inflater, 2131492902, root, attachToRoot, component);
  }

  public static ActivityCleanQqBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCleanQqBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree that is already inflated instead of inflating a new one; the cast assumes
    // the view came from this layout id.
    return (ActivityCleanQqBinding) ViewDataBinding.bind(component, view, 2131492902);
  }

  @Nullable
  public CleanQQActivity getActivity() {
    return mActivity;
  }

  public abstract void setActivity(@Nullable CleanQQActivity activity);

  @Nullable
  public CleanQQViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable CleanQQViewModel viewModel);
}
