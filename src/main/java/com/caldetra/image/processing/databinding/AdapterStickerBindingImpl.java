/*
 * Concrete binding for a sticker row. It maps the root ConstraintLayout and a ShapeImageView, and
 * loads StickerModel.image into the image view through BindUtil.loadImage. setData sets bit 1 and
 * invalidateAll sets bit 2 of mDirtyFlags, and both request a rebind. executeBindings reads and
 * clears the mask under a lock, then reloads the image if either bit was set. A null model loads a
 * null image value.
 */
package com.caldetra.image.processing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldetra.image.processing.models.StickerModel;
import com.tortazo.databinding.widget.ShapeImageView;
import com.tortazo.image.BindUtil;

public class AdapterStickerBindingImpl extends AdapterStickerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final ShapeImageView mboundView1;

  /**
   * Bit 1 means data changed and bit 2 means a full refresh. The starting value of -1 lasts only
   * until the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public AdapterStickerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Maps two slots: the root at index 0 and the image view at index 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private AdapterStickerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ShapeImageView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Forces a first bind so that the image view is updated even without data.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the mask to exactly 2, which the 3L test treats the same as bit 1.
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 2 maps to setData; any other id returns false.
    if (2 == variableId) {
      setData((StickerModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable StickerModel Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 1L;
    }
    // Listeners learn of property 2 before the rebind is requested.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so there are no observed fields and nothing to rebind for.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Snapshot then clear under the lock, so updates made during the bind are not lost but queue
      // another pass.
      mDirtyFlags = 0;
    }
    StickerModel data = mData;
    String dataImage = null;

    // With flags 1, 1 & 3 = 1 and the image is read; with flags 0 the whole bind is skipped.
    if ((dirtyFlags & 3L) != 0) {



        if (data != null) {
          // read data.image
          dataImage = data.image;
        }
    }
    // batch finished
    if ((dirtyFlags & 3L) != 0) {
        // Runs with null when data is null.
        BindUtil.loadImage(this.mboundView1, dataImage);
    }
  }
}
