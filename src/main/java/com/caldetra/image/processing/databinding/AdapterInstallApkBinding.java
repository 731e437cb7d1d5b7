/*
 * Declares the abstract binding for a layout that exposes its icon ImageView as a public field and
 * has two bindable variables: the InstallApkModel apk and an InstallApkViewHolder presenter. The
 * getters live here and the setters are left to the implementing class, which also passes the icon
 * view into the constructor. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the id 2131492954, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.caldetra.image.processing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldetra.image.processing.models.InstallApkModel;

import callback.InstallApkViewHolder;

public abstract class AdapterInstallApkBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view that mapBindings found; the implementing class binds
   * the apk icon into it.
   */
  @NonNull
  public final ImageView icon;

  @Bindable
  protected InstallApkModel apk;

  /**
   * The implementing class passes this, together with the string "select", to its click helper
   * whenever the presenter changes.
   */
  @Bindable
  protected InstallApkViewHolder presenter;

  protected AdapterInstallApkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }

  public abstract void setPresenter(@Nullable InstallApkViewHolder presenter);

  @Nullable
  public InstallApkViewHolder getPresenter() {
    return presenter;
  }

  public abstract void setApk(@Nullable InstallApkModel apk);

  @Nullable
  public InstallApkModel getApk() {
    return apk;
  }

  @NonNull
  public static AdapterInstallApkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterInstallApkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterInstallApkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All the inflate and bind overloads share 2131492954, so changing it in one place alone would
    // make them target different layouts.
    return ViewDataBinding.<AdapterInstallApkBinding>inflateInternal(inflater, 2131492954, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterInstallApkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AdapterInstallApkBinding>inflateInternal(inflater, 2131492954, null, false, component);
  }

  public static AdapterInstallApkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterInstallApkBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree instead of inflating a new one.
    return ViewDataBinding.<AdapterInstallApkBinding>bind(component, view, 2131492954);
  }
}
