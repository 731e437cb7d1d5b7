/*
 * Declares the binding type for the dialog_qrcode_content layout. It exposes no view fields, only
 * a bindable QrcodeContentDialog variable whose setter a subclass supplies. Callers get an
 * instance through the static inflate and bind overloads. The plain overloads pass
 * DataBindingUtil's default component to the deprecated variants, which inflate or bind that
 * layout and cast the result to this type.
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
import com.caldetra.image.processing.ui.dialogs.QrcodeContentDialog;

public abstract class DialogQrcodeContentBinding extends ViewDataBinding {
  @Bindable
  protected QrcodeContentDialog dialog;

  /**
   * This constructor takes no views, because the layout exposes none. _localFieldCount sizes the
   * base class's observable slots.
   */
  protected DialogQrcodeContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDialog(@Nullable QrcodeContentDialog dialog);

  @Nullable
  public QrcodeContentDialog getDialog() {
    return dialog;
  }

  @NonNull
  public static DialogQrcodeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root, and false only uses root for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogQrcodeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogQrcodeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogQrcodeContentBinding>inflateInternal(inflater, R.layout.dialog_qrcode_content, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogQrcodeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned view is detached, for the caller to place.
    return ViewDataBinding.<DialogQrcodeContentBinding>inflateInternal(inflater, R.layout.dialog_qrcode_content, null, false, component);
  }

  public static DialogQrcodeContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogQrcodeContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a dialog_qrcode_content layout, because bind looks up
    // the binding by that layout id.
    return (DialogQrcodeContentBinding)bind(component, view, R.layout.dialog_qrcode_content);
  }
}
