/*
 * Keeps the flashlight screen in step with a FlashlightActivity and its observable torch state.
 * setFlashlightActivity, invalidateAll and a change to the watched torch state each set a dirty
 * bit (0x2, 0x4 and 0x1) and ask for a rebind; executeBindings then takes the bits, rereads the
 * state and restyles three buttons so the one matching the state stands out. Click handlers are
 * rebound only when the activity changes or on full invalidation, not when the state alone
 * changes.
 */
package com.caldetra.image.processing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldetra.image.processing.BR;

public class ActivityFlashlightBindingImpl extends ActivityFlashlightBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, the five slots read in the constructor are the only views this binding
        // holds.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ActivityFlashlightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityFlashlightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers torchState as field 0; flickerButton comes from slot 3 and
        // illuminationButton from slot 2, so slot order differs from argument order.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.flickerButton.setTag(null);
        this.illuminationButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 instead of ORing it; since 0x4 lies in both masks 0x7 and 0x6, it
                // alone refreshes the styles and the click bindings.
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
        if (1 == variableId) {
            setFlashlightActivity((com.caldetra.image.processing.ui.activities.FlashlightActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFlashlightActivity(@Nullable com.caldetra.image.processing.ui.activities.FlashlightActivity FlashlightActivity) {
        this.mFlashlightActivity = FlashlightActivity;
        synchronized(this) {
            // 0x2 lies in mask 0x7 as well as 0x6, so a new activity also rereads and re-registers
            // its torchState.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the torchState registered in executeBindings; other ids return
                // false.
                return onChangeFlashlightActivityTorchState((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFlashlightActivityTorchState(androidx.databinding.ObservableInt FlashlightActivityTorchState, int fieldId) {
        // Any other fieldId returns false and leaves the dirty bits alone.
        if (fieldId == BR._all) {
            synchronized(this) {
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
            // Taking and clearing the flags under the lock means changes that arrive while the
            // views are updated set new bits for the next pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt FlashlightActivityTorchState = null;
        int FlashlightActivityTorchStateGet = 0;
        com.caldetra.image.processing.ui.activities.FlashlightActivity FlashlightActivity = mFlashlightActivity;
        boolean torchStateIsIllumination = false;
        boolean torchStateIsFlicker = false;
        boolean torchStateIsClosed = false;
        int flickerButtonBackground = 0;
        java.lang.String flickerButtonTextColor = null;
        int illuminationButtonBackground = 0;
        java.lang.String illuminationButtonTextColor = null;
        int mboundView4Background = 0;
        java.lang.String mboundView4TextColor = null;

        if ((dirtyFlags & 0x7L) != 0) {

                    if (FlashlightActivity != null) {
                        // read flashlightActivity.torchState
                        FlashlightActivityTorchState = FlashlightActivity.torchState;
                    }
                    // Registers whatever torchState the activity now holds, or null, so changes to
                    // the object currently held are the ones that set bit 0x1.
                    updateRegistration(0, FlashlightActivityTorchState);


                    // A null activity or null torchState leaves the value at 0, which counts as
                    // closed and highlights the close button.
                    if (FlashlightActivityTorchState != null) {
                        // read flashlightActivity.torchState.get()
                        FlashlightActivityTorchStateGet = FlashlightActivityTorchState.get();
                    }

                    // Only 0, 1 and 2 match a state; any other value, say 3, leaves all three
                    // flags false so every button gets the plain look, while a value of 2 makes
                    // only torchStateIsFlicker true.
                    torchStateIsIllumination = FlashlightActivityTorchStateGet == 1;
                    torchStateIsFlicker = FlashlightActivityTorchStateGet == 2;
                    torchStateIsClosed = FlashlightActivityTorchStateGet == 0;
                if((dirtyFlags & 0x7L) != 0) {
                    if(torchStateIsIllumination) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(torchStateIsFlicker) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(torchStateIsClosed) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x800L;
                    }
                }

                    // the button matching the current torch state gets the highlighted look
                    illuminationButtonBackground = torchStateIsIllumination ? 2131230856 : 2131230858;
                    flickerButtonBackground = torchStateIsFlicker ? 2131230856 : 2131230858;
                    // mboundView4 is the button whose click goes to "close", so it takes the
                    // highlighted text and background when the state is 0.
                    mboundView4TextColor = torchStateIsClosed ? "#ffffff" : "#000000";
                    mboundView4Background = torchStateIsClosed ? 2131230856 : 2131230858;
                    // With state 1, illuminationButton gets 2131230856 and "#ffffff" while the
                    // other two buttons get 2131230858 and "#000000".
                    illuminationButtonTextColor = torchStateIsIllumination ? "#ffffff" : "#000000";
                    flickerButtonTextColor = torchStateIsFlicker ? "#ffffff" : "#000000";
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Text colours go in as hex strings and backgrounds as the integers chosen above;
            // these calls run whenever any of bits 0x1, 0x2 or 0x4 is set.
            com.tortazo.databinding.BindData.textColorString(this.flickerButton, flickerButtonTextColor);
            com.tortazo.databinding.BindData.setBackground(this.flickerButton, flickerButtonBackground);
            com.tortazo.databinding.BindData.textColorString(this.illuminationButton, illuminationButtonTextColor);
            com.tortazo.databinding.BindData.setBackground(this.illuminationButton, illuminationButtonBackground);
            com.tortazo.databinding.BindData.textColorString(this.mboundView4, mboundView4TextColor);
            com.tortazo.databinding.BindData.setBackground(this.mboundView4, mboundView4Background);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Mask 0x6 leaves out the torchState bit, so a state change alone restyles the buttons
            // without rebinding their handlers; a null activity is passed through as the click
            // target.
            com.tortazo.click.Util.bindClick(this.flickerButton, FlashlightActivity, "flicker");
            com.tortazo.click.Util.bindClick(this.illuminationButton, FlashlightActivity, "illumination");
            com.tortazo.click.Util.bindClick(this.mboundView1, FlashlightActivity, "finish");
            com.tortazo.click.Util.bindClick(this.mboundView4, FlashlightActivity, "close");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): flashlightActivity.torchState
        flag 1 (0x2L): flashlightActivity
        flag 2 (0x4L): null
        flag 3 (0x8L), flag 11 (0x800L): flashlightActivity.torchState.get() == 0 is false
        flag 4 (0x10L), flag 12 (0x1000L): flashlightActivity.torchState.get() == 0 is true
        flag 5 (0x20L), flag 13 (0x2000L): flashlightActivity.torchState.get() == 2 is false
        flag 6 (0x40L), flag 14 (0x4000L): flashlightActivity.torchState.get() == 2 is true
        flag 7 (0x80L), flag 9 (0x200L): flashlightActivity.torchState.get() == 1 is false
        flag 8 (0x100L), flag 10 (0x400L): flashlightActivity.torchState.get() == 1 is true
    flag mapping end*/
}
