/*
 * Concrete binding for the camera screen: it feeds four ObservableInt fields of the activity to
 * the GL camera view and routes four image buttons' clicks to the activity. Each observable is
 * registered in a local slot from 0 to 3. When one notifies, onFieldChange sets the matching dirty
 * bit so a rebind follows. executeBindings takes and clears mDirtyFlags, re-reads only the values
 * whose masks match, and re-registers those observables, so replacing the activity moves the
 * listeners to the new activity.
 */
package com.caldetra.image.processing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.caldetra.image.processing.BR;
import com.caldetra.image.processing.R;
import com.caldetra.image.processing.ui.activities.CameraActivity;
import com.caldetra.base.widget.GLCameraView;
import com.tortazo.click.Util;

public class ActivityCameraBindingImpl extends ActivityCameraBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only the container lacks a binding tag; it is found by id and placed in slot 6.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // bits 0-3: observable fields of the activity, bit 4: activity variable, bit 5: full rebind
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView cameraButton;
    @NonNull
    private final ImageView backButton;
    @NonNull
    private final ImageView imageButton;
    @NonNull
    private final ImageView changeButton;

    public ActivityCameraBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: tagged views at 0 to 5 and the container at 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 matches the registration slots 0 to 3 used in executeBindings.
        super(bindingComponent, root, 4, (GLCameraView)bindings[2], (FrameLayout)bindings[6]);
        this.cameraView.setTag((Object)null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.backButton = (ImageView)bindings[1];
        this.backButton.setTag((Object)null);
        this.cameraButton = (ImageView)bindings[3];
        this.cameraButton.setTag((Object)null);
        this.imageButton = (ImageView)bindings[4];
        this.imageButton.setTag((Object)null);
        this.changeButton = (ImageView)bindings[5];
        this.changeButton.setTag((Object)null);
        this.setRootTag(root);
        // Overwrites the initial -1 flags with bit 5, so the first pass reads every field.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 5 (value 32) is part of every mask below (49, 50, 52, 56, 48 and 63), so setting
            // it alone forces a full pass.
            this.mDirtyFlags = 32L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id is ignored and reported with false.
        if (BR.activity == variableId) {
            this.setActivity((CameraActivity)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setActivity(@Nullable CameraActivity activity) {
        this.activity = activity;
        synchronized(this) {
            // Bit 4 (value 16) is also part of every mask, because a new activity brings new
            // observables and new click targets.
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is captureTrigger, 1 is
        // changeCameraTrigger, 2 is placeholderVisibility and 3 is captureFailureTrigger.
        switch(localFieldId) {
            case 0:
                return this.onChangeActivityCameraClicks((ObservableInt)object, fieldId);
            case 1:
                return this.onChangeActivityChangeClicks((ObservableInt)object, fieldId);
            case 2:
                return this.onChangeActivityPlaceholderVisibility((ObservableInt)object, fieldId);
            case 3:
                return this.onChangeActivityPhotoFailures((ObservableInt)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeActivityCameraClicks(ObservableInt ActivityCameraClicks, int fieldId) {
        // ObservableInt reports a value change with field id BR._all; only that case sets bit 0
        // and returns true, which requests a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeActivityChangeClicks(ObservableInt ActivityChangeClicks, int fieldId) {
        // Same pattern for slot 1, which sets bit 1 (value 2).
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeActivityPlaceholderVisibility(ObservableInt ActivityPlaceholderVisibility, int fieldId) {
        // Slot 2 sets bit 2 (value 4), which drives the visibility update.
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeActivityPhotoFailures(ObservableInt ActivityPhotoFailures, int fieldId) {
        // Slot 3 sets bit 3 (value 8).
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Swapping under the lock means notifications that arrive during the bind set fresh bits
        // for the next pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        CameraActivity activity = this.activity;
        // These stay 0 when the activity or the field in question is null.
        int cameraClicksValue = 0;
        int changeClicksValue = 0;
        int placeholderVisibilityValue = 0;
        int photoFailuresValue = 0;
        if ((63L & dirtyFlags) != 0L) {
            // Mask 49 is 32|16|1. For example, if only captureTrigger changed, the flags are 1:
            // 1&49 passes while 1&50, 1&52 and 1&56 are 0, so only this value is re-read and only
            // bindCameraClicks runs below.
            if ((dirtyFlags & 49L) != 0L) {
                ObservableInt cameraClicks = null;
                if (activity != null) {
                    cameraClicks = activity.captureTrigger;
                }

                // Registering a different observable moves the listener and registering null
                // clears the slot, so a replaced activity no longer drives this binding.
                this.updateRegistration(0, cameraClicks);
                if (cameraClicks != null) {
                    cameraClicksValue = cameraClicks.get();
                }
            }

            if ((dirtyFlags & 50L) != 0L) {
                ObservableInt changeClicks = null;
                if (activity != null) {
                    changeClicks = activity.changeCameraTrigger;
                }

                this.updateRegistration(1, changeClicks);
                if (changeClicks != null) {
                    changeClicksValue = changeClicks.get();
                }
            }

            // Mask 52 is 32|16|4.
            if ((dirtyFlags & 52L) != 0L) {
                ObservableInt placeholderVisibility = null;
                if (activity != null) {
                    placeholderVisibility = activity.placeholderVisibility;
                }

                this.updateRegistration(2, placeholderVisibility);
                if (placeholderVisibility != null) {
                    placeholderVisibilityValue = placeholderVisibility.get();
                }
            }

            if ((dirtyFlags & 56L) != 0L) {
                ObservableInt photoFailures = null;
                if (activity != null) {
                    photoFailures = activity.captureFailureTrigger;
                }

                this.updateRegistration(3, photoFailures);
                if (photoFailures != null) {
                    photoFailuresValue = photoFailures.get();
                }
            }
        }
        // With no activity the value stays 0, which is View.VISIBLE, so the camera view is shown.
        if ((dirtyFlags & 52L) != 0L){
            this.cameraView.setVisibility(placeholderVisibilityValue);
        }

        if ((dirtyFlags & 50L) != 0L) {
            GLCameraView.bindChangeClicks(this.cameraView, changeClicksValue);
        }

        if ((dirtyFlags & 56L) != 0L) {
            GLCameraView.bindPhotoFailures(this.cameraView, photoFailuresValue);
        }

        // Unlike the other GLCameraView calls, this one also passes the activity, which may be
        // null.
        if ((dirtyFlags & 49L) != 0L) {
            GLCameraView.bindCameraClicks(this.cameraView, activity, cameraClicksValue);
        }

        // Mask 48 is 32|16, so click targets are rebound only when the activity changes or on a
        // full rebind, never when an observable fires.
        if ((dirtyFlags & 48L) != 0L) {
            Util.bindClick(this.backButton, activity, "back");
            Util.bindClick(this.cameraButton, activity, "camera");
            Util.bindClick(this.imageButton, activity, "image");
            Util.bindClick(this.changeButton, activity, "change");
        }
    }

    static {
        sIncludes = null;
        // Slot 6 must match the cast of bindings[6] in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 6);
    }
}
