package com.caldetra.image.processing.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetra.image.processing.ui.dialogs.SelectColorDialog;

/**
 * Abstract base for R.layout.dialog_select_color. previewImage shows the colour wheel the user
 * touches.
 */
public abstract class DialogSelectColorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView previewImage;

  @Bindable
  protected SelectColorDialog dialog;

  protected DialogSelectColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView previewImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.previewImage = previewImage;
  }

  public abstract void setDialog(@Nullable SelectColorDialog dialog);

  @Nullable
  public SelectColorDialog getDialog() {
    return dialog;
  }
}
