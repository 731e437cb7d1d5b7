/*
 * Loads the image whose path a SelectImageFragment keeps in an ObservableField<String> into the
 * ImageView at binding slot 1, and follows later changes to that field. executeBindings reads the
 * fragment's path field and registers a listener on it in local slot 0 through updateRegistration.
 * It then hands path.get() to com.tortazo.image.BindUtil.loadImage. When the observable reports a
 * change, onFieldChange sets bit 0x1 and a rebind follows, so a new path reaches the view without
 * setting the fragment again. Three flag bits are kept: 0x1 for a path change, 0x2 for a new
 * fragment and 0x4 for a full refresh.
 */
package com.caldetra.image.processing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmenSelectImageBindingImpl extends FragmenSelectImageBinding {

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
  private final android.widget.ImageView mboundView1;

  public FragmenSelectImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private FragmenSelectImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves one observed-field slot, the slot 0 that updateRegistration uses for the path
    // field.
    super(bindingComponent, root, 1
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Here 0x4 is the full-refresh bit, because 0x1 and 0x2 are taken by the path and the
        // fragment.
        mDirtyFlags = 0x4L;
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
    if (4 == variableId) {
      setSelectImageFragment((com.caldetra.image.processing.ui.fragments.SelectImageFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSelectImageFragment(@Nullable com.caldetra.image.processing.ui.fragments.SelectImageFragment SelectImageFragment) {
    this.mSelectImageFragment = SelectImageFragment;
    synchronized(this) {
        // In this class the fragment uses bit 0x2, not 0x1 as in the other bindings.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0, the path field, is observed. Changes reported for any other slot are ignored.
    switch (localFieldId) {
        case 0 :
            return markFieldDirty((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean markFieldDirty(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
    // field id 0 stands for a change of the whole observable
    if (fieldId == 0) {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String pathPathGet = null;
    com.caldetra.image.processing.ui.fragments.SelectImageFragment selectImageFragment = mSelectImageFragment;
    androidx.databinding.ObservableField<java.lang.String> pathGet = null;

    // Mask 0x7 covers all three bits. A path change alone (0x1) re-runs the whole block,
    // re-reading the field from the fragment and registering it again.
    if ((dirtyFlags & 0x7L) != 0) {
            if (selectImageFragment != null) {
                // read selectImageFragment.path
                pathGet = selectImageFragment.path;
            }
            // Called even when pathGet is null. Registering null drops the listener on a previous
            // fragment's path, so that field no longer marks this binding dirty.
            updateRegistration(0, pathGet);

            // If there is no fragment, no field, or the field holds null, loadImage receives a
            // null path.
            if (pathGet != null) {
                // read selectImageFragment.path.get()
                pathPathGet = pathGet.get();
            }
    }
    if ((dirtyFlags & 0x7L) != 0) {
        com.tortazo.image.BindUtil.loadImage(this.mboundView1, pathPathGet);
    }
  }
  /**
   * Starts fully set, then the constructor's invalidateAll narrows it to 0x4.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): selectImageFragment.path
      flag 1 (0x2L): selectImageFragment
      flag 2 (0x4L): null
    flag mapping end*/
}
