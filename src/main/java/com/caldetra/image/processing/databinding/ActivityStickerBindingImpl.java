package com.caldetra.image.processing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.caldetra.image.processing.R;
import com.caldetra.image.processing.ui.activities.StickerActivity;
import com.caldetra.image.processing.widget.StickerView;
import com.tortazo.click.Util;
import com.tortazo.databinding.widget.RecyclerView;

public class ActivityStickerBindingImpl extends ActivityStickerBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.backButton, 1);
    sViewsWithIds.put(R.id.menuParent, 2);
    sViewsWithIds.put(R.id.topImage, 3);
    sViewsWithIds.put(R.id.stickerView, 4);
    sViewsWithIds.put(R.id.stickerList, 5);
    sViewsWithIds.put(R.id.pager, 6);
  }

  @NonNull
  private final ImageView backButton;

  // flag 0 (0x1L): activity, flag 1 (0x2L): invalidateAll
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityStickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private ActivityStickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[3],
        (StickerView) bindings[4], (RecyclerView) bindings[5], (ViewPager) bindings[6]);
    ((View) bindings[0]).setTag(null);
    this.backButton = (ImageView) bindings[1];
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
    if (1 == variableId) {
      setActivity((StickerActivity) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setActivity(@Nullable StickerActivity activity) {
    this.mActivity = activity;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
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
    if ((dirtyFlags & 0x3L) != 0) {
      Util.bindClick(this.backButton, mActivity, "back");
    }
  }
}
