/*
 * Abstract data binding for the about screen: it exposes four views of the inflated layout as
 * public final fields and holds the bindable About variable. The shorter inflate and bind
 * overloads pass DataBindingUtil's default component to the longer ones, which call
 * ViewDataBinding.inflateInternal or the base bind with one fixed id. ActivityAboutBindingImpl
 * supplies setAbout and the rebinding logic.
 */
package com.caldetra.image.processing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetra.image.processing.ui.activities.About;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView titleText;

  /**
   * Has no initializer, so it is null until a subclass's setAbout stores a value; getAbout returns
   * it as is.
   */
  @Bindable
  protected About about;

  /**
   * The subclass passes _localFieldCount as the number of observables it can register, and it
   * casts each view argument from its mapped bindings array.
   */
  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appLogo, TextView versionText, FrameLayout contentFrame, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appLogo = appLogo;
    this.versionText = versionText;
    this.contentFrame = contentFrame;
    this.titleText = titleText;
  }

  public abstract void setAbout(@Nullable About about);

  @Nullable
  public About getAbout() {
    return about;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same id appears in every inflate and bind overload of this class, so all of them must
    // change together or inflate and bind would disagree about the layout.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, 2131492892, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, 2131492892, null, false, component);
  }

  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is declared to return a ViewDataBinding, so this cast relies on the view
    // coming from the layout with this id.
    return (ActivityAboutBinding)bind(component, view, 2131492892);
  }
}
