/*
 * Declares the typed handle for a layout bound to both a CleanWeiXinActivity and a
 * CleanWeiXinViewModel. It exposes nine views that carry resource ids and offers static inflate
 * and bind factories. The two bindable variables are stored here for their getters, while the
 * abstract setters leave the view updates to the implementing subclass. Inflate overloads without
 * a component fill in DataBindingUtil's default one and end in inflateInternal, and bind overloads
 * end in ViewDataBinding.bind, all with the same layout id.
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

import com.caldetra.image.processing.ui.activities.CleanWeiXinActivity;
import com.caldetra.image.processing.viewmodel.CleanWeiXinViewModel;

public abstract class ActivityCleanWeiXinBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cleanIcon;

  @NonNull
  public final ImageView scanIcon;

  @NonNull
  public final View progressView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View panelView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView arrowIcon;

  /**
   * The activity and viewModel have separate setters, and the subclass uses separate dirty bits
   * for them, so setting one does not redo the work that depends on the other.
   */
  @Bindable
  protected CleanWeiXinActivity activity;

  @Bindable
  protected CleanWeiXinViewModel viewModel;

  /**
   * The implementing subclass passes 5 for _localFieldCount, one slot for each observed string
   * field of the view model.
   */
  protected ActivityCleanWeiXinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cleanIcon, ImageView scanIcon, View progressView, View dividerView,
      View panelView, ImageView closeIcon, FrameLayout contentFrame, TextView titleText,
      ImageView arrowIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cleanIcon = cleanIcon;
    this.scanIcon = scanIcon;
    this.progressView = progressView;
    this.dividerView = dividerView;
    this.panelView = panelView;
    this.closeIcon = closeIcon;
    this.contentFrame = contentFrame;
    this.titleText = titleText;
    this.arrowIcon = arrowIcon;
  }

  /**
   * Each setter in the subclass stores the value, marks its own dirty bit and schedules a rebind;
   * calling it with null clears what that variable feeds.
   */
  public abstract void setActivity(@Nullable CleanWeiXinActivity activity);

  @Nullable
  public CleanWeiXinActivity getActivity() {
    return activity;
  }

  public abstract void setViewModel(@Nullable CleanWeiXinViewModel viewModel);

  @Nullable
  public CleanWeiXinViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityCleanWeiXinBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the (inflater, component) overload, which inflates with no parent and no
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCleanWeiXinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so the parent and attach flag reach inflateInternal as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCleanWeiXinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same layout id appears in every factory below, so inflate and bind always agree on which
    // layout this binding describes.
    return ViewDataBinding.<ActivityCleanWeiXinBinding>inflateInternal(inflater, 2131492905, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCleanWeiXinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCleanWeiXinBinding>inflateInternal(inflater, 2131492905, null, false, component);
  }

  public static ActivityCleanWeiXinBinding bind(@NonNull View view) {
    // For a view tree already inflated from this layout; it wraps the views in a binding instead
    // of inflating a new copy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCleanWeiXinBinding bind(@NonNull View view, @Nullable Object component) {
    return ViewDataBinding.<ActivityCleanWeiXinBinding>bind(component, view, 2131492905);
  }
}
