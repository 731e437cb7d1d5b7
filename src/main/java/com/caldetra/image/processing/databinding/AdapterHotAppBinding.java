/*
 * Declares the abstract binding for a layout whose only bindable variable is an InstallApkModel
 * named apk, with the getter here and the setter left to the implementing class. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * the same id, 2131492952. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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

import com.caldetra.image.processing.models.InstallApkModel;

public abstract class AdapterHotAppBinding extends ViewDataBinding {
  /**
   * The implementing class reads this while binding, but only its setter marks the binding dirty,
   * so assigning the field directly does not refresh the views.
   */
  @Bindable
  protected InstallApkModel apk;

  protected AdapterHotAppBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setApk(@Nullable InstallApkModel apk);

  @Nullable
  public InstallApkModel getApk() {
    return apk;
  }

  @NonNull
  public static AdapterHotAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterHotAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterHotAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<AdapterHotAppBinding>inflateInternal(inflater, 2131492952, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterHotAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AdapterHotAppBinding>inflateInternal(inflater, 2131492952, null, false, component);
  }

  public static AdapterHotAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterHotAppBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view rather than inflating one; the view must come from the layout
    // with this same id.
    return ViewDataBinding.<AdapterHotAppBinding>bind(component, view, 2131492952);
  }
}
