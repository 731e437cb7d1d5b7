/*
 * Types the binding for the fragmen_hot_app_add layout, carrying the bindable HotAppAddFragment
 * and static factories to inflate the layout or bind a view from it. Overloads that omit the
 * component use DataBindingUtil.getDefaultComponent(). They forward to the ones that pass
 * R.layout.fragmen_hot_app_add to ViewDataBinding. The concrete subclass implements setFragment
 * and derives the list adapter and the button label from the fragment.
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
import com.caldetra.image.processing.ui.fragments.HotAppAddFragment;

public abstract class FragmenHotAppAddBinding extends ViewDataBinding {
  /**
   * Holds whatever setFragment last received, possibly null; getFragment returns it as is.
   */
  @Bindable
  protected HotAppAddFragment fragment;

  protected FragmenHotAppAddBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setFragment(@Nullable HotAppAddFragment fragment);

  @Nullable
  public HotAppAddFragment getFragment() {
    return fragment;
  }

  @NonNull
  public static FragmenHotAppAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmenHotAppAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the root view gets layout params from root but is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmenHotAppAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmenHotAppAddBinding>inflateInternal(inflater, R.layout.fragmen_hot_app_add, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmenHotAppAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmenHotAppAddBinding>inflateInternal(inflater, R.layout.fragmen_hot_app_add, null, false, component);
  }

  public static FragmenHotAppAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmenHotAppAddBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmenHotAppAddBinding)bind(component, view, R.layout.fragmen_hot_app_add);
  }
}
