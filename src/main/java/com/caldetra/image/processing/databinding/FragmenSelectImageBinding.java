/*
 * Declares the typed binding for the fragmen_select_image layout, holding one SelectImageFragment
 * variable. The getter returns the stored fragment, and the abstract setter, implemented by a
 * subclass, stores it and schedules a rebind. Static inflate and bind factories create or attach
 * the layout. The overloads without a component pass DataBindingUtil's default one and end in
 * inflateInternal or bind with R.layout.fragmen_select_image.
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
import com.caldetra.image.processing.ui.fragments.SelectImageFragment;

public abstract class FragmenSelectImageBinding extends ViewDataBinding {
  @Bindable
  protected SelectImageFragment mSelectImageFragment;

  protected FragmenSelectImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSelectImageFragment(@Nullable SelectImageFragment selectImageFragment);

  @Nullable
  public SelectImageFragment getSelectImageFragment() {
    return mSelectImageFragment;
  }

  @NonNull
  public static FragmenSelectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmenSelectImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmenSelectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root. root may be null.
    return ViewDataBinding.<FragmenSelectImageBinding>inflateInternal(inflater, R.layout.fragmen_select_image, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmenSelectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root view where it belongs.
    return ViewDataBinding.<FragmenSelectImageBinding>inflateInternal(inflater, R.layout.fragmen_select_image, null, false, component);
  }

  public static FragmenSelectImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmenSelectImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of a tree inflated from fragmen_select_image for the cast to
    // succeed.
    return (FragmenSelectImageBinding)bind(component, view, R.layout.fragmen_select_image);
  }
}
