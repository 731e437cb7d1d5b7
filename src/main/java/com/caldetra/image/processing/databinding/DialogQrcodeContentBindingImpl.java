package com.caldetra.image.processing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldetra.image.processing.R;
import com.caldetra.image.processing.ui.dialogs.QrcodeContentDialog;
import com.tortazo.click.Util;

/**
 * dialog_qrcode_content: the recognised text and its copy button.
 */
public class DialogQrcodeContentBindingImpl extends DialogQrcodeContentBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.contentText, 1);
    sViewsWithIds.put(R.id.copyButton, 2);
  }

  @NonNull
  private final TextView contentText;
  @NonNull
  private final TextView copyButton;

  // flag 0 (0x1L): dialog, flag 1 (0x2L): invalidateAll
  private long mDirtyFlags = 0xffffffffffffffffL;

  public DialogQrcodeContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private DialogQrcodeContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.contentText = (TextView) bindings[1];
    this.copyButton = (TextView) bindings[2];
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
      setDialog((QrcodeContentDialog) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setDialog(@Nullable QrcodeContentDialog dialog) {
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
    QrcodeContentDialog dialog = this.dialog;
    if ((dirtyFlags & 0x3L) != 0) {
      this.contentText.setText(dialog != null ? dialog.content : null);
      Util.bindClick(this.copyButton, dialog, "copy");
    }
  }
}
