/*
 * Declares the typed view handles and the bindable activity variable for the
 * activity_be_at_ease_clean layout, and offers static ways to create a binding for it. The inflate
 * methods hand R.layout.activity_be_at_ease_clean to ViewDataBinding.inflateInternal, while the
 * bind methods attach to an inflated root view. The one-argument forms use DataBindingUtil's
 * default component. A concrete subclass supplies the layouts, icon and container through the
 * constructor and implements setActivity, which callers use once the binding exists.
 */
package com.caldetra.image.processing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldetra.image.processing.R;
import com.caldetra.image.processing.ui.activities.BeAtEaseCleanActivity;

public abstract class ActivityBeAtEaseCleanBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout middleLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final FrameLayout container;

  /**
   * Holds the screen the layout reads from; it stays null until setActivity runs, and getActivity
   * returns it as stored.
   */
  @Bindable
  protected BeAtEaseCleanActivity activity;

  /**
   * Every view argument must come from the same mapped layout; the local field count tells the
   * base class how many observable objects the subclass may listen to.
   */
  protected ActivityBeAtEaseCleanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout topLayout, LinearLayout middleLayout, View divider, LinearLayout bottomLayout,
      LinearLayout contentLayout, LinearLayout footerLayout, ImageView iconView,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topLayout = topLayout;
    this.middleLayout = middleLayout;
    this.divider = divider;
    this.bottomLayout = bottomLayout;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.iconView = iconView;
    this.container = container;
  }

  public abstract void setActivity(@Nullable BeAtEaseCleanActivity activity);

  @Nullable
  public BeAtEaseCleanActivity getActivity() {
    return activity;
  }

  @NonNull
  public static ActivityBeAtEaseCleanBinding inflateDefault(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBeAtEaseCleanBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBeAtEaseCleanBinding inflateAttachedWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBeAtEaseCleanBinding>inflateInternal(inflater, R.layout.activity_be_at_ease_clean, root, attachToRoot, component);
  }
  @Deprecated
  @NonNull
  public static ActivityBeAtEaseCleanBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must hand getRoot() to
    // something like setContentView.
    return ViewDataBinding.<ActivityBeAtEaseCleanBinding>inflateInternal(inflater, R.layout.activity_be_at_ease_clean, null, false, component);
  }

  public static ActivityBeAtEaseCleanBinding bindWithDefault(@NonNull View root) {
    return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBeAtEaseCleanBinding bindWithComponent(@NonNull View root, @Nullable Object component) {
    // The cast assumes root was inflated from this layout, since bind returns a plain
    // ViewDataBinding.
    return (ActivityBeAtEaseCleanBinding)bind(component, root, 2131492896);
  }
}
