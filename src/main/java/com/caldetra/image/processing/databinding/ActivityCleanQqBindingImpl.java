/*
 * Keeps a screen's views in step with its activity and view model. The constructor finds every
 * view once. After that, a bitmask in mDirtyFlags records what changed, and only the affected
 * views are refreshed on the next executeBindings pass. Setting the activity or the view model, or
 * a change in one of five observed string fields, ORs a bit into the mask and asks for a rebind.
 * executeBindings takes and clears the mask, re-reads only the flagged fields, moves its listeners
 * to the current field objects and writes five TextViews. The activity is passed to click wiring
 * for two views, and every access to the mask synchronizes on the binding.
 */
package com.caldetra.image.processing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldetra.image.processing.R;

public class ActivityCleanQqBindingImpl extends ActivityCleanQqBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Ids take slots 8 to 16, which
        // leaves slots 0 to 7 for the views that executeBindings writes to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout, 8);
        sViewsWithIds.put(R.id.backButton, 9);
        sViewsWithIds.put(R.id.freeAndCleanButton, 10);
        sViewsWithIds.put(R.id.firstIcon, 11);
        sViewsWithIds.put(R.id.firstDividerIcon, 12);
        sViewsWithIds.put(R.id.secondIcon, 13);
        sViewsWithIds.put(R.id.secondDividerIcon, 14);
        sViewsWithIds.put(R.id.fourthIcon, 15);
        sViewsWithIds.put(R.id.fourthDividerIcon, 16);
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

    public ActivityCleanQqBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the length of the bindings array, one entry for each slot from 0 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityCleanQqBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, matching the localFieldId values 0 to 4 handled in
        // onFieldChange. Slots 8 to 16 fill the public id fields.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            );
        // Slots 0 to 7 hold the views without ids that receive text and clicks. Each view's tag is
        // cleared once the view has been located.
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
        // Attaches this binding to the root view so that a later bind call on the same root can
        // find it.
        setRootTag(root);
        // Replaces the all-ones initial mask with the 0x80 bit alone. Every mask in
        // executeBindings includes that bit, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, which drops any finer bits; the 0x80 bit by itself already
        // selects every branch.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left in the mask means a pass is still owed. This holds from construction
            // until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1 and 6 are the ones the setters pass to notifyPropertyChanged. An object of the
        // wrong type fails the cast with ClassCastException. Any other id returns false, so the
        // caller learns this layout does not use it.
        if (1 == variableId) {
            setActivity((com.caldetra.image.processing.ui.activities.CleanQQActivity) variable);
        }
        else if (6 == variableId) {
            setViewModel((com.caldetra.image.processing.viewmodel.CleanQQViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.caldetra.image.processing.ui.activities.CleanQQActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // 0x20 is missing from the 0xdf guard in executeBindings, so a new activity reruns
            // only the click wiring and leaves the texts alone.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.caldetra.image.processing.viewmodel.CleanQQViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in all five field masks but not in 0xa0. A new view model therefore re-reads
            // and re-registers every field without touching the click wiring.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings; any
        // other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFirst((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSecond((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelThird((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelFourth((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelFifth((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFirst(androidx.databinding.ObservableField<java.lang.String> ViewModelFirst, int fieldId) {
        // fieldId 0 is the whole-value notice an ObservableField sends on set. Marking bit 0x1 and
        // returning true makes the base class schedule a rebind; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecond(androidx.databinding.ObservableField<java.lang.String> ViewModelSecond, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThird(androidx.databinding.ObservableField<java.lang.String> ViewModelThird, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFourth(androidx.databinding.ObservableField<java.lang.String> ViewModelFourth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFifth(androidx.databinding.ObservableField<java.lang.String> ViewModelFifth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock. A change that arrives while the views are
        // being written sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every read starts as null, so when there is no view model each flagged TextView gets
        // null text.
        java.lang.String viewModelThirdGet = null;
        com.caldetra.image.processing.ui.activities.CleanQQActivity activity = mActivity;
        androidx.databinding.ObservableField<java.lang.String> viewModelFourth = null;
        java.lang.String viewModelFourthGet = null;
        java.lang.String viewModelSecondGet = null;
        java.lang.String viewModelFirstGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSecond = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFifth = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFirst = null;
        java.lang.String viewModelFifthGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelThird = null;
        com.caldetra.image.processing.viewmodel.CleanQQViewModel viewModel = mViewModel;

        // 0xdf is every bit except 0x20, so when only the activity changed, no view model field is
        // read.
        if ((dirtyFlags & 0xdfL) != 0) {


            // 0xc1 is 0x80, 0x40 and 0x1. For example, after only otherSize changes, dirtyFlags is
            // 0x1: this block runs, the other four masks give 0, and only mboundView6 is
            // rewritten.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.first
                        viewModelFirst = viewModel.otherSize;
                    }
                    // Runs even when the field is null, so slot 0 always listens to the field
                    // object the current view model holds and stops following one that was
                    // replaced.
                    updateRegistration(0, viewModelFirst);

                    if (viewModelFirst != null) {
                        // read viewModel.first.get()
                        viewModelFirstGet = viewModelFirst.get();
                    }
            }

            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.second
                        viewModelSecond = viewModel.sizeUnit;
                    }
                    updateRegistration(1, viewModelSecond);

                    if (viewModelSecond != null) {
                        // read viewModel.second.get()
                        viewModelSecondGet = viewModelSecond.get();
                    }
            }



            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.third
                        viewModelThird = viewModel.videoSize;
                    }
                    updateRegistration(2, viewModelThird);

                    if (viewModelThird != null) {
                        // read viewModel.third.get()
                        viewModelThirdGet = viewModelThird.get();
                    }
            }



            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fourth
                        viewModelFourth = viewModel.sizeValue;
                    }
                    updateRegistration(3, viewModelFourth);

                    if (viewModelFourth != null) {
                        // read viewModel.fourth.get()
                        viewModelFourthGet = viewModelFourth.get();
                    }
            }



            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fifth
                        viewModelFifth = viewModel.pictureSize;
                    }
                    updateRegistration(4, viewModelFifth);

                    if (viewModelFifth != null) {
                        // read viewModel.fifth.get()
                        viewModelFifthGet = viewModelFifth.get();
                    }
            }
        }
        // 0xa0 is 0x80 plus 0x20. The activity goes to bindClick for mboundView1 with "back" and
        // for mboundView7 with "clean", on the first pass and after each setActivity.
        if ((dirtyFlags & 0xa0L) != 0) {

            com.tortazo.click.Util.bindClick(this.mboundView1, activity, "back");
            com.tortazo.click.Util.bindClick(this.mboundView7, activity, "clean");
        }
        // Text targets: mboundView2 shows sizeValue, mboundView3 sizeUnit, mboundView6 otherSize,
        // mboundView4 pictureSize and mboundView5 videoSize. Each is written only when its own
        // mask matches.
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelFourthGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelSecondGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelFirstGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelFifthGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelThirdGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.first
        flag 1 (0x2L): viewModel.second
        flag 2 (0x4L): viewModel.third
        flag 3 (0x8L): viewModel.fourth
        flag 4 (0x10L): viewModel.fifth
        flag 5 (0x20L): activity
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
