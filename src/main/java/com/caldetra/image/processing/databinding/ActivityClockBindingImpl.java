/*
 * Keeps the clock screen's text views in step with a ClockActivity. setActivity, invalidateAll and
 * changes to the activity's observable timeText each set a bit in dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, then pushes only the strings whose bits were
 * set to the views. The observable is registered again on each pass that reads it, so a new
 * activity or a replaced field is listened to from then on.
 */
package com.caldetra.image.processing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.caldetra.image.processing.ui.activities.ClockActivity;
import com.tortazo.click.Util;

public class ActivityClockBindingImpl extends ActivityClockBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // bit 0 (0x1L): activity.timeText, bit 1 (0x2L): activity, bit 2 (0x4L): invalidate all
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final AppCompatImageView finishButton;
    @NonNull
    private final TextView timeText2;

    public ActivityClockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout is mapped into six slots, 0 to 5, and the private constructor casts each slot
        // to the view it expects there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityClockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared: the observable timeText, tracked as field 0 in
        // onFieldChange and updateRegistration.
        super(bindingComponent, root, 1
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.timeText.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.finishButton = (AppCompatImageView) bindings[1];
        this.finishButton.setTag(null);
        this.timeText2 = (TextView) bindings[5];
        this.timeText2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits rather than adding one, since 0x4 alone already passes both
                // the 0x6 and 0x7 masks in executeBindings.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setActivity((ClockActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable ClockActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Id 1 is the same variable id that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDataChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks bit 0x1 and returns true; that is the whole-value change an
     * ObservableField reports from set. Any other id is ignored.
     */
    private boolean onDataChanged(ObservableField<String> DataTimeText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ClockActivity activity = this.activity;
        ObservableField<String> dataTimeText = null;
        String timeTextGet = null;
        String dateTextGet = null;
        String statusTextGet = null;
        String timeText2Get = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (activity != null) {
                    dataTimeText = activity.timeText;
                }
                // Listens to field 0 on the current observable, or drops the old listener when it
                // is null, so later set calls reach onFieldChange.
                updateRegistration(0, dataTimeText);


                if (dataTimeText != null) {
                    timeText2Get = dataTimeText.get();
                }
        }
        // Mask 0x6 covers the activity and invalidate-all bits but not 0x1. For example, a
        // timeText change alone leaves 0x1, and 0x1 & 0x6 is 0, so only timeText2 is refreshed.
        if ((dirtyFlags & 0x6L) != 0) {
                if (activity != null) {
                    // With a null activity these three strings stay null, and the views are given
                    // null text.
                    timeTextGet = activity.lunarDateText;
                    dateTextGet = activity.dateText;
                    statusTextGet = activity.ganzhiText;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.timeText, timeTextGet);
            TextViewBindingAdapter.setText(this.dateText, dateTextGet);
            TextViewBindingAdapter.setText(this.statusText, statusTextGet);
            // Passes the button, the current activity (possibly null) and the name "finish" to
            // Util.bindClick whenever the activity is set again.
            Util.bindClick(this.finishButton, activity, "finish");
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.timeText2, timeText2Get);
        }
    }
}
