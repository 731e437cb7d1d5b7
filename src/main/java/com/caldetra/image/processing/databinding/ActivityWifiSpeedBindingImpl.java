/*
 * Binds the Wi-Fi speed screen to a `WifiSpeedActivity` and a `WifiSpeedViewModel`. The back
 * button's click goes to the activity, four text views show four observable string fields of the
 * view model, and the content container's top margin is set to the status bar height.
 * `mDirtyFlags` bits 0x1 to 0x8 mark changes in those four fields, 0x10 a new activity, 0x20 a new
 * view model and 0x40 a full invalidation. `executeBindings` reads and clears the bits, re-reads
 * and re-registers only the fields whose masks match, then updates the matching views.
 */
package com.caldetra.image.processing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityWifiSpeedBindingImpl extends ActivityWifiSpeedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These views have no binding tag, so they get fixed slots 7 to 16 in the bindings array;
        // the tagged views take slots 0 to 6.
        sViewsWithIds.put(com.caldetra.image.processing.R.id.speed_text, 7);
        sViewsWithIds.put(com.caldetra.image.processing.R.id.left_background, 8);
        sViewsWithIds.put(com.caldetra.image.processing.R.id.center_background, 9);
        sViewsWithIds.put(com.caldetra.image.processing.R.id.right_background, 10);
        sViewsWithIds.put(com.caldetra.image.processing.R.id.speed_animation1, 11);
        sViewsWithIds.put(com.caldetra.image.processing.R.id.speed_animation2, 12);
        sViewsWithIds.put(com.caldetra.image.processing.R.id.speed_animation3, 13);
        sViewsWithIds.put(com.caldetra.image.processing.R.id.speed_animation4, 14);
        sViewsWithIds.put(com.caldetra.image.processing.R.id.speed_animation5, 15);
        sViewsWithIds.put(com.caldetra.image.processing.R.id.speed_animation6, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView backButton;
    @NonNull
    private final android.widget.TextView firstValueText;
    @NonNull
    private final android.widget.TextView secondValueText;
    @NonNull
    private final android.widget.TextView thirdValueText;
    @NonNull
    private final android.widget.TextView fourthValueText;

    public ActivityWifiSpeedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the bindings array size, slots 0 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityWifiSpeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed local fields: slots 0 to 3 for `pingTime`, `settledSpeed`, `displaySpeed` and
        // `downloadSpeed`, as registered in `executeBindings`. `bindings[1]` is the content
        // container stored by the superclass.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (com.airbnb.lottie.LottieAnimationView) bindings[13]
            , (com.airbnb.lottie.LottieAnimationView) bindings[14]
            , (com.airbnb.lottie.LottieAnimationView) bindings[15]
            , (com.airbnb.lottie.LottieAnimationView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (android.widget.ImageView) bindings[2];
        this.backButton.setTag(null);
        this.firstValueText = (android.widget.TextView) bindings[3];
        this.firstValueText.setTag(null);
        this.secondValueText = (android.widget.TextView) bindings[4];
        this.secondValueText.setTag(null);
        this.thirdValueText = (android.widget.TextView) bindings[5];
        this.thirdValueText.setTag(null);
        this.fourthValueText = (android.widget.TextView) bindings[6];
        this.fourthValueText.setTag(null);
        // `contentContainer` was stored by the superclass constructor and is tagged in the layout,
        // so its tag is cleared here along with the others.
        this.contentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask in `executeBindings`. A full invalidation refreshes all
                // views, and it is the only case that sets the top margin.
                mDirtyFlags = 0x40L;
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
            // Variable id 1 is the activity and 6 is the view model. Any other id returns false.
            if (1 == variableId) {
                setActivity((com.caldetra.image.processing.ui.activities.WifiSpeedActivity) variable);
            }
            else if (6 == variableId) {
                setViewModel((com.caldetra.image.processing.viewmodel.WifiSpeedViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.caldetra.image.processing.ui.activities.WifiSpeedActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // 0x10 appears only in mask 0x50. A new activity rebinds the back button click without
            // re-reading any view model field.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.caldetra.image.processing.viewmodel.WifiSpeedViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x20 is in each of the four field masks (0x61, 0x62, 0x64, 0x68). A new view model
            // re-reads and re-registers all four fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // `localFieldId` is the registration slot: 0 `pingTime`, 1 `settledSpeed`, 2
        // `displaySpeed`, 3 `downloadSpeed`, matching the `updateRegistration` calls.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFirstValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSecondValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelThirdValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelFourthValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * Called for slot 0, which holds `pingTime`, whatever the method name says. `fieldId` 0 sets
     * bit 0x1.
     */
    private boolean onChangeViewModelFirstValue(androidx.databinding.ObservableField<java.lang.String> viewModelFirstValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Called for slot 1 (`settledSpeed`); sets bit 0x2.
     */
    private boolean onChangeViewModelSecondValue(androidx.databinding.ObservableField<java.lang.String> viewModelSecondValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Called for slot 2 (`displaySpeed`); sets bit 0x4.
     */
    private boolean onChangeViewModelThirdValue(androidx.databinding.ObservableField<java.lang.String> viewModelThirdValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Called for slot 3 (`downloadSpeed`); sets bit 0x8.
     */
    private boolean onChangeViewModelFourthValue(androidx.databinding.ObservableField<java.lang.String> viewModelFourthValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            // The bits are taken and cleared under the lock, so changes arriving during the update
            // are kept for the next pass.
            mDirtyFlags = 0;
        }
        com.caldetra.image.processing.ui.activities.WifiSpeedActivity activity = this.activity;
        com.caldetra.image.processing.viewmodel.WifiSpeedViewModel viewModel = this.viewModel;
        java.lang.String viewModelFirstValueGet = null;
        java.lang.String viewModelSecondValueGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSecondValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelThirdValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFourthValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelThirdValue1 = null;
        java.lang.String viewModelThirdValueGet = null;
        java.lang.String viewModelFourthValueGet = null;

        // 0x6f omits 0x10, so setting only the activity skips every view model read.
        if ((dirtyFlags & 0x6fL) != 0) {

                // For example, a `pingTime` change sets 0x1. 0x1 & 0x61 is nonzero, while 0x1 &
                // 0x62, 0x64 and 0x68 are zero, so only this block and `secondValueText` run.
                if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.pingTime
                        viewModelSecondValue = viewModel.pingTime;
                    }
                    // With a null view model, null is registered, dropping the previous listener.
                    // The text then receives null.
                    updateRegistration(0, viewModelSecondValue);

                    if (viewModelSecondValue != null) {
                        // read viewModel.pingTime.get()
                        viewModelSecondValueGet = viewModelSecondValue.get();
                    }
                }
                if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.settledSpeed
                        viewModelThirdValue = viewModel.settledSpeed;
                    }
                    updateRegistration(1, viewModelThirdValue);

                    if (viewModelThirdValue != null) {
                        // read viewModel.settledSpeed.get()
                        viewModelThirdValueGet = viewModelThirdValue.get();
                    }
                }
                if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.displaySpeed
                        viewModelFourthValue = viewModel.displaySpeed;
                    }
                    updateRegistration(2, viewModelFourthValue);

                    if (viewModelFourthValue != null) {
                        // read viewModel.displaySpeed.get()
                        viewModelFourthValueGet = viewModelFourthValue.get();
                    }
                }
                // The `downloadSpeed` value ends up in `viewModelFirstValueGet`, which
                // `thirdValueText` shows.
                if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.downloadSpeed
                        viewModelThirdValue1 = viewModel.downloadSpeed;
                    }
                    updateRegistration(3, viewModelThirdValue1);

                    if (viewModelThirdValue1 != null) {
                        // read viewModel.downloadSpeed.get()
                        viewModelFirstValueGet = viewModelThirdValue1.get();
                    }
                }
        }
        // 0x50 is the full invalidation or a new activity.
        if ((dirtyFlags & 0x50L) != 0) {

            com.tortazo.click.Util.bindClick(this.backButton, activity, "back");
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // `firstValueText` shows `displaySpeed` (slot 2, bit 0x4).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstValueText, viewModelFourthValueGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // `secondValueText` shows `pingTime` (slot 0, bit 0x1).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondValueText, viewModelSecondValueGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // `thirdValueText` shows `downloadSpeed` (slot 3, bit 0x8).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdValueText, viewModelFirstValueGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // `fourthValueText` shows `settledSpeed` (slot 1, bit 0x2).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthValueText, viewModelThirdValueGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The status bar height is read only on a full invalidation. Later variable or field
            // changes do not update the margin.
            com.tortazo.databinding.BindData.setTopMargin(this.contentContainer, com.tortazo.screen.ScreenManager.getStatusBarHeight());
        }
    }
}
