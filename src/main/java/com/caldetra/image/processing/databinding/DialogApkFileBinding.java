/*
 * Exposes the four views of the dialog_apk_file layout that carry ids (date, icon, size and
 * version), along with two bindable variables: an AppEntryModel and an ApkFileDialog. Callers get
 * an instance through the static inflate and bind overloads. The plain overloads pass
 * DataBindingUtil's default component to the deprecated variants, which inflate or bind that
 * layout and cast the result to this type. The concrete subclass supplies the setters.
 */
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
import com.caldetra.image.processing.models.AppEntryModel;
import com.caldetra.image.processing.ui.dialogs.ApkFileDialog;

public abstract class DialogApkFileBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView versionText;

  @Bindable
  protected AppEntryModel model;

  @Bindable
  protected ApkFileDialog dialog;

  /**
   * The subclass calls this with views already taken from the mapped bindings array.
   * _localFieldCount sizes the base class's slots for observable listeners.
   */
  protected DialogApkFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateText, ImageView iconImage, TextView sizeText, TextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateText = dateText;
    this.iconImage = iconImage;
    this.sizeText = sizeText;
    this.versionText = versionText;
  }

  public abstract void setModel(@Nullable AppEntryModel model);

  @Nullable
  public AppEntryModel getModel() {
    return model;
  }

  public abstract void setDialog(@Nullable ApkFileDialog dialog);

  @Nullable
  public ApkFileDialog getDialog() {
    return dialog;
  }

  @NonNull
  public static DialogApkFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater's meaning: the view is added to root only when it is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogApkFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogApkFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogApkFileBinding>inflateInternal(inflater, R.layout.dialog_apk_file, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogApkFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the view comes back detached, for the caller to
    // place.
    return ViewDataBinding.<DialogApkFileBinding>inflateInternal(inflater, R.layout.dialog_apk_file, null, false, component);
  }

  public static DialogApkFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogApkFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a dialog_apk_file layout, because bind looks up
    // the binding by that layout id.
    return (DialogApkFileBinding)bind(component, view, R.layout.dialog_apk_file);
  }
}
