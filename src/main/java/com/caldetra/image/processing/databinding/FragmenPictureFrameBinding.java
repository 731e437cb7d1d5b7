/*
 * Declares the typed binding for the fragmen_picture_frame layout with a single PictureFrame
 * variable. getPictureFrame reads the stored value, and setPictureFrame, left abstract here, is
 * the only path that writes it and schedules a rebind. The inflate and bind factories either
 * create the view tree or attach to an existing one. The short overloads supply DataBindingUtil's
 * default component and forward to inflateInternal or bind with R.layout.fragmen_picture_frame.
 */
package com.caldetra.image.processing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldetra.image.processing.R;
import com.caldetra.image.processing.ui.fragments.PictureFrame;

public abstract class FragmenPictureFrameBinding extends ViewDataBinding {
  @Bindable
  protected PictureFrame mPictureFrame;

  protected FragmenPictureFrameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPictureFrame(@Nullable PictureFrame pictureFrame);

  @Nullable
  public PictureFrame getPictureFrame() {
    return mPictureFrame;
  }

  @NonNull
  public static FragmenPictureFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmenPictureFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmenPictureFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the result to root only when attachToRoot is true. Otherwise root, if non-null,
    // only supplies layout parameters.
    return ViewDataBinding.<FragmenPictureFrameBinding>inflateInternal(inflater, R.layout.fragmen_picture_frame, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmenPictureFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the tree unattached.
    return ViewDataBinding.<FragmenPictureFrameBinding>inflateInternal(inflater, R.layout.fragmen_picture_frame, null, false, component);
  }

  public static FragmenPictureFrameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmenPictureFrameBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on the root of a view tree inflated from fragmen_picture_frame, since the layout
    // id decides the binding that gets created and then cast.
    return (FragmenPictureFrameBinding)bind(component, view, R.layout.fragmen_picture_frame);
  }
}
