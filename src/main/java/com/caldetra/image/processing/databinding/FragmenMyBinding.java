/*
 * Declares the typed binding for the fragmen_my layout. It exposes an image view and three
 * ShapeViewGroup views as public final fields, and holds a My instance under the name profile. The
 * view fields are fixed once by the protected constructor. The profile can change at any time
 * through the abstract setProfile, which the concrete subclass implements. The static inflate and
 * bind factories end in inflateInternal or bind with R.layout.fragmen_my, filling in
 * DataBindingUtil's default component when the caller leaves it out.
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
import com.caldetra.image.processing.ui.fragments.My;

public abstract class FragmenMyBinding extends ViewDataBinding {
  /**
   * The four view fields are assigned only in the constructor, so callers can use them as soon as
   * inflate or bind returns.
   */
  @NonNull
  public final com.tortazo.databinding.widget.ShapeViewGroup aboutView;
  @NonNull
  public final com.tortazo.databinding.widget.ShapeViewGroup agreementView;
  @NonNull
  public final android.widget.ImageView imageView;
  @NonNull
  public final com.tortazo.databinding.widget.ShapeViewGroup privacyView;
  /**
   * Read through getProfile. Writes go through setProfile so that a rebind gets scheduled.
   */
  @Bindable
  protected My mProfile;

  /**
   * Parameter order differs from field order: imageView comes first, then the about, agreement and
   * privacy views.
   */
  protected FragmenMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imageView,
      com.tortazo.databinding.widget.ShapeViewGroup aboutView,
      com.tortazo.databinding.widget.ShapeViewGroup agreementView,
      com.tortazo.databinding.widget.ShapeViewGroup privacyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.aboutView = aboutView;
    this.agreementView = agreementView;
    this.privacyView = privacyView;
  }

  public abstract void setProfile(@Nullable My profile);

  @Nullable
  public My getProfile() {
    return mProfile;
  }

  @NonNull
  public static FragmenMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmenMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmenMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmenMyBinding>inflateInternal(inflater, R.layout.fragmen_my, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmenMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated tree is not attached to any view group.
    return ViewDataBinding.<FragmenMyBinding>inflateInternal(inflater, R.layout.fragmen_my, null, false, component);
  }

  public static FragmenMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmenMyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from fragmen_my for the cast to hold.
    return (FragmenMyBinding)bind(component, view, R.layout.fragmen_my);
  }
}
