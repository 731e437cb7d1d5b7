/*
 * Binds the add-game screen to a GameBoostAddGameActivity. Setting the activity raises bit 0x1 and
 * invalidateAll sets 0x2. executeBindings, on either bit, reads the activity's adapter into the
 * RecyclerView and hooks the back click. No observable fields are watched, so only setActivity or
 * invalidateAll triggers a rebind.
 */
package com.caldetra.image.processing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldetra.image.processing.R;
import com.caldetra.image.processing.ui.activities.GameBoostAddGameActivity;
import com.tortazo.databinding.widget.RecyclerView;

public class ActivityGameBoostAddGameBindingImpl extends ActivityGameBoostAddGameBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the header has a fixed slot, index 3; the tagged views fill 0 to 2.
    sViewsWithIds.put(R.id.ml_header, 3);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final ImageView mboundView1;

  @NonNull
  private final RecyclerView mboundView2;

  public ActivityGameBoostAddGameBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots cover indexes 0 to 3 read below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityGameBoostAddGameBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observable fields, matching onFieldChange, which always returns false.
    super(bindingComponent, root, 0
, (android.widget.FrameLayout) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (com.tortazo.databinding.widget.RecyclerView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 alone passes the 0x3 mask, so the first pass binds both views.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (1 == variableId) {
      setActivity((GameBoostAddGameActivity) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setActivity(@Nullable GameBoostAddGameActivity Activity) {
    this.mActivity = Activity;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is ever registered, since executeBindings never calls updateRegistration.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Taken and cleared under the lock, so a setActivity during the pass queues another one.
      mDirtyFlags = 0;
    }
    com.caldetra.image.processing.ui.adapters.GameBoostAddGameAdapter adapterAdapter = null;
    com.caldetra.image.processing.ui.activities.GameBoostAddGameActivity activity = mActivity;

    // adapter is read once per pass. Replacing the activity's adapter field later is not picked up
    // unless setActivity or invalidateAll runs again.
    if ((dirtyFlags & 0x3L) != 0) {

      if (activity != null) {
        adapterAdapter = activity.adapter;
      }
    }

    // Same mask as above, so the adapter read and the view updates always happen together. With no
    // activity, the click key is bound with a null target and the adapter is set to null.
    if ((dirtyFlags & 0x3L) != 0) {

      com.tortazo.click.Util.bindClick(this.mboundView1, activity, "back");
      this.mboundView2.setAdapter(adapterAdapter);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
