/*
 * Types the binding for the fragmen_down_file_clean layout: it holds the bindable
 * DownFileCleanFragment and supplies static factories that either inflate that layout or bind a
 * view already inflated from it. Each short inflate or bind overload supplies
 * DataBindingUtil.getDefaultComponent() and forwards to the overload taking a component. That
 * overload passes R.layout.fragmen_down_file_clean to ViewDataBinding. Setting the fragment is
 * left to the concrete subclass, which pairs the assignment with dirty marking and a rebind.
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
import com.caldetra.image.processing.ui.fragments.DownFileCleanFragment;

public abstract class FragmenDownFileCleanBinding extends ViewDataBinding {
  /**
   * Read back unchanged by getFragment; FragmenDownFileCleanBindingImpl.setFragment is where it is
   * written.
   */
  @Bindable
  protected DownFileCleanFragment fragment;

  protected FragmenDownFileCleanBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setFragment(@Nullable DownFileCleanFragment fragment);

  @Nullable
  public DownFileCleanFragment getFragment() {
    return fragment;
  }

  @NonNull
  public static FragmenDownFileCleanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmenDownFileCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmenDownFileCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmenDownFileCleanBinding>inflateInternal(inflater, R.layout.fragmen_down_file_clean, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmenDownFileCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return ViewDataBinding.<FragmenDownFileCleanBinding>inflateInternal(inflater, R.layout.fragmen_down_file_clean, null, false, component);
  }

  public static FragmenDownFileCleanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmenDownFileCleanBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmenDownFileCleanBinding)bind(component, view, R.layout.fragmen_down_file_clean);
  }
}
