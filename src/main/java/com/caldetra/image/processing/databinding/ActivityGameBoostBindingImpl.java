/*
 * Binds the game boost screen to a GameBoostActivity, watching six of its ObservableFields
 * (appIcon, pingValue, memoryLevel, pingLevel, appName, memoryUsage) under local ids 0 to 5. Each
 * field change sets one bit from 0x1 to 0x20, setActivity sets 0x40 and invalidateAll sets 0x80.
 * executeBindings snapshots these bits and re-reads and re-applies only the values whose own bit,
 * or one of the two global bits, is set. The back, boost and addGame click keys are rebound only
 * when the activity changes or everything is invalidated.
 */
package com.caldetra.image.processing.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.caldetra.image.processing.R;
import com.caldetra.image.processing.ui.activities.GameBoostActivity;
import com.tortazo.databinding.widget.ShapeViewGroup;

public class ActivityGameBoostBindingImpl extends ActivityGameBoostBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The header, four layouts and a text view get fixed slots 10 to 15, after the tagged views at
    // 0 to 9.
    sViewsWithIds.put(R.id.ml_header, 10);
    sViewsWithIds.put(R.id.ll_memory, 11);
    sViewsWithIds.put(R.id.ll_timer, 12);
    sViewsWithIds.put(R.id.ll_network, 13);
    sViewsWithIds.put(R.id.ll_ping, 14);
    sViewsWithIds.put(R.id.tv_app, 15);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final ImageView mboundView1;

  @NonNull
  private final TextView mboundView2;

  @NonNull
  private final TextView mboundView3;

  @NonNull
  private final TextView mboundView4;

  @NonNull
  private final TextView mboundView5;

  @NonNull
  private final TextView mboundView7;

  @NonNull
  private final ShapeViewGroup mboundView8;

  @NonNull
  private final LinearLayout mboundView9;

  public ActivityGameBoostBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Sixteen slots, one for each index 0 to 15 the constructor uses.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private ActivityGameBoostBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Six observable fields, one per local id 0 to 5. The public backImageView comes from slot 6,
    // while slot 1 is a separate ImageView that gets the back click.
    super(bindingComponent, root, 6, (android.widget.ImageView) bindings[6],
        (android.widget.LinearLayout) bindings[11], (android.widget.LinearLayout) bindings[12],
        (android.widget.LinearLayout) bindings[13], (android.widget.LinearLayout) bindings[14], (android.widget.TextView) bindings[15], (android.widget.FrameLayout) bindings[10]);
    this.backImageView.setTag(null);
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
    this.mboundView7 = (android.widget.TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (com.tortazo.databinding.widget.ShapeViewGroup) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (android.widget.LinearLayout) bindings[9];
    this.mboundView9.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x80 is in every mask in executeBindings (0xc1, 0xc0, 0xd0 and the rest), so the first
      // pass sets every view.
      mDirtyFlags = 0x80L;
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
      setActivity((GameBoostActivity) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setActivity(@Nullable GameBoostActivity Activity) {
    this.mActivity = Activity;
    synchronized (this) {
      // 0x40 is also in every mask, so a new activity re-reads all six fields and re-registers
      // listeners on the new instances.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids match the updateRegistration calls: 0 appIcon, 1 pingValue, 2 memoryLevel, 3
    // pingLevel, 4 appName, 5 memoryUsage. Each handler sets its own bit, from 0x1 to 0x20.
    switch (localFieldId) {
      case 0:
      return onIconChanged((ObservableField<Drawable>) object, fieldId);
      case 1:
      return onSecondTextChanged((ObservableField<java.lang.String>) object, fieldId);
      case 2:
      return onThirdTextChanged((ObservableField<java.lang.CharSequence>) object, fieldId);
      case 3:
      return onFirstTextChanged((ObservableField<java.lang.CharSequence>) object, fieldId);
      case 4:
      return onFourthTextChanged((ObservableField<java.lang.String>) object, fieldId);
      case 5:
      return onFifthTextChanged((ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }

  private boolean onIconChanged(ObservableField<Drawable> IconChanged, int fieldId) {
    // Field id 0 is the whole-value change an ObservableField reports. Any other property id
    // leaves the flags alone and returns false.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onSecondTextChanged(ObservableField<java.lang.String> SecondTextChanged,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onThirdTextChanged(ObservableField<java.lang.CharSequence> ThirdTextChanged,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onFirstTextChanged(ObservableField<java.lang.CharSequence> FirstTextChanged,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onFourthTextChanged(ObservableField<java.lang.String> FourthTextChanged,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onFifthTextChanged(ObservableField<java.lang.String> FifthTextChanged,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Snapshot and reset under the lock, so bits set while the views update stay for the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.graphics.drawable.Drawable iconIcon = null;
    java.lang.String secondTextSecond = null;
    java.lang.CharSequence thirdTextThird = null;
    java.lang.CharSequence firstTextFirst = null;
    androidx.databinding.ObservableField<java.lang.String> fourthTextFourth = null;
    androidx.databinding.ObservableField<java.lang.String> fifthTextFifth = null;
    com.caldetra.image.processing.ui.activities.GameBoostActivity activity = mActivity;
    androidx.databinding.ObservableField<android.graphics.drawable.Drawable> icon = null;
    java.lang.String fourthTextFourthGet = null;
    java.lang.String fifthTextFifthGet = null;
    androidx.databinding.ObservableField<java.lang.CharSequence> thirdText = null;
    androidx.databinding.ObservableField<java.lang.CharSequence> firstText = null;
    androidx.databinding.ObservableField<java.lang.String> secondText = null;

    // 0xff covers every bit in use, so a pass with nothing marked skips all the reads.
    if ((dirtyFlags & 0xffL) != 0) {

      // Each block re-reads only its own field. For example, after a memoryLevel change the flags
      // are 0x4, which matches 0xc4 but not 0xc1, 0xc2, 0xc8, 0xd0 or 0xe0, so only mboundView3 is
      // updated.
      if ((dirtyFlags & 0xc1L) != 0) {

        if (activity != null) {
          icon = activity.appIcon;
        }
        // Registering even a null field clears any listener left under id 0 on the previous
        // activity's field.
        updateRegistration(0, icon);


        if (icon != null) {
          iconIcon = icon.get();
        }
      }
      if ((dirtyFlags & 0xc2L) != 0) {

        if (activity != null) {
          secondText = activity.pingValue;
        }
        updateRegistration(1, secondText);


        if (secondText != null) {
          secondTextSecond = secondText.get();
        }
      }
      if ((dirtyFlags & 0xc4L) != 0) {

        if (activity != null) {
          thirdText = activity.memoryLevel;
        }
        updateRegistration(2, thirdText);


        if (thirdText != null) {
          thirdTextThird = thirdText.get();
        }
      }
      if ((dirtyFlags & 0xc8L) != 0) {

        if (activity != null) {
          firstText = activity.pingLevel;
        }
        updateRegistration(3, firstText);


        if (firstText != null) {
          firstTextFirst = firstText.get();
        }
      }
      if ((dirtyFlags & 0xd0L) != 0) {

        if (activity != null) {
          fourthTextFourth = activity.appName;
        }
        updateRegistration(4, fourthTextFourth);


        if (fourthTextFourth != null) {
          fourthTextFourthGet = fourthTextFourth.get();
        }
      }
      if ((dirtyFlags & 0xe0L) != 0) {

        if (activity != null) {
          fifthTextFifth = activity.memoryUsage;
        }
        updateRegistration(5, fifthTextFifth);


        if (fifthTextFifth != null) {
          fifthTextFifthGet = fifthTextFifth.get();
        }
      }
    }

    if ((dirtyFlags & 0xc1L) != 0) {

      // The appIcon drawable goes to backImageView, slot 6. A missing activity or field sets a
      // null drawable.
      this.backImageView.setImageDrawable(iconIcon);
    }
    if ((dirtyFlags & 0xc0L) != 0) {

      // With no activity, the helper is still called, with null as the target.
      com.tortazo.click.Util.bindClick(this.mboundView1, activity, "back");
      com.tortazo.click.Util.bindClick(this.mboundView8, activity, "boost");
      com.tortazo.click.Util.bindClick(this.mboundView9, activity, "addGame");
    }
    if ((dirtyFlags & 0xc8L) != 0) {

      // pingLevel is shown in mboundView2. The blocks below pair memoryLevel with mboundView3,
      // pingValue with mboundView4, memoryUsage with mboundView5 and appName with mboundView7.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, firstTextFirst);
    }
    if ((dirtyFlags & 0xc4L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, thirdTextThird);
    }
    if ((dirtyFlags & 0xc2L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, secondTextSecond);
    }
    if ((dirtyFlags & 0xe0L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, fifthTextFifthGet);
    }
    if ((dirtyFlags & 0xd0L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, fourthTextFourthGet);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
