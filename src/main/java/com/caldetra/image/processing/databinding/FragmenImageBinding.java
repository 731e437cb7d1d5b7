/*
 * Types the binding for the fragmen_image layout, exposing its Guideline and ViewPager2 as public
 * final views and holding the bindable ImageFragment. A subclass supplies both views to the
 * protected constructor and implements setFragment. The static inflate overloads without a
 * component use DataBindingUtil.getDefaultComponent() and pass R.layout.fragmen_image to
 * ViewDataBinding.inflateInternal. bind does the same for a view already inflated from that
 * layout.
 */
package com.caldetra.image.processing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.caldetra.image.processing.R;
import com.caldetra.image.processing.ui.fragments.ImageFragment;

public abstract class FragmenImageBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  /**
   * An androidx ViewPager2, unlike the ViewPager exposed by the home binding.
   */
  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  protected ImageFragment fragment;

  /**
   * Both views are assigned once here and the fields are final, so they stay fixed for the
   * binding's life.
   */
  protected FragmenImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.viewPager = viewPager;
  }

  public abstract void setFragment(@Nullable ImageFragment fragment);

  @Nullable
  public ImageFragment getFragment() {
    return fragment;
  }

  @NonNull
  public static FragmenImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmenImageBinding>inflateInternal(inflater, R.layout.fragmen_image, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root.
    return ViewDataBinding.<FragmenImageBinding>inflateInternal(inflater, R.layout.fragmen_image, null, false, component);
  }

  public static FragmenImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmenImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmenImageBinding)bind(component, view, R.layout.fragmen_image);
  }
}
