package com.caldetra.image.processing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;

import com.caldetra.image.processing.R;
import com.caldetra.image.processing.ui.dialogs.SelectColorDialog;
import com.tortazo.click.Util;

/**
 * dialog_select_color: the wheel, a swatch of dialog.color (watched), cancel and confirm.
 */
public class DialogSelectColorBindingImpl extends DialogSelectColorBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.previewImage, 1);
    sViewsWithIds.put(R.id.colorView, 2);
    sViewsWithIds.put(R.id.cancelButton, 3);
    sViewsWithIds.put(R.id.confirmButton, 4);
  }

  @NonNull
  private final View colorView;
  @NonNull
  private final TextView cancelButton;
  @NonNull
  private final TextView confirmButton;

  // flag 0 (0x1L): dialog.color, flag 1 (0x2L): dialog, flag 2 (0x4L): invalidateAll
  private long mDirtyFlags = 0xffffffffffffffffL;

  public DialogSelectColorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private DialogSelectColorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field: slot 0 watches dialog.color.
    super(bindingComponent, root, 1, (ImageView) bindings[1]);
    ((View) bindings[0]).setTag(null);
    this.colorView = (View) bindings[2];
    this.cancelButton = (TextView) bindings[3];
    this.confirmButton = (TextView) bindings[4];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (3 == variableId) {
      setDialog((SelectColorDialog) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setDialog(@Nullable SelectColorDialog dialog) {
    this.dialog = dialog;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId == 0 && fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SelectColorDialog dialog = this.dialog;
    int colorGet = 0;
    if ((dirtyFlags & 0x7L) != 0) {
      ObservableInt color = dialog != null ? dialog.color : null;
      updateRegistration(0, color);
      if (color != null) {
        colorGet = color.get();
      }
      this.colorView.setBackgroundColor(colorGet);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      this.previewImage.setImageBitmap(dialog != null ? dialog.colorWheel : null);
      Util.bindClick(this.cancelButton, dialog, "cancel");
      Util.bindClick(this.confirmButton, dialog, "confirm");
    }
  }
}
