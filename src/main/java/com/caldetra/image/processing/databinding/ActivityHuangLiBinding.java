package com.caldetra.image.processing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetra.image.processing.R;
import com.caldetra.image.processing.ui.activities.HuangLi;

/**
 * Holds the almanac screen's date and hour texts, its section layouts and divider lines, and its
 * single bindable variable.
 */
public abstract class ActivityHuangLiBinding extends ViewDataBinding {
  @NonNull
  public final TextView solarDateView;

  @NonNull
  public final TextView lunarDateView;

  @NonNull
  public final Guideline huangLiGuideline;

  @NonNull
  public final View huangLiLineTop;

  @NonNull
  public final LinearLayout huangLiLayoutMiddle;

  @NonNull
  public final TextView lunarYearView;

  @NonNull
  public final LinearLayout huangLiLayoutBottom;

  @NonNull
  public final View huangLiLine1;

  @NonNull
  public final View huangLiLine2;

  @NonNull
  public final View huangLiLine3;

  @NonNull
  public final View huangLiLine4;

  @NonNull
  public final View huangLiLine5;

  @NonNull
  public final View huangLiLine6;

  @NonNull
  public final View huangLiLine7;

  @NonNull
  public final TextView clashView;

  @NonNull
  public final TextView hourDirectionsView;

  @NonNull
  public final LinearLayout huangLiLayoutTop;

  @Bindable
  protected HuangLi huangLi;

  protected ActivityHuangLiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView solarDateView, TextView lunarDateView, Guideline huangLiGuideline, View huangLiLineTop,
      LinearLayout huangLiLayoutMiddle, TextView lunarYearView, LinearLayout huangLiLayoutBottom,
      View huangLiLine1, View huangLiLine2, View huangLiLine3, View huangLiLine4, View huangLiLine5,
      View huangLiLine6, View huangLiLine7, TextView clashView, TextView hourDirectionsView,
      LinearLayout huangLiLayoutTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.solarDateView = solarDateView;
    this.lunarDateView = lunarDateView;
    this.huangLiGuideline = huangLiGuideline;
    this.huangLiLineTop = huangLiLineTop;
    this.huangLiLayoutMiddle = huangLiLayoutMiddle;
    this.lunarYearView = lunarYearView;
    this.huangLiLayoutBottom = huangLiLayoutBottom;
    this.huangLiLine1 = huangLiLine1;
    this.huangLiLine2 = huangLiLine2;
    this.huangLiLine3 = huangLiLine3;
    this.huangLiLine4 = huangLiLine4;
    this.huangLiLine5 = huangLiLine5;
    this.huangLiLine6 = huangLiLine6;
    this.huangLiLine7 = huangLiLine7;
    this.clashView = clashView;
    this.hourDirectionsView = hourDirectionsView;
    this.huangLiLayoutTop = huangLiLayoutTop;
  }

  public abstract void setHuangLi(@Nullable HuangLi huangLi);

  @Nullable
  public HuangLi getHuangLi() {
    return huangLi;
  }

  @NonNull
  public static ActivityHuangLiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHuangLiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHuangLiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHuangLiBinding>inflateInternal(inflater, R.layout.activity_huang_li, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityHuangLiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHuangLiBinding>inflateInternal(inflater, R.layout.activity_huang_li, null, false, component);
  }

  public static ActivityHuangLiBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHuangLiBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHuangLiBinding)bind(component, view, R.layout.activity_huang_li);
  }
}
