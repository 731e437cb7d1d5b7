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

import com.caldetra.image.processing.ui.activities.CleanImageActivity;

/**
 * Abstract binding for the clean-image screen. The Impl subclass supplies setActivity and the
 * rebind logic. The three public views are set once in the constructor and never reassigned.
 */
public abstract class ActivityCleanImageBinding extends ViewDataBinding {
  @NonNull
  public final View imageArea;

  @NonNull
  public final View screenArea;

  @NonNull
  public final FrameLayout contentFrame;

  @Bindable
  protected CleanImageActivity activity;

  protected ActivityCleanImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View imageArea, View screenArea, FrameLayout contentFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageArea = imageArea;
    this.screenArea = screenArea;
    this.contentFrame = contentFrame;
  }

  /**
   * Implementations must store the value, set its dirty bit and request a rebind. Null is
   * accepted.
   */
  public abstract void setActivity(@Nullable CleanImageActivity activity);

  @Nullable
  public CleanImageActivity getActivity() {
    return activity;
  }

  @NonNull
  public static ActivityCleanImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCleanImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCleanImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This layout id must be identical in both inflate paths and in bind, since each resolves this
    // binding type from it.
    return ViewDataBinding.<ActivityCleanImageBinding>inflateInternal(inflater, 2131492901, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCleanImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCleanImageBinding>inflateInternal(inflater, 2131492901, null, false, component);
  }

  /**
   * Wraps a view hierarchy that is already inflated instead of inflating a new one.
   */
  public static ActivityCleanImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCleanImageBinding bind(@NonNull View view, @Nullable Object component) {
    return ViewDataBinding.<ActivityCleanImageBinding>bind(component, view, 2131492901);
  }
}
