package com.caldetra.image.processing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldetra.image.processing.R;
import com.caldetra.image.processing.ui.dialogs.SelectColorDialog;

/**
 * Abstract base for R.layout.dialog_select_color: the colour wheel (previewImage), the chosen
 * colour (colorView) and the cancel / confirm buttons, all driven by the `dialog` variable (3).
 */
public abstract class DialogSelectColorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView previewImage;
  @NonNull
  public final View colorView;
  @NonNull
  public final TextView cancelButton;
  @NonNull
  public final TextView confirmButton;

  @Bindable
  protected SelectColorDialog dialog;

  protected DialogSelectColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView previewImage, View colorView, TextView cancelButton, TextView confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.previewImage = previewImage;
    this.colorView = colorView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  public abstract void setDialog(@Nullable SelectColorDialog dialog);

  @Nullable
  public SelectColorDialog getDialog() {
    return dialog;
  }

  @NonNull
  public static DialogSelectColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSelectColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectColorBinding>inflateInternal(inflater, R.layout.dialog_select_color, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogSelectColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSelectColorBinding>inflateInternal(inflater, R.layout.dialog_select_color, null, false, component);
  }

  public static DialogSelectColorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectColorBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSelectColorBinding)bind(component, view, R.layout.dialog_select_color);
  }
}
