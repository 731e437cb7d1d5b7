package com.caldetra.image.processing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetra.image.processing.models.AppEntryModel;

import callback.AppModelViewHolder;

/**
 * Holds an uninstall-list row's icon and its two bindable variables: the app shown and the holder
 * that receives the row's clicks.
 */
public abstract class AdapterUninstallApkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @Bindable
  protected AppModelViewHolder extraModel;

  @Bindable
  protected AppEntryModel uninstallModel;

  protected AdapterUninstallApkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
  }

  public abstract void setExtraModel(@Nullable AppModelViewHolder extraModel);

  @Nullable
  public AppModelViewHolder getExtraModel() {
    return extraModel;
  }

  public abstract void setApkInfo(@Nullable AppEntryModel apkInfo);

  @Nullable
  public AppEntryModel getApkInfo() {
    return uninstallModel;
  }

  @NonNull
  public static AdapterUninstallApkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterUninstallApkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterUninstallApkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterUninstallApkBinding>inflateInternal(inflater, 2131492969, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdapterUninstallApkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterUninstallApkBinding>inflateInternal(inflater, 2131492969, null, false, component);
  }

  public static AdapterUninstallApkBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterUninstallApkBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterUninstallApkBinding)bind(component, view, 2131492969);
  }
}
