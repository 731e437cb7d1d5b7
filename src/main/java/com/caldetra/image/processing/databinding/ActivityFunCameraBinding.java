/*
 * Gives typed access to the fun camera screen's views, including an OpenGL camera view, a filter
 * seek bar, layout guidelines and several text buttons, and holds the FunCameraActivity the layout
 * binds to. All factories inflate or bind activity_fun_camera, and the overloads without a
 * component use DataBindingUtil's default one. A subclass supplies setFunCameraActivity, the
 * abstract step that stores the activity.
 */
package com.caldetra.image.processing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetra.image.processing.R;
import com.caldetra.image.processing.ui.activities.FunCameraActivity;
import com.tortazo.special.effects.OpenGLView;

public abstract class ActivityFunCameraBinding extends ViewDataBinding {
  @NonNull
  public final TextView captionText;

  @NonNull
  public final Guideline horizontalGuideline;

  @NonNull
  public final Guideline verticalGuideline;

  @NonNull
  public final OpenGLView cameraView;

  @NonNull
  public final SeekBar filterSeekBar;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final TextView captureText;

  @NonNull
  public final TextView switchText;

  @NonNull
  public final TextView flashText;

  /**
   * Null until a FunCameraActivity is set; getFunCameraActivity returns it as it stands.
   */
  @Bindable
  protected FunCameraActivity mFunCameraActivity;

  /**
   * Views arrive already located and cast by the subclass; this constructor stores them in the
   * order given, after passing the observable field count to ViewDataBinding.
   */
  protected ActivityFunCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView captionText, Guideline horizontalGuideline, Guideline verticalGuideline,
      OpenGLView cameraView, SeekBar filterSeekBar, FrameLayout containerLayout,
      TextView captureText, TextView switchText, TextView flashText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captionText = captionText;
    this.horizontalGuideline = horizontalGuideline;
    this.verticalGuideline = verticalGuideline;
    this.cameraView = cameraView;
    this.filterSeekBar = filterSeekBar;
    this.containerLayout = containerLayout;
    this.captureText = captureText;
    this.switchText = switchText;
    this.flashText = flashText;
  }

  public abstract void setFunCameraActivity(@Nullable FunCameraActivity FunCameraActivity);

  @Nullable
  public FunCameraActivity getFunCameraActivity() {
    return mFunCameraActivity;
  }

  @NonNull
  public static ActivityFunCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and no parent, so the layout is returned detached.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFunCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityFunCameraBinding>inflateInternal(inflater, R.layout.activity_fun_camera, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityFunCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFunCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true and a root is given, the inflated views are added to root during
    // this call.
    return ViewDataBinding.<ActivityFunCameraBinding>inflateInternal(inflater, R.layout.activity_fun_camera, root, attachToRoot, bindingComponent);
  }

  public static ActivityFunCameraBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFunCameraBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds a view that is already inflated; the cast requires that it came from
    // activity_fun_camera.
    return (ActivityFunCameraBinding)bind(bindingComponent, view, R.layout.activity_fun_camera);
  }
}
