/*
 * Shows a MirrorImageFragment's adapter field in the fragmen_mirror_image list by passing it to
 * setAdapter on the RecyclerView in binding slot 1. Setting the fragment or calling invalidateAll
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes the flags and
 * zeroes them under the lock, then applies the adapter if either bit was set. The fragment is not
 * observed. A later change to its adapter field reaches the list only after another
 * setMirrorImageFragment or invalidateAll call.
 */
package com.caldetra.image.processing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmenMirrorImageBindingImpl extends FragmenMirrorImageBinding {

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

  public FragmenMirrorImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a two-slot array: slot 0 is the root ConstraintLayout and slot 1 the
    // RecyclerView. No included layouts or id-mapped views exist here.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private FragmenMirrorImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The binding tags used to find these views are cleared. setRootTag then records this binding
    // on the root.
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.tortazo.databinding.widget.RecyclerView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Sets bit 0x2 so the first executeBindings pushes an adapter to the list, null until a
    // fragment is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning instead of OR-ing also drops a pending 0x1 bit. That is harmless because 0x2
        // alone drives the same single pass.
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
    // Only id 4 is accepted. Any other id returns false and leaves the binding unchanged.
    if (4 == variableId) {
      setMirrorImageFragment((com.caldetra.image.processing.ui.fragments.MirrorImageFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMirrorImageFragment(@Nullable com.caldetra.image.processing.ui.fragments.MirrorImageFragment MirrorImageFragment) {
    this.mMirrorImageFragment = MirrorImageFragment;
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
    com.caldetra.image.processing.ui.fragments.MirrorImageFragment mirrorImageFragment = mMirrorImageFragment;
    com.caldetra.image.processing.ui.adapters.MirrorAdapter mirrorImageFragmentAdapter = null;

    // Mask 0x3 covers both bits. A new fragment (0x1) or a full refresh (0x2) each lead to one
    // setAdapter call, while flags of 0 touch nothing.
    if ((dirtyFlags & 0x3L) != 0) {
            // A null fragment leaves the adapter null, and the list then receives null.
            if (mirrorImageFragment != null) {
                // read mirrorImageFragment.adapter
                mirrorImageFragmentAdapter = mirrorImageFragment.adapter;
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        this.mboundView1.setAdapter(mirrorImageFragmentAdapter);
    }
  }
  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before any
   * rebind runs.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): mirrorImageFragment
      flag 1 (0x2L): null
    flag mapping end*/
}
