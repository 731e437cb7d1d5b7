/*
 * Copies a PictureFrame's adapter field onto the RecyclerView in binding slot 1 of
 * fragmen_picture_frame. setPictureFrame sets bit 0x1 and invalidateAll sets bit 0x2, and each
 * requests a rebind. executeBindings then takes and zeroes the flags under the lock and calls
 * setAdapter once if either was set. No observable is registered, so replacing the frame's adapter
 * field has no effect on the list until the frame is set again or invalidateAll runs.
 */
package com.caldetra.image.processing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmenPictureFrameBindingImpl extends FragmenPictureFrameBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final com.tortazo.databinding.widget.RecyclerView mboundView1;

  public FragmenPictureFrameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: 0 is the root ConstraintLayout and 1 the RecyclerView. Neither includes nor
    // id-mapped views are used.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private FragmenPictureFrameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the binding tags on both views before setRootTag stores this binding on the root.
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.tortazo.databinding.widget.RecyclerView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Ensures the first pass runs even if no frame is ever set, giving the list a null adapter.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites any pending 0x1. That loses nothing, since 0x2 alone drives the same pass.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 4 is the only one handled. For any other id the method returns false without changing
    // state.
    if (4 == variableId) {
      setPictureFrame((com.caldetra.image.processing.ui.fragments.PictureFrame) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPictureFrame(@Nullable com.caldetra.image.processing.ui.fragments.PictureFrame PictureFrame) {
    this.mPictureFrame = PictureFrame;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.caldetra.image.processing.ui.fragments.PictureFrame pictureFrame = mPictureFrame;
    com.caldetra.image.processing.ui.adapters.PictureFrameAdapter pictureFrameAdapter = null;

    // 0x3 spans both bits, so one setPictureFrame followed by invalidateAll before the frame still
    // yields a single setAdapter call.
    if ((dirtyFlags & 0x3L) != 0) {
            // With no frame set the adapter stays null, and the list receives null.
            if (pictureFrame != null) {
                // read pictureFrame.adapter
                pictureFrameAdapter = pictureFrame.adapter;
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        this.mboundView1.setAdapter(pictureFrameAdapter);
    }
  }
  /**
   * The all-ones start value never reaches executeBindings, because the constructor's
   * invalidateAll replaces it with 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): pictureFrame
      flag 1 (0x2L): null
    flag mapping end*/
}
