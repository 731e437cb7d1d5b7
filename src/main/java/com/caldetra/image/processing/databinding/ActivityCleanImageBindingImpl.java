package com.caldetra.image.processing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.caldetra.image.processing.R;
import com.caldetra.image.processing.ui.activities.CleanImageActivity;
import com.caldetra.image.processing.ui.adapters.CleanImageAdapter;
import com.tortazo.click.Util;

/**
 * Dirty bits: 0x1 imageTitle, 0x2 screenTitle, 0x4 imageDetail and 0x8 screenDetail (observable
 * slots 0–3), 0x10 activity, 0x20 full invalidation. Every mask in executeBindings is a field's
 * bit plus 0x30, so a new activity or invalidateAll refreshes everything.
 */
public class ActivityCleanImageBindingImpl extends ActivityCleanImageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // contentFrame is mapped by id into slot 10. Slots 0–9 come from the layout's binding tags.
    sViewsWithIds.put(R.id.contentFrame, 10);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @NonNull
  private final android.widget.ImageView mboundView1;

  @NonNull
  private final android.widget.TextView mboundView3;

  @NonNull
  private final android.widget.TextView mboundView4;

  @NonNull
  private final com.tortazo.databinding.widget.RecyclerView mboundView5;

  @NonNull
  private final android.widget.TextView mboundView7;

  @NonNull
  private final android.widget.TextView mboundView8;

  @NonNull
  private final com.tortazo.databinding.widget.RecyclerView mboundView9;

  /**
   * Starts with all bits set. The constructor's invalidateAll then narrows it to 0x20.
   */
  private long mDirtyFlags = -1L;

  public ActivityCleanImageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 is the slot count, one past the highest index used (10).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ActivityCleanImageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 4 is the number of observable slots, matching the four updateRegistration calls in
    // executeBindings.
    super(bindingComponent, root, 4,
        (android.view.View) bindings[2],
        (android.view.View) bindings[6],
        (android.widget.FrameLayout) bindings[10]);
    // Mapping tags are cleared so they play no further part after binding.
    this.imageArea.setTag(null);
    this.screenArea.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (com.tortazo.databinding.widget.RecyclerView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView7 = (android.widget.TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (android.widget.TextView) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (com.tortazo.databinding.widget.RecyclerView) bindings[9];
    this.mboundView9.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. Pending field bits can be dropped because 0x20 is in every mask
        // and all of them are re-read.
        mDirtyFlags = 0x20L;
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
    // Id 1 must match the id passed to notifyPropertyChanged in setActivity. Any other id returns
    // false and the value is ignored.
    if (1 == variableId) {
      setActivity((com.caldetra.image.processing.ui.activities.CleanImageActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setActivity(@Nullable CleanImageActivity Activity) {
    this.activity = Activity;
    synchronized(this) {
      // Setting 0x10 alone is enough, because every block in executeBindings tests it through the
      // 0x30 part of its mask.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration, so these cases must stay in step with
    // executeBindings.
    switch (localFieldId) {
      case 0 :
        return onFirstFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onSecondFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onThirdFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onFourthFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onFirstFieldChanged(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
    // Only fieldId 0 marks the field dirty. Any other id returns false, so no rebind is scheduled.
    switch (fieldId) {
      case 0: {
        synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
      }
    }
    return false;
  }
  private boolean onSecondFieldChanged(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
      }
    }
    return false;
  }
  private boolean onThirdFieldChanged(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
      }
    }
    return false;
  }
  private boolean onFourthFieldChanged(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Read and clear under the lock. A change arriving mid-binding then sets fresh bits and gets
    // its own pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CleanImageActivity activity = this.activity;
    java.lang.String activityImageTitle = null;
    java.lang.String activityImageDetail = null;
    java.lang.String activityScreenTitle = null;
    java.lang.String activityScreenDetail = null;
    CleanImageAdapter activityImageAdapter = null;
    CleanImageAdapter activityScreenAdapter = null;

    if ((dirtyFlags & 0x3fL) != 0) {
        // Example: imageTitle changing gives dirty 0x1. Only this block and the mboundView3 text
        // update run; clicks and adapters are left as they are.
        if ((dirtyFlags & 0x31L) != 0) {
            ObservableField<String> imageTitle = activity != null ? activity.titleText : null;
            // Moves slot 0's listener to the current activity's field. With a null activity the
            // slot is registered to null and the text becomes null.
            updateRegistration(0, imageTitle);
            activityImageTitle = imageTitle != null ? imageTitle.get() : null;
        }
        if ((dirtyFlags & 0x32L) != 0) {
            ObservableField<String> screenTitle = activity != null ? activity.screenCountText : null;
            updateRegistration(1, screenTitle);
            activityScreenTitle = screenTitle != null ? screenTitle.get() : null;
        }
        // Both adapters stay null when activity is null, so both lists receive setAdapter(null).
        if ((dirtyFlags & 0x30L) != 0 && activity != null) {
            activityImageAdapter = activity.imageAdapter;
            activityScreenAdapter = activity.screenAdapter;
        }
        if ((dirtyFlags & 0x34L) != 0) {
            ObservableField<String> imageDetail = activity != null ? activity.imageCountText : null;
            updateRegistration(2, imageDetail);
            activityImageDetail = imageDetail != null ? imageDetail.get() : null;
        }
        if ((dirtyFlags & 0x38L) != 0) {
            ObservableField<String> screenDetail = activity != null ? activity.statusText : null;
            updateRegistration(3, screenDetail);
            activityScreenDetail = screenDetail != null ? screenDetail.get() : null;
        }
    }
    if ((dirtyFlags & 0x30L) != 0) {
        // Clicks and adapters are rebound only for a new activity or a full invalidation, never
        // for a text change.
        Util.bindClick(this.imageArea, activity, "imageClick");
        Util.bindClick(this.screenArea, activity, "screenClick");
        Util.bindClick(this.mboundView1, activity, "back");
        this.mboundView5.setAdapter(activityImageAdapter);
        this.mboundView9.setAdapter(activityScreenAdapter);
    }
    if ((dirtyFlags & 0x31L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView3, activityImageTitle);
    }
    if ((dirtyFlags & 0x34L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView4, activityImageDetail);
    }
    if ((dirtyFlags & 0x32L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView7, activityScreenTitle);
    }
    if ((dirtyFlags & 0x38L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView8, activityScreenDetail);
    }
  }
}
