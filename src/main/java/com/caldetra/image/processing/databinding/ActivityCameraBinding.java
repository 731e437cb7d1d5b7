/*
 * Abstract binding for the camera layout, exposing the GL camera view and a container frame and
 * declaring the activity variable that the Impl class sets and observes. The static inflate and
 * bind overloads route to ViewDataBinding.inflateInternal or bind with R.layout.activity_camera.
 * When no component is passed, they use DataBindingUtil's default one.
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
import com.caldetra.image.processing.ui.activities.CameraActivity;
import com.caldetra.base.widget.GLCameraView;

public abstract class ActivityCameraBinding extends ViewDataBinding {
  @NonNull
  public final GLCameraView cameraView;

  @NonNull
  public final FrameLayout container;

  /**
   * Stored here and read by the Impl's executeBindings, which pulls the activity's observable
   * fields from it.
   */
  @Bindable
  protected CameraActivity activity;

  /**
   * The Impl passes 4 as _localFieldCount, one slot for each observable field it registers on the
   * activity.
   */
  protected ActivityCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GLCameraView cameraView, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraView = cameraView;
    this.container = container;
  }

  @Nullable
  public CameraActivity getActivity() {
    return activity;
  }

  public abstract void setActivity(@Nullable CameraActivity activity);

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCameraBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent given, the layout is inflated detached.
   */
  @Deprecated
  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityCameraBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_camera, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityCameraBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_camera, root, attachToRoot, bindingComponent);
  }

  /**
   * The cast assumes the root was inflated from activity_camera, so that bind yields a binding of
   * this type.
   */
  @Deprecated
  public static ActivityCameraBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
    return (ActivityCameraBinding)bind(bindingComponent, root, R.layout.activity_camera);
  }
}
