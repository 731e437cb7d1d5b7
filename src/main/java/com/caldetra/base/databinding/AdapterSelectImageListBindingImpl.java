/*
 * Concrete binding for the select-image list item. It maps the root ConstraintLayout and the
 * ShapeImageView and keeps a bit mask of pending changes. setImageInfo and invalidateAll set a bit
 * and request a rebind. executeBindings later reads and clears the mask under the object's lock,
 * and passes the ImageInfo's path to BindUtil.loadImage only when a relevant bit is set.
 */
package com.caldetra.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldetra.base.BindingIds;

public class AdapterSelectImageListBindingImpl extends AdapterSelectImageListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, every bound view is found by its binding
        // tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final com.tortazo.databinding.widget.ShapeImageView imageView;

    public AdapterSelectImageListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root layout and index 1 is the image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AdapterSelectImageListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the binding tags after mapping frees the views' tags for other use.
        this.rootLayout.setTag(null);
        this.imageView = (com.tortazo.databinding.widget.ShapeImageView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);
        // Forces a first bind, so loadImage runs even if setImageInfo is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR; the full-rebind bit already covers every other
                // bit.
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
        // Returns false for any other id, so the caller can tell that the variable does not belong
        // to this layout.
        if (BindingIds.imageInfo == variableId) {
            setImageInfo((com.tortazo.utils.AndroidFileUtil.ImageInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageInfo(@Nullable com.tortazo.utils.AndroidFileUtil.ImageInfo ImageInfo) {
        this.mImageInfo = ImageInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the binding are notified before the view update is scheduled.
        notifyPropertyChanged(BindingIds.imageInfo);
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
            // Snapshot and reset happen under the lock, so a setter that races with this pass sets
            // its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tortazo.utils.AndroidFileUtil.ImageInfo imageInfo = mImageInfo;
        java.lang.String androidDatabindingsStringImageInfoPath = null;

        // 0x3 covers imageInfo (0x1) and invalidateAll (0x2). For example, the constructor's 0x2
        // passes this check, so the first bind runs even with a null ImageInfo.
        if ((dirtyFlags & 0x3L) != 0) {

                if (imageInfo != null) {
                    // read imageInfo.path
                    androidDatabindingsStringImageInfoPath = imageInfo.path;
                }


            // A null ImageInfo reaches loadImage as a null path.
            com.tortazo.image.BindUtil.loadImage(this.imageView, androidDatabindingsStringImageInfoPath);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageInfo
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
