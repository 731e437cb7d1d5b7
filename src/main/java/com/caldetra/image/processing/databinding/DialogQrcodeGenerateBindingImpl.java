package com.caldetra.image.processing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldetra.image.processing.R;
import com.caldetra.image.processing.ui.dialogs.QrcodeGenerateDialog;
import com.tortazo.click.Util;

/**
 * dialog_qrcode_generate: the generated code and its save button.
 */
public class DialogQrcodeGenerateBindingImpl extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.qrcodeImage, 1);
    sViewsWithIds.put(R.id.saveButton, 2);
  }

  @NonNull
  private final ImageView qrcodeImage;
  @NonNull
  private final TextView saveButton;
  @Nullable
  private QrcodeGenerateDialog dialog;

  // flag 0 (0x1L): dialog, flag 1 (0x2L): invalidateAll
  private long mDirtyFlags = 0xffffffffffffffffL;

  public DialogQrcodeGenerateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private DialogQrcodeGenerateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.qrcodeImage = (ImageView) bindings[1];
    this.saveButton = (TextView) bindings[2];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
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
      setDialog((QrcodeGenerateDialog) variable);
      return true;
    }
    return false;
  }

  public void setDialog(@Nullable QrcodeGenerateDialog dialog) {
    this.dialog = dialog;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    QrcodeGenerateDialog dialog = this.dialog;
    if ((dirtyFlags & 0x3L) != 0) {
      this.qrcodeImage.setImageBitmap(dialog != null ? dialog.qrcode : null);
      Util.bindClick(this.saveButton, dialog, "save");
    }
  }
}
