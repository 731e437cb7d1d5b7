/*
 * Binds the angle measuring screen to a MeasuringAngleActivity. The activity's angleText
 * observable string is shown with a degree sign in textView0, and the activity is handed to the
 * back image's click binding and to the GonioView. setActivity and changes to that observable set
 * bits in mDirtyFlags and request a rebind. executeBindings reads and clears the bits and updates
 * only the affected views.
 */
package com.caldetra.image.processing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldetra.image.processing.R;

public class ActivityMeasuringAngleBindingImpl extends ActivityMeasuringAngleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 7 are found by id and slots 0 to 3 come from binding tags, giving the 8 slots
        // requested from mapBindings. Slot 6 (id gonioView) becomes the public circleView and slot
        // 5 (id textView) the public angleText, while the private gonioView field is slot 2.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout, 4);
        sViewsWithIds.put(R.id.textView, 5);
        sViewsWithIds.put(R.id.gonioView, 6);
        sViewsWithIds.put(R.id.cameraView, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView backImage;
    @NonNull
    private final com.caldetra.image.processing.widget.GonioView gonioView;
    @NonNull
    private final android.widget.TextView textView0;

    // General Methods
    public ActivityMeasuringAngleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMeasuringAngleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is registered: slot 0, for activity.angleText.
        super(bindingComponent, root, 1
            , (com.caldetra.image.processing.widget.CircleViewGroup) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            , (com.atech.glcamera.views.CameraView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backImage = (android.widget.ImageView) bindings[1];
        this.backImage.setTag(null);
        this.gonioView = (com.caldetra.image.processing.widget.GonioView) bindings[2];
        this.gonioView.setTag(null);
        this.textView0 = (android.widget.TextView) bindings[3];
        this.textView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 matches both masks 0x7 and 0x6, so the first pass sets the text, the
                // back click binding and the GonioView's activity.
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
            setActivity((com.caldetra.image.processing.ui.activities.MeasuringAngleActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.caldetra.image.processing.ui.activities.MeasuringAngleActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Bit 0x2 matches both masks, so a new activity refreshes the text and re-binds the
            // back click and the GonioView.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onAngleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onAngleChanged(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        // Only fieldId 0, reported when the ObservableField is set, marks bit 0x1. That bit
        // matches 0x7 but not 0x6, so a new angle string updates only textView0.
        if (fieldId == 0) {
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
            mDirtyFlags = 0;
        }
        com.caldetra.image.processing.ui.activities.MeasuringAngleActivity activity = this.activity;
        java.lang.String activityAngleGetActivityAngleJavaLangObject = null;
        androidx.databinding.ObservableField<java.lang.String> activityAngle = null;
        java.lang.String activityAngleJavaLangStringGetJavaLangString = null;

                // With a null activity the registration is cleared and the value read below stays
                // null.
                if ((dirtyFlags & 0x7L) != 0) {
                        if (activity != null) {
                            // read activity.angleText
                            activityAngle = activity.angleText;
                        }
                        updateRegistration(0, activityAngle);

                        // read activity.angle.get()
                        activityAngleGetActivityAngleJavaLangObject = (activityAngle != null) ? activityAngle.get() : null;
        // String concatenation turns a value of "45" into "45°" and a null value into "null°".
        activityAngleJavaLangStringGetJavaLangString = ((activityAngleGetActivityAngleJavaLangObject) + ("°"));
                }
        if ((dirtyFlags & 0x6L) != 0) {
        // Runs only when the activity changed or everything was invalidated; with a null activity,
        // both calls receive null.
        com.tortazo.click.Util.bindClick(backImage, activity, "back");
        gonioView.setActivity(activity);
        }
                if ((dirtyFlags & 0x7L) != 0) {

        // The text goes to textView0 (slot 3), not to the public angleText view.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView0, activityAngleJavaLangStringGetJavaLangString);
                }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): activity.angle
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}
