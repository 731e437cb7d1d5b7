package com.caldetra.image.processing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetra.image.processing.R;
import com.caldetra.image.processing.ui.activities.JiRiChaXun;

/**
 * Holds the day-search screen's guideline, divider and yi tab and its single bindable variable.
 */
public abstract class ActivityJiRiChaXunBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView yiText;

  @Bindable
  protected JiRiChaXun mActivity;

  protected ActivityJiRiChaXunBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, View divider, TextView yiText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.divider = divider;
    this.yiText = yiText;
  }

  public abstract void setActivity(@Nullable JiRiChaXun activity);

  @Nullable
  public JiRiChaXun getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityJiRiChaXunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityJiRiChaXunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJiRiChaXunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityJiRiChaXunBinding>inflateInternal(inflater, R.layout.activity_ji_ri_cha_xun, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityJiRiChaXunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityJiRiChaXunBinding>inflateInternal(inflater, R.layout.activity_ji_ri_cha_xun, null, false, component);
  }

  public static ActivityJiRiChaXunBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJiRiChaXunBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityJiRiChaXunBinding)bind(component, view, R.layout.activity_ji_ri_cha_xun);
  }
}
