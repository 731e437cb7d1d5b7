/*
 * Puts a WallpaperModel's image path and name onto a list item's ShapeImageView and TextView.
 * setWallpaper stores the model, sets dirty bit 0x1 and requests a rebind. executeBindings later
 * takes and clears the bits under the lock; when the model bit or the invalidateAll bit is set, it
 * reads the two fields and writes both views. The constructor maps three views by index and calls
 * invalidateAll, so the first pass runs even with no model and writes null to both views.
 */
package com.caldetra.image.processing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AdapterWallpaperBindingImpl extends AdapterWallpaperBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public AdapterWallpaperBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root layout, 1 the image view handed to the superclass, and 2 the
        // name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterWallpaperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (com.tortazo.databinding.widget.ShapeImageView) bindings[1]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone satisfies the 0x3 mask, so a single pass after construction or
                // invalidation rewrites both views.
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
        // Only id 2 is accepted; other ids return false and leave the binding unchanged.
        if (2 == variableId) {
            setWallpaper((com.caldetra.image.processing.models.WallpaperModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWallpaper(@Nullable com.caldetra.image.processing.models.WallpaperModel Wallpaper) {
        this.wallpaper = Wallpaper;
        synchronized(this) {
            // Only bit 0x1 is added, so a pending invalidateAll bit is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step, so a setWallpaper call during the pass marks
            // new bits for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldetra.image.processing.models.WallpaperModel wallpaper = this.wallpaper;
        java.lang.String wallpaperName = null;
        java.lang.String wallpaperImage = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves both values null, and those nulls are what the views
                // receive.
                if (wallpaper != null) {
                    // read wallpaper.name
                    wallpaperName = wallpaper.name;
                    // read wallpaper.image
                    wallpaperImage = wallpaper.image;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image path and the name always update together because both share the 0x3 mask.
            com.caldetra.image.processing.utils.FormatUtil.setImagePath(this.imageView, wallpaperImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, wallpaperName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): wallpaper
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
