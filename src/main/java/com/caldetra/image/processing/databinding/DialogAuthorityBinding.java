/*
 * Exposes the guideline view of the dialog_authority layout and a bindable AuthorityDialog
 * variable, with static inflate and bind overloads as entry points. The plain overloads pass
 * DataBindingUtil's default component to the deprecated variants, which inflate or bind that
 * layout and cast the result to this type. setDialog is left to the concrete subclass.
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

import com.caldetra.image.processing.R;
import com.caldetra.image.processing.ui.dialogs.AuthorityDialog;

public abstract class DialogAuthorityBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @Bindable
  protected AuthorityDialog dialog;

  /**
   * The guideline arrives already mapped. _localFieldCount sets how many observable slots the base
   * class keeps.
   */
  protected DialogAuthorityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
  }

  public abstract void setDialog(@Nullable AuthorityDialog dialog);

  @Nullable
  public AuthorityDialog getDialog() {
    return dialog;
  }

  @NonNull
  public static DialogAuthorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root, and false only uses root for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAuthorityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAuthorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAuthorityBinding>inflateInternal(inflater, R.layout.dialog_authority, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogAuthorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAuthorityBinding>inflateInternal(inflater, R.layout.dialog_authority, null, false, component);
  }

  public static DialogAuthorityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAuthorityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a dialog_authority layout.
    return (DialogAuthorityBinding)bind(component, view, R.layout.dialog_authority);
  }
}
