package com.caldetra.image.processing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldetra.image.processing.R;
import com.caldetra.image.processing.ui.dialogs.SetPaintSize;
import com.tortazo.click.Util;

/**
 * dialog_set_paint_size: the size seek bar reports to the dialog; cancel and confirm.
 */
public class DialogSetPaintSizeBindingImpl extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.sizeSeekBar, 1);
    sViewsWithIds.put(R.id.cancelButton, 2);
    sViewsWithIds.put(R.id.confirmButton, 3);
  }

  @NonNull
  private final SeekBar sizeSeekBar;
  @NonNull
  private final TextView cancelButton;
  @NonNull
  private final TextView confirmButton;
  @Nullable
  private SetPaintSize dialog;

  // flag 0 (0x1L): dialog, flag 1 (0x2L): invalidateAll
  private long mDirtyFlags = 0xffffffffffffffffL;

  public DialogSetPaintSizeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private DialogSetPaintSizeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.sizeSeekBar = (SeekBar) bindings[1];
    this.cancelButton = (TextView) bindings[2];
    this.confirmButton = (TextView) bindings[3];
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
      setDialog((SetPaintSize) variable);
      return true;
    }
    return false;
  }

  public void setDialog(@Nullable SetPaintSize dialog) {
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
    SetPaintSize dialog = this.dialog;
    if ((dirtyFlags & 0x3L) != 0) {
      this.sizeSeekBar.setOnSeekBarChangeListener(dialog);
      Util.bindClick(this.cancelButton, dialog, "cancel");
      Util.bindClick(this.confirmButton, dialog, "confirm");
    }
  }
}
