/*
 * Ties a My profile object to the about, agreement and privacy views of fragmen_my. Each view, the
 * profile and a fixed key string are passed to com.tortazo.click.Util.bindClick. setProfile and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings clears the flags
 * under the lock and repeats the three calls whenever either bit was set. The image view is held
 * but never written by the bindings.
 */
package com.caldetra.image.processing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldetra.image.processing.R;

public class FragmenMyBindingImpl extends FragmenMyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only imageView is located by its resource id, and it lands in slot 4 of the bindings array.
    // The other views are found by their binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageView, 4);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmenMyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The five slots are: 0 root layout, 1 privacyView, 2 agreementView, 3 aboutView and 4
    // imageView, matching the private constructor's casts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmenMyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (com.tortazo.databinding.widget.ShapeViewGroup) bindings[3]
        , (com.tortazo.databinding.widget.ShapeViewGroup) bindings[2]
        , (com.tortazo.databinding.widget.ShapeViewGroup) bindings[1]
        );
    // imageView's tag is left alone because that view is found by id rather than by a binding tag.
    this.aboutView.setTag(null);
    this.agreementView.setTag(null);
    this.privacyView.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks a full refresh. It alone is enough for executeBindings to repeat all three
        // bindClick calls.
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
    // Only id 4 is handled. A non-null value that is not a My fails the cast with
    // ClassCastException.
    if (4 == variableId) {
      setProfile((com.caldetra.image.processing.ui.fragments.My) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setProfile(@Nullable com.caldetra.image.processing.ui.fragments.My Profile) {
    this.mProfile = Profile;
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
    com.caldetra.image.processing.ui.fragments.My profile = mProfile;

    // Either bit triggers the calls. A null profile is still passed on, so all three views are
    // bound again even before any profile is set.
    if ((dirtyFlags & 0x3L) != 0) {
        com.tortazo.click.Util.bindClick(this.aboutView, profile, "about");
        com.tortazo.click.Util.bindClick(this.agreementView, profile, "agreement");
        com.tortazo.click.Util.bindClick(this.privacyView, profile, "privacy");
    }
  }
  /**
   * All bits are set at construction, then reduced to 0x2 by the constructor's invalidateAll.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): profile
      flag 1 (0x2L): null
    flag mapping end*/
}
