/*
 * Types the binding for the fragmen_filter layout, holding the bindable FilterFragment and static
 * inflate and bind factories. The short overloads add DataBindingUtil.getDefaultComponent() and
 * delegate to the component-taking ones. Those hand R.layout.fragmen_filter to
 * ViewDataBinding.inflateInternal or bind. The abstract setFragment is implemented by
 * FragmenFilterBindingImpl, which also marks the binding dirty.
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
import com.caldetra.image.processing.ui.fragments.FilterFragment;

public abstract class FragmenFilterBinding extends ViewDataBinding {
  @Bindable
  protected FilterFragment fragment;

  protected FragmenFilterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must mark the binding dirty and request a rebind; assigning the field alone
   * would not run executeBindings, so the list would keep its previous adapter.
   */
  public abstract void setFragment(@Nullable FilterFragment fragment);

  @Nullable
  public FilterFragment getFragment() {
    return fragment;
  }

  @NonNull
  public static FragmenFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmenFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmenFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmenFilterBinding>inflateInternal(inflater, R.layout.fragmen_filter, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmenFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmenFilterBinding>inflateInternal(inflater, R.layout.fragmen_filter, null, false, component);
  }

  public static FragmenFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmenFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding class is created for the view, so the view must come from
    // fragmen_filter.
    return (FragmenFilterBinding)bind(component, view, R.layout.fragmen_filter);
  }
}
