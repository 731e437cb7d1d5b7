/*
 * Loads the path of an ImageInfo into a single ShapeImageView that is the layout's root.
 * setImageInfo and invalidateAll set bits in mDirtyFlags under a lock on this and request a
 * rebind. executeBindings later takes and clears those bits and passes the path to
 * BindUtil.loadImage when bit 0x1 (new ImageInfo) or 0x2 (full refresh) is set. A null ImageInfo
 * yields a null path.
 */
package com.caldetra.image.processing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdapterCleanImageBindingImpl extends AdapterCleanImageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.tortazo.databinding.widget.ShapeImageView mboundView0;

    public AdapterCleanImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one view, the root at index 0, is mapped, hence the count of 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private AdapterCleanImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (com.tortazo.databinding.widget.ShapeImageView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first pass, so loadImage is called with a null path even if setImageInfo is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment clears the all-ones start value; 0x2 lies inside the 0x3 mask
                // that executeBindings tests.
                mDirtyFlags = 0x2L;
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
        // 2 is the id of the bound item variable
        if (2 == variableId) {
            setImageInfo((com.tortazo.utils.AndroidFileUtil.ImageInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageInfo(@Nullable com.tortazo.utils.AndroidFileUtil.ImageInfo ImageInfo) {
        // Written before the flag, so the pass that clears 0x1 reads this value.
        this.mImageInfo = ImageInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 2 matches the id setVariable accepts, so observers of that bindable property are told
        // the image changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits are taken and cleared together under the lock, so a setImageInfo racing with
            // this pass schedules another pass instead of being dropped.
            mDirtyFlags = 0;
        }
        com.tortazo.utils.AndroidFileUtil.ImageInfo imageInfo = mImageInfo;
        java.lang.String imageInfoPath = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (imageInfo != null) {
                    // read imageInfo.path
                    imageInfoPath = imageInfo.path;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on any pass with either bit set. Example: invalidateAll sets 0x2, and 0x2 & 0x3
            // = 0x2, so the image is loaded again from the current path.
            com.tortazo.image.BindUtil.loadImage(this.mboundView0, imageInfoPath);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
