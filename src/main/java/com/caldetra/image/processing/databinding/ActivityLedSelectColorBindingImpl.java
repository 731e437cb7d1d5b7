/*
 * Keeps the LED colour-selection screen's views in step with a LedSelectColorActivity's observable
 * fields, and carries the text in both directions. Seven observables (text, textSize, speed,
 * speedLabel, textSizeLabel, backgroundColor, textColor) are registered in local slots 0 to 6.
 * When one of them changes, onFieldChange sets its bit in mDirtyFlags and a rebind follows.
 * setActivity sets 0x80 and invalidateAll sets 0x100, and both bits are in every mask in
 * executeBindings. executeBindings takes and clears the flags under the lock, re-reads and
 * re-registers only the dirty observables, then writes only the matching views, while
 * editTextListener carries edits back into activity.text.
 */
package com.caldetra.image.processing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldetra.image.processing.BR;
import com.caldetra.image.processing.R;

public class ActivityLedSelectColorBindingImpl extends ActivityLedSelectColorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These three panels carry no binding expression, so mapBindings finds them by id and
        // stores them at slots 12, 13 and 14. The constructor passes those slots on as panelOne,
        // panelTwo and panelThree.
        sViewsWithIds.put(R.id.panel_one, 12);
        sViewsWithIds.put(R.id.panel_two, 13);
        sViewsWithIds.put(R.id.panel_three, 14);
    }
    // views
    @NonNull
    private final android.view.View viewTop;
    @NonNull
    private final android.widget.TextView confirmButton;
    @NonNull
    private final android.widget.TextView labelTwo;
    @NonNull
    private final android.widget.TextView labelThree;
    @NonNull
    private final com.tortazo.databinding.widget.ShapeViewGroup selectTextColorButton;
    @NonNull
    private final android.view.View backgroundColorView;
    @NonNull
    private final com.tortazo.databinding.widget.ShapeViewGroup selectBackgroundColorButton;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editTextListener = new androidx.databinding.InverseBindingListener() {
        // This is the reverse path of the two-way text binding: the EditText text is written into
        // activity.text. If the activity or text is null, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of Activity.text.get()
            //         is Activity.text.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
            // localize variables for thread safety
            // Activity
            com.caldetra.image.processing.ui.activities.LedSelectColorActivity Activity = mActivity;
            // Activity != null
            boolean ActivityJavaLangObjectNull = false;
            // Activity.text != null
            boolean ActivityInputTextJavaLangObjectNull = false;
            // Activity != null
            ActivityJavaLangObjectNull = (Activity) != (null);
            // Activity.text
            androidx.databinding.ObservableField<java.lang.String> ActivityInputText = null;

            if (ActivityJavaLangObjectNull) {
                ActivityInputText = Activity.text;

                ActivityInputTextJavaLangObjectNull = (ActivityInputText) != (null);
                if (ActivityInputTextJavaLangObjectNull) {




                    // set notifies the field's observers. Through the registration in slot 0 this
                    // reaches onChangeActivityInputText, which marks 0x1, so editText is written
                    // back with the value just typed on the next pass.
                    ActivityInputText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityLedSelectColorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots in all: tagged views fill 0 to 11 and the id-only panels fill 12 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityLedSelectColorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots this binding registers, which matches cases 0 to 6
        // in onFieldChange.
        super(bindingComponent, root, 7
            , (android.widget.EditText) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.SeekBar) bindings[3]
            , (android.widget.SeekBar) bindings[5]
            );
        this.editText.setTag(null);
        this.constraintLayout.setTag(null);
        this.imageView.setTag(null);
        this.viewTop = (android.view.View) bindings[10];
        this.viewTop.setTag(null);
        this.confirmButton = (android.widget.TextView) bindings[11];
        this.confirmButton.setTag(null);
        this.labelTwo = (android.widget.TextView) bindings[4];
        this.labelTwo.setTag(null);
        this.labelThree = (android.widget.TextView) bindings[6];
        this.labelThree.setTag(null);
        this.selectTextColorButton = (com.tortazo.databinding.widget.ShapeViewGroup) bindings[7];
        this.selectTextColorButton.setTag(null);
        this.backgroundColorView = (android.view.View) bindings[8];
        this.backgroundColorView.setTag(null);
        this.selectBackgroundColorButton = (com.tortazo.databinding.widget.ShapeViewGroup) bindings[9];
        this.selectBackgroundColorButton.setTag(null);
        this.seekBarOne.setTag(null);
        this.seekBarTwo.setTag(null);
        setRootTag(root);
        // Comes after every view field is assigned, because the rebind it requests reads all of
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x100 bit. Every mask in executeBindings contains it, so the next
                // pass re-reads all seven observables and rebinds every view. It also reinstalls
                // the EditText watcher, which no other bit triggers.
                mDirtyFlags = 0x100L;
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
        // Ids other than 1 are ignored and reported with false.
        boolean variableSet = true;
        // variable id 1: activity
        if (1 == variableId) {
            setActivity((com.caldetra.image.processing.ui.activities.LedSelectColorActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.caldetra.image.processing.ui.activities.LedSelectColorActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x80 is in every mask, so a new activity causes all seven observables to be
            // re-read and re-registered, and all click and seek listeners to be rebound.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. Returning true
        // makes the caller request a rebind, while false leaves the views as they are.
        switch (localFieldId) {
            case 0 :
                return onChangeActivityInputText((androidx.databinding.ObservableField) object, fieldId);
            case 1 :
                return onChangeActivitySeekBarOneProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeActivitySeekBarTwoProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeActivityLabelThreeText((androidx.databinding.ObservableField) object, fieldId);
            case 4 :
                return onChangeActivityLabelTwoText((androidx.databinding.ObservableField) object, fieldId);
            case 5 :
                return onChangeActivityBackgroundViewColor((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeActivityTopViewColor((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityInputText(androidx.databinding.ObservableField<java.lang.String> ActivityInputText, int fieldId) {
        // ObservableField and ObservableInt report their own changes with BR._all; any other field
        // id is ignored and no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }
    /**
     * Slot 1 holds activity.textSize, shown on seekBarOne, with bit 0x2. Example: textSize.set(20)
     * arrives here with BR._all and sets 0x2. In executeBindings only the 0x182 blocks match, so
     * textSize alone is re-read and only seekBarOne's progress becomes 20.
     */
    private boolean onChangeActivitySeekBarOneProgress(androidx.databinding.ObservableInt ActivitySeekBarOneProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
            return false;
    }
    /**
     * Slot 2 holds activity.speed, shown on seekBarTwo, with bit 0x4.
     */
    private boolean onChangeActivitySeekBarTwoProgress(androidx.databinding.ObservableInt ActivitySeekBarTwoProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
            return false;
    }
    /**
     * Slot 3 holds activity.speedLabel, shown in labelThree, with bit 0x8.
     */
    private boolean onChangeActivityLabelThreeText(androidx.databinding.ObservableField<java.lang.String> ActivityLabelThreeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
            return false;
    }
    /**
     * Slot 4 holds activity.textSizeLabel, shown in labelTwo, with bit 0x10.
     */
    private boolean onChangeActivityLabelTwoText(androidx.databinding.ObservableField<java.lang.String> ActivityLabelTwoText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
            return false;
    }
    /**
     * Slot 5 holds activity.backgroundColor, drawn as backgroundColorView's background, with bit
     * 0x20.
     */
    private boolean onChangeActivityBackgroundViewColor(androidx.databinding.ObservableInt ActivityBackgroundViewColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
            return false;
    }
    /**
     * Slot 6 holds activity.textColor, drawn as viewTop's background, with bit 0x40.
     */
    private boolean onChangeActivityTopViewColor(androidx.databinding.ObservableInt ActivityTopViewColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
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
            // Copying and then zeroing under the lock means changes that arrive during this pass
            // set new bits for the next pass instead of being cleared unseen.
            mDirtyFlags = 0;
        }
        java.lang.String activityInputTextGetValue = null;
        int activitySeekBarOneProgressGetValue = 0;
        int activitySeekBarTwoProgressGetValue = 0;
        java.lang.String activityLabelThreeTextGetValue = null;
        java.lang.String activityLabelTwoTextGetValue = null;
        int activityBackgroundViewColorGetValue = 0;
        int activityTopViewColorGetValue = 0;
        com.caldetra.image.processing.ui.activities.LedSelectColorActivity Activity = mActivity;
        androidx.databinding.ObservableField<java.lang.String> ActivityInputText = null;
        androidx.databinding.ObservableInt ActivitySeekBarOneProgress = null;
        androidx.databinding.ObservableInt ActivitySeekBarTwoProgress = null;
        androidx.databinding.ObservableField<java.lang.String> ActivityLabelThreeText = null;
        androidx.databinding.ObservableField<java.lang.String> ActivityLabelTwoText = null;
        androidx.databinding.ObservableInt ActivityBackgroundViewColor = null;
        androidx.databinding.ObservableInt ActivityTopViewColor = null;

        // 0x1ff is the union of all nine bits, so the read phase is skipped only when nothing is
        // dirty.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each mask is the observable's own bit plus 0x80 and 0x100. The value is therefore
            // re-read when it changed, when the activity was replaced, or on full invalidation.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (Activity != null) {
                        // read activity.text
                        ActivityInputText = Activity.text;
                    }
                    // Runs even when the field is null. Registering null drops the listener on the
                    // previous activity's field, so a replaced activity stops driving this view.
                    updateRegistration(0, ActivityInputText);

                    // With no activity or no field the value stays null, and null is written to
                    // editText.
                    if (ActivityInputText != null) {
                        // read activity.text.get()
                        activityInputTextGetValue = ActivityInputText.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (Activity != null) {
                        // read activity.textSize
                        ActivitySeekBarOneProgress = Activity.textSize;
                    }
                    updateRegistration(1, ActivitySeekBarOneProgress);

                    // Integer values fall back to 0 when the activity or its field is null, so the
                    // seek bars go to progress 0 and the colour views get colour 0.
                    if (ActivitySeekBarOneProgress != null) {
                        // read activity.textSize.get()
                        activitySeekBarOneProgressGetValue = ActivitySeekBarOneProgress.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (Activity != null) {
                        // read activity.speed
                        ActivitySeekBarTwoProgress = Activity.speed;
                    }
                    updateRegistration(2, ActivitySeekBarTwoProgress);

                    if (ActivitySeekBarTwoProgress != null) {
                        // read activity.speed.get()
                        activitySeekBarTwoProgressGetValue = ActivitySeekBarTwoProgress.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (Activity != null) {
                        // read activity.speedLabel
                        ActivityLabelThreeText = Activity.speedLabel;
                    }
                    updateRegistration(3, ActivityLabelThreeText);

                    if (ActivityLabelThreeText != null) {
                        // read activity.speedLabel.get()
                        activityLabelThreeTextGetValue = ActivityLabelThreeText.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (Activity != null) {
                        // read activity.textSizeLabel
                        ActivityLabelTwoText = Activity.textSizeLabel;
                    }
                    updateRegistration(4, ActivityLabelTwoText);

                    if (ActivityLabelTwoText != null) {
                        // read activity.textSizeLabel.get()
                        activityLabelTwoTextGetValue = ActivityLabelTwoText.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (Activity != null) {
                        // read activity.backgroundColor
                        ActivityBackgroundViewColor = Activity.backgroundColor;
                    }
                    updateRegistration(5, ActivityBackgroundViewColor);

                    if (ActivityBackgroundViewColor != null) {
                        // read activity.backgroundColor.get()
                        activityBackgroundViewColorGetValue = ActivityBackgroundViewColor.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (Activity != null) {
                        // read activity.textColor
                        ActivityTopViewColor = Activity.textColor;
                    }
                    updateRegistration(6, ActivityTopViewColor);

                    if (ActivityTopViewColor != null) {
                        // read activity.textColor.get()
                        activityTopViewColorGetValue = ActivityTopViewColor.get();
                    }
            }
        }
        // The write phase uses the same masks as the read phase, so a view is touched only when
        // its value was re-read above.
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, activityInputTextGetValue);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Installed only on full invalidation. The listener reads mActivity each time it
            // fires, so it keeps working after setActivity without being reinstalled.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, editTextListener);
        }
        // Runs when the activity is replaced or on full invalidation. With a null activity the
        // seek bars get a null listener, which removes any earlier one.
        if ((dirtyFlags & 0x180L) != 0) {

            com.tortazo.click.Util.bindClick(this.imageView, Activity, "back");
            com.tortazo.click.Util.bindClick(this.confirmButton, Activity, "confirm");
            com.tortazo.click.Util.bindClick(this.selectTextColorButton, Activity, "selectTextColor");
            com.tortazo.click.Util.bindClick(this.selectBackgroundColorButton, Activity, "selectBackgroundColor");
            // The activity itself is passed as the listener, so LedSelectColorActivity must
            // implement SeekBar.OnSeekBarChangeListener for this to compile.
            this.seekBarOne.setOnSeekBarChangeListener(Activity);
            this.seekBarTwo.setOnSeekBarChangeListener(Activity);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // textColor is applied here as viewTop's background, not as a text colour.
            com.tortazo.databinding.BindData.setBackground(this.viewTop, activityTopViewColorGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelTwo, activityLabelTwoTextGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelThree, activityLabelThreeTextGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            com.tortazo.databinding.BindData.setBackground(this.backgroundColorView, activityBackgroundViewColorGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // The progress binding is one-way: moves made by the user reach the activity only
            // through the seek bar listener set above.
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBarOne, activitySeekBarOneProgressGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBarTwo, activitySeekBarTwoProgressGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity.inputText
        flag 1 (0x2L): activity.seekBarOneProgress
        flag 2 (0x4L): activity.seekBarTwoProgress
        flag 3 (0x8L): activity.labelThreeText
        flag 4 (0x10L): activity.labelTwoText
        flag 5 (0x20L): activity.backgroundViewColor
        flag 6 (0x40L): activity.topViewColor
        flag 7 (0x80L): activity
        flag 8 (0x100L): null
    flag mapping end*/
}
