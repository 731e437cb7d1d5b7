/*
 * Connects a picture-frame screen's views to a PictureFrameShow object. The back and save views
 * get click handlers, and an ImageView shows the Bitmap held in the object's observable image
 * field. Each change sets a bit in mDirtyFlags under a lock, and requestRebind schedules a pass.
 * executeBindings then takes and clears the bits and updates only the views whose bits were set. A
 * change to the image value sets 0x1 through onFieldChange, setting a new PictureFrameShow sets
 * 0x2, and invalidateAll sets 0x4, which matches every mask and so refreshes everything.
 */
package com.caldetra.image.processing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldetra.image.processing.R;

public class ActivityPictureFrameShowBindingImpl extends ActivityPictureFrameShowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the container is looked up by id; mapBindings places it in slot 4, after the four
        // views the constructor reads from slots 0 to 3.
        sViewsWithIds.put(R.id.container, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView backButton;
    @NonNull
    private final android.widget.TextView saveButton;
    @NonNull
    private final android.widget.ImageView imageView;

    public ActivityPictureFrameShowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 5 must cover every slot the private constructor reads, indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPictureFrameShowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, matching the single registration id 0
        // used in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each mapped view's tag is cleared once it has been found; the root gets its own tag from
        // setRootTag.
        this.rootLayout.setTag(null);
        this.backButton = (android.widget.ImageView) bindings[1];
        this.backButton.setTag(null);
        this.saveButton = (android.widget.TextView) bindings[2];
        this.saveButton.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[3];
        this.imageView.setTag(null);
        setRootTag(root);
        // Forces a first full pass even before any PictureFrameShow is set; in that pass the
        // clicks are bound with null and the image is set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x4 alone already falls inside every mask in
                // executeBindings.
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
        // Only variable id 1 is accepted; any other id returns false so the caller knows nothing
        // was set.
        if (1 == variableId) {
            setPictureFrameShow((com.caldetra.image.processing.ui.activities.PictureFrameShow) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPictureFrameShow(@Nullable com.caldetra.image.processing.ui.activities.PictureFrameShow PictureFrameShow) {
        this.mPictureFrameShow = PictureFrameShow;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells property listeners that variable 1 changed, then schedules the pass that re-reads
        // the new object's image field.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onImageChanged((androidx.databinding.ObservableField<android.graphics.Bitmap>) object, fieldId);
        }
        return false;
    }
    private boolean onImageChanged(androidx.databinding.ObservableField<android.graphics.Bitmap> ImagemPictureFrameShow, int fieldId) {
        // Only fieldId 0 counts, which the ObservableField reports when its whole value changes;
        // returning true makes the base class request a rebind.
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
        // The bits are copied and cleared under the lock, so changes that arrive during the pass
        // set fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.Bitmap imagePictureFrameShowGet = null;
        com.caldetra.image.processing.ui.activities.PictureFrameShow pictureFrameShow = mPictureFrameShow;
        androidx.databinding.ObservableField<android.graphics.Bitmap> imagePictureFrameShow = null;

        // Any bit reads the image again: after 0x2 the field may belong to a new object, and after
        // 0x1 only its value is new.
        if ((dirtyFlags & 0x7L) != 0) {

                if (pictureFrameShow != null) {
                    // read pictureFrameShow.image
                    imagePictureFrameShow = pictureFrameShow.image;
                }
                // Registering null when there is no object or field drops the previous
                // registration, so an old object's image no longer triggers rebinds.
                updateRegistration(0, imagePictureFrameShow);

                if (imagePictureFrameShow != null) {
                    // read pictureFrameShow.image.get()
                    imagePictureFrameShowGet = imagePictureFrameShow.get();
                }
        }
        // Click bindings depend only on the object, so an image-only change skips them; for
        // example 0x1 & 0x6 is 0.
        if ((dirtyFlags & 0x6L) != 0) {

            com.tortazo.click.Util.bindClick(this.backButton, pictureFrameShow, "back");
            com.tortazo.click.Util.bindClick(this.saveButton, pictureFrameShow, "save");
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // When there is no object or no value, the Bitmap passed here is null.
            this.imageView.setImageBitmap(imagePictureFrameShowGet);
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pictureFrameShow.image
        flag 1 (0x2L): pictureFrameShow
        flag 2 (0x4L): null
    flag mapping end*/
}
