/*
 * Keeps one inflated layout in step with two variables: five text views show ObservableField
 * strings from a CleanWeiXinViewModel, and two views send clicks to the activity methods named
 * "back" and "clean". Dirty bits in one long track the changes. Bits 0x1 to 0x10 mark the five
 * observed fields, 0x20 a new activity, 0x40 a new view model and 0x80 a full refresh. The
 * setters, invalidateAll and the field callbacks set bits under the lock and request a rebind.
 * executeBindings then takes and clears the bits and refreshes only the affected views, so
 * changing the activity never re-reads view model fields, and changing the view model never
 * rebinds clicks.
 */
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
import com.caldetra.image.processing.ui.activities.CleanWeiXinActivity;
import com.caldetra.image.processing.viewmodel.CleanWeiXinViewModel;
import com.tortazo.click.Util;

public class ActivityCleanWeiXinBindingImpl extends ActivityCleanWeiXinBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Views with resource ids fill slots 8 to 16 of the 17-slot array; slots 0 to 7 are the views
    // located by binding tag.
    sViewsWithIds.put(R.id.contentFrame, 8);
    sViewsWithIds.put(R.id.cleanIcon, 9);
    sViewsWithIds.put(R.id.titleText, 10);
    sViewsWithIds.put(R.id.progressView, 11);
    sViewsWithIds.put(R.id.scanIcon, 12);
    sViewsWithIds.put(R.id.dividerView, 13);
    sViewsWithIds.put(R.id.arrowIcon, 14);
    sViewsWithIds.put(R.id.panelView, 15);
    sViewsWithIds.put(R.id.closeIcon, 16);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @NonNull
  private final android.widget.ImageView mboundView1;

  @NonNull
  private final android.widget.TextView mboundView2;

  @NonNull
  private final android.widget.TextView mboundView3;

  @NonNull
  private final android.widget.TextView mboundView4;

  @NonNull
  private final android.widget.TextView mboundView5;

  @NonNull
  private final android.widget.TextView mboundView6;

  @NonNull
  private final android.widget.TextView mboundView7;

  /**
   * Starts as all ones, then the constructor's invalidateAll sets it to 0x80, which every mask in
   * executeBindings includes.
   */
  private long mDirtyFlags = -1L;

  public ActivityCleanWeiXinBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private ActivityCleanWeiXinBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order differs from constructor order; for example cleanIcon comes from slot 9, while
    // contentFrame, passed seventh, comes from slot 8. The 5 sets up observable slots 0 to 4.
    super(bindingComponent, root, 5,
        (android.widget.ImageView) bindings[9],
        (android.widget.ImageView) bindings[12],
        (android.view.View) bindings[11],
        (android.view.View) bindings[13],
        (android.view.View) bindings[15],
        (android.widget.ImageView) bindings[16],
        (android.widget.FrameLayout) bindings[8],
        (android.widget.TextView) bindings[10],
        (android.widget.ImageView) bindings[14]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (android.widget.TextView) bindings[7];
    this.mboundView7.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A plain assignment is enough because 0x80 already forces every group of views to
        // refresh.
        mDirtyFlags = 0x80L;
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
    // Ids 1 and 6 are the ones the two setters pass to notifyPropertyChanged; any other id returns
    // false and changes nothing.
    if (1 == variableId) {
      setActivity((com.caldetra.image.processing.ui.activities.CleanWeiXinActivity) variable);
    }
    else if (6 == variableId) {
      setViewModel((com.caldetra.image.processing.viewmodel.CleanWeiXinViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setActivity(@Nullable CleanWeiXinActivity Activity) {
    this.activity = Activity;
    synchronized(this) {
      // 0x20 is matched only by the 0xa0 click mask, so a new activity rebinds the two click
      // targets and leaves every text view alone.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable CleanWeiXinViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x40 sits in every field mask (0xc1 to 0xd0) but not in 0xa0, so a new view model re-reads
      // and re-registers all five fields without touching clicks.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot to field: 0 otherSize, 1 sizeUnit, 2 videoSize, 3 sizeValue, 4 imageSize, in the order
    // executeBindings registers them.
    switch (localFieldId) {
      case 0 :
        return onFirstFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onSecondFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onThirdFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onFourthFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 4 :
        return onFifthFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onFirstFieldChanged(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
    // Only field id 0, the id an ObservableField uses when its value is set, marks the slot dirty
    // and returns true to request a rebind.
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
  private boolean onFifthFieldChanged(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the flags under the lock lets a change that arrives mid-pass set new bits
    // for a later pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CleanWeiXinActivity activity = this.activity;
    CleanWeiXinViewModel viewModel = this.viewModel;
    java.lang.String viewModelOtherSize = null;
    java.lang.String viewModelCacheSize = null;
    java.lang.String viewModelVideoSize = null;
    java.lang.String viewModelTotalSize = null;
    java.lang.String viewModelImageSize = null;

    // 0xdf is every bit except 0x20, so a pass caused only by setActivity skips all view model
    // reads and registrations.
    if ((dirtyFlags & 0xdfL) != 0) {
        // Each field mask is that field's bit plus 0x40 and 0x80. Example: an otherSize change
        // gives 0x1, which matches 0xc1, so only mboundView6 is rewritten.
        if ((dirtyFlags & 0xc1L) != 0) {
            ObservableField<String> otherSize = viewModel != null ? viewModel.otherSize : null;
            // Moves the slot 0 listener to the current view model's field; with a null view model,
            // null is registered and the text becomes null.
            updateRegistration(0, otherSize);
            viewModelOtherSize = otherSize != null ? otherSize.get() : null;
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // Slot 1 reads viewModel.sizeUnit, and its text goes to mboundView3.
            ObservableField<String> cacheSize = viewModel != null ? viewModel.sizeUnit : null;
            updateRegistration(1, cacheSize);
            viewModelCacheSize = cacheSize != null ? cacheSize.get() : null;
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            ObservableField<String> videoSize = viewModel != null ? viewModel.videoSize : null;
            updateRegistration(2, videoSize);
            viewModelVideoSize = videoSize != null ? videoSize.get() : null;
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // Slot 3 reads viewModel.sizeValue and feeds mboundView2; because it uses bit 0x8, it
            // is refreshed under mask 0xc8.
            ObservableField<String> totalSize = viewModel != null ? viewModel.sizeValue : null;
            updateRegistration(3, totalSize);
            viewModelTotalSize = totalSize != null ? totalSize.get() : null;
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            ObservableField<String> imageSize = viewModel != null ? viewModel.imageSize : null;
            updateRegistration(4, imageSize);
            viewModelImageSize = imageSize != null ? imageSize.get() : null;
        }
    }
    // With a null activity, null is what reaches Util.bindClick for both views.
    if ((dirtyFlags & 0xa0L) != 0) {
        Util.bindClick(this.mboundView1, activity, "back");
        Util.bindClick(this.mboundView7, activity, "clean");
    }
    // The text writes run in view order (2 to 6), not slot order, so each mask here must match the
    // one used when its value was read above.
    if ((dirtyFlags & 0xc8L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView2, viewModelTotalSize);
    }
    if ((dirtyFlags & 0xc2L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView3, viewModelCacheSize);
    }
    if ((dirtyFlags & 0xd0L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView4, viewModelImageSize);
    }
    if ((dirtyFlags & 0xc4L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView5, viewModelVideoSize);
    }
    if ((dirtyFlags & 0xc1L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView6, viewModelOtherSize);
    }
  }
}
