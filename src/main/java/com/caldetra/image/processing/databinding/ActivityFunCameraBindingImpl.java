/*
 * Connects the fun camera screen's views to a FunCameraActivity. Setting the activity, or a change
 * in its observed zoomLabel field, raises bits in mDirtyFlags and asks for a rebind.
 * executeBindings later reads and clears those bits to decide which views to update. Bit 0x1 marks
 * a zoomLabel change, 0x2 a new activity and 0x4 a full invalidation, and the constructor ends
 * with invalidateAll so the first pass updates every view. Flag reads and writes happen under the
 * instance lock, so setters and callbacks can mark work while a pass takes its snapshot.
 */
package com.caldetra.image.processing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldetra.image.processing.R;

public class ActivityFunCameraBindingImpl extends ActivityFunCameraBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids that need no binding expression to fixed slots in the bindings array, so
        // mapBindings places those views at indexes 8 to 12, after the tagged views at 0 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ml_header, 8);
        sViewsWithIds.put(R.id.filterSeekBar, 9);
        sViewsWithIds.put(R.id.flashGuideLine, 10);
        sViewsWithIds.put(R.id.captureGuideLine, 11);
        sViewsWithIds.put(R.id.previewImage, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView backImageView;
    @NonNull
    private final android.widget.TextView pictureButton;
    @NonNull
    private final android.widget.TextView videoButton;

    public ActivityFunCameraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen is the size of the bindings array, one slot for each index 0 to 12 that the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityFunCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding can register: local field id 0,
        // used for zoomLabel. The remaining arguments hand view slots to the base class's public
        // fields in its parameter order, so indexes and order must stay in step.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (com.tortazo.special.effects.OpenGLView) bindings[9]
            , (android.widget.SeekBar) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            );
        // Clearing the tags removes the layout markers that mapBindings used to find these views,
        // leaving each view's tag free for other use.
        this.captionText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backImageView = (android.widget.ImageView) bindings[1];
        this.backImageView.setTag(null);
        this.pictureButton = (android.widget.TextView) bindings[4];
        this.pictureButton.setTag(null);
        this.videoButton = (android.widget.TextView) bindings[5];
        this.videoButton.setTag(null);
        this.filterSeekBar.setTag(null);
        this.captureText.setTag(null);
        this.flashText.setTag(null);
        // Tags the root with this binding so a later bind on the same view can return it.
        setRootTag(root);
        // Marks everything dirty and asks for the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags. 0x4 alone passes both the 0x7 and 0x6 masks
                // in executeBindings, so every view is rebound.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean changes have been marked but executeBindings has not yet consumed
            // them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is handled here. Any other id returns false, so the caller can tell
        // the variable was not applied.
        if (1 == variableId) {
            setFunCameraActivity((com.caldetra.image.processing.ui.activities.FunCameraActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFunCameraActivity(@Nullable com.caldetra.image.processing.ui.activities.FunCameraActivity FunCameraActivity) {
        this.mFunCameraActivity = FunCameraActivity;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read zoomLabel from the new activity and rebind the
            // click keys and the seek bar listener.
            mDirtyFlags |= 0x2L;
        }
        // Tells property listeners on this binding that id 1 changed, the same id setVariable
        // accepts, and then schedules the pass.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the only observable registered, in executeBindings; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onFilterTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onFilterTextChanged(androidx.databinding.ObservableField<java.lang.String> FunCameraActivityFilterText, int fieldId) {
        // Field id 0 is what an ObservableField reports for a whole-value change. Only then is bit
        // 0x1 set and true returned, so a rebind follows.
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
            // Snapshot and clear under the lock, so marks made during the pass land in mDirtyFlags
            // for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String FunCameraActivityFilterTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> FunCameraActivityFilterText = null;
        com.caldetra.image.processing.ui.activities.FunCameraActivity FunCameraActivity = mFunCameraActivity;

        // Runs on any of the three bits. With no activity the field stays null, updateRegistration
        // drops any earlier listener, and the text becomes null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (FunCameraActivity != null) {
                    FunCameraActivityFilterText = FunCameraActivity.zoomLabel;
                }
                // Registers a listener on the activity's zoomLabel under local id 0, replacing one
                // left on an earlier instance, so later set calls reach onFieldChange.
                updateRegistration(0, FunCameraActivityFilterText);


                if (FunCameraActivityFilterText != null) {
                    FunCameraActivityFilterTextGet = FunCameraActivityFilterText.get();
                }
        }
        // Skipped when only a zoomLabel change is pending. Flags 0x1 & 0x6 == 0, so the listeners
        // stay as they are and only the text is updated.
        if ((dirtyFlags & 0x6L) != 0) {

            // Each call passes a view, the activity (null when none is set) and a string key to an
            // external click helper.
            com.tortazo.click.Util.bindClick(this.captionText, FunCameraActivity, "filter");
            com.tortazo.click.Util.bindClick(this.backImageView, FunCameraActivity, "back");
            com.tortazo.click.Util.bindClick(this.pictureButton, FunCameraActivity, "picture");
            com.tortazo.click.Util.bindClick(this.videoButton, FunCameraActivity, "video");
            // The activity itself is handed in as the seek bar listener, so FunCameraActivity has
            // to be a SeekBar.OnSeekBarChangeListener for this call to compile.
            this.filterSeekBar.setOnSeekBarChangeListener(FunCameraActivity);
            com.tortazo.click.Util.bindClick(this.captureText, FunCameraActivity, "switchCamera");
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The zoomLabel text is shown in flashText. The adapter's setText skips the update
            // when the new text equals the current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.flashText, FunCameraActivityFilterTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
