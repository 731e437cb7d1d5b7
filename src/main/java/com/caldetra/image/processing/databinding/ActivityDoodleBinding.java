/*
 * Declares the typed binding for the doodle layout. It exposes an image view, an OpenGLView1 held
 * as drawingView, and a frame container, and it holds the DoodleActivity variable. Static inflate
 * and bind factories all reach ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_doodle. The returned instance is the subclass that implements
 * setDoodleActivity.
 */
package com.caldetra.image.processing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldetra.image.processing.R;
import com.caldetra.image.processing.ui.activities.DoodleActivity;
import com.tortazo.special.effects.OpenGLView1;

public abstract class ActivityDoodleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final OpenGLView1 drawingView;

  @NonNull
  public final FrameLayout container;

  /**
   * Stored by the implementation's setDoodleActivity and returned by getActivity.
   */
  @Bindable
  protected DoodleActivity mActivity;

  /**
   * The OpenGLView1 argument is kept in the drawingView field. The subclass supplies all three
   * views from fixed slots of the mapped layout.
   */
  protected ActivityDoodleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, OpenGLView1 openGLView1, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.drawingView = openGLView1;
    this.container = container;
  }

  @Nullable
  public DoodleActivity getActivity() {
    return mActivity;
  }

  /**
   * The implementation stores the value in mActivity, marks the binding dirty and requests a
   * rebind.
   */
  public abstract void setDoodleActivity(@Nullable DoodleActivity activity);

  @NonNull
  public static ActivityDoodleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, with the default component, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDoodleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDoodleBinding>inflateInternal(inflater, R.layout.activity_doodle, null, false, component);
  }

  @NonNull
  public static ActivityDoodleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDoodleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDoodleBinding>inflateInternal(inflater, R.layout.activity_doodle, root, attachToRoot, component);
  }

  public static ActivityDoodleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDoodleBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind returns the binding for this layout, which is cast to this type.
    return (ActivityDoodleBinding)bind(component, view, R.layout.activity_doodle);
  }
}
