package com.caldetra.image.processing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.caldetra.image.processing.R;
import com.caldetra.image.processing.models.StickerTabModel;

/**
 * adapter_sticker_tab: the tab's name; the selected tab's row is marked selected.
 */
public class AdapterStickerTabBindingImpl extends AdapterStickerTabBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.nameText, 1);
  }

  @NonNull
  private final View mboundView0;
  @NonNull
  private final TextView nameText;

  // flag 0 (0x1L): data, flag 1 (0x2L): invalidateAll
  private long mDirtyFlags = 0xffffffffffffffffL;

  public AdapterStickerTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private AdapterStickerTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    this.nameText = (TextView) bindings[1];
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
    if (2 == variableId) {
      setData((StickerTabModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setData(@Nullable StickerTabModel data) {
    this.mData = data;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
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
    StickerTabModel data = mData;
    if ((dirtyFlags & 0x3L) != 0) {
      this.nameText.setText(data != null ? data.name : null);
      this.mboundView0.setSelected(data != null && data.select);
    }
  }
}
