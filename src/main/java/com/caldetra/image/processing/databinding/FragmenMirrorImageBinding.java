/*
 * Declares the typed binding for the fragmen_mirror_image layout, holding one MirrorImageFragment
 * variable. The getter reads the stored fragment, and writes go through the abstract setter that a
 * concrete subclass implements. The static inflate and bind factories either inflate the layout or
 * attach to an existing view tree. The overloads without a component fill in DataBindingUtil's
 * default component and forward to the overloads that take one. Those overloads end in
 * inflateInternal or bind with R.layout.fragmen_mirror_image.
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
import com.caldetra.image.processing.ui.fragments.MirrorImageFragment;

public abstract class FragmenMirrorImageBinding extends ViewDataBinding {
  @Bindable
  protected MirrorImageFragment mMirrorImageFragment;

  protected FragmenMirrorImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMirrorImageFragment(@Nullable MirrorImageFragment mirrorImageFragment);

  @Nullable
  public MirrorImageFragment getMirrorImageFragment() {
    return mMirrorImageFragment;
  }

  @NonNull
  public static FragmenMirrorImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmenMirrorImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmenMirrorImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root. When it is false, root only
    // supplies layout parameters, if it is non-null.
    return ViewDataBinding.<FragmenMirrorImageBinding>inflateInternal(inflater, R.layout.fragmen_mirror_image, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmenMirrorImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated tree comes back detached from any view
    // group.
    return ViewDataBinding.<FragmenMirrorImageBinding>inflateInternal(inflater, R.layout.fragmen_mirror_image, null, false, component);
  }

  public static FragmenMirrorImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmenMirrorImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of a view tree inflated from fragmen_mirror_image, since the
    // result is looked up by that layout id and then cast.
    return (FragmenMirrorImageBinding)bind(component, view, R.layout.fragmen_mirror_image);
  }
}
