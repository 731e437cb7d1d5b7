/*
 * Declares the typed view handles and the bindable activity variable for the activity_app_clean
 * layout, and offers static ways to create a binding for it. The inflate methods pass
 * R.layout.activity_app_clean to ViewDataBinding.inflateInternal, while the bind methods attach to
 * a root view that is already inflated. The one-argument forms fill in DataBindingUtil's default
 * component. A concrete subclass supplies the views through the constructor and implements
 * setActivity, so callers set the activity after creating the binding to get text and clicks
 * filled in.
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
import com.caldetra.image.processing.ui.activities.AppCleanActivity;
import com.tortazo.databinding.widget.ShapeViewGroup;

public abstract class ActivityAppCleanBinding extends ViewDataBinding {
  @NonNull
  public final ShapeViewGroup apkFunLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final ShapeViewGroup appDetailsLayout;

  @NonNull
  public final ShapeViewGroup imageFunLayout;

  @NonNull
  public final ShapeViewGroup otherFunLayout;

  @NonNull
  public final ShapeViewGroup textFunLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ShapeViewGroup videoFunLayout;

  /**
   * Holds the screen whose fields and actions the layout reads; it stays null until setActivity
   * runs, and getActivity returns it as stored.
   */
  @Bindable
  protected AppCleanActivity activity;

  /**
   * Every view argument must come from the same mapped layout; the local field count tells the
   * base class how many observable objects the subclass may listen to.
   */
  protected ActivityAppCleanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeViewGroup apkFunLayout, View divider, ShapeViewGroup appDetailsLayout,
      ShapeViewGroup imageFunLayout, ShapeViewGroup otherFunLayout, ShapeViewGroup textFunLayout,
      FrameLayout container, ShapeViewGroup videoFunLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.apkFunLayout = apkFunLayout;
    this.divider = divider;
    this.appDetailsLayout = appDetailsLayout;
    this.imageFunLayout = imageFunLayout;
    this.otherFunLayout = otherFunLayout;
    this.textFunLayout = textFunLayout;
    this.container = container;
    this.videoFunLayout = videoFunLayout;
  }

  public abstract void setActivity(@Nullable AppCleanActivity activity);

  @Nullable
  public AppCleanActivity getActivity() {
    return activity;
  }

  @NonNull
  public static ActivityAppCleanBinding inflateDefault(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAppCleanBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAppCleanBinding inflateAttachedWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAppCleanBinding>inflateInternal(inflater, R.layout.activity_app_clean, root, attachToRoot, component);
  }
  @Deprecated
  @NonNull
  public static ActivityAppCleanBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must hand getRoot() to
    // something like setContentView.
    return ViewDataBinding.<ActivityAppCleanBinding>inflateInternal(inflater, R.layout.activity_app_clean, null, false, component);
  }

  public static ActivityAppCleanBinding bindWithDefault(@NonNull View root) {
    return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppCleanBinding bindWithComponent(@NonNull View root, @Nullable Object component) {
    // The cast assumes root was inflated from this layout, since bind returns a plain
    // ViewDataBinding.
    return (ActivityAppCleanBinding)bind(component, root, 2131492895);
  }
}
