/*
 * Concrete mirror-image binding: the constructor maps six view slots, passes the OpenGLView,
 * RecyclerView and FrameLayout to the base class, keeps the root, image and text views, and
 * requests a first rebind. The setter sets dirty bit 0x1 and invalidateAll sets 0x2, both under
 * synchronized(this). executeBindings takes and clears the mask, reads the adapter from the
 * current activity and, on either bit, passes the activity to Util.bindClick for the image and
 * text views and installs the adapter on the RecyclerView. No observables are watched, so only
 * these two calls cause work.
 */
package com.caldetra.image.processing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldetra.image.processing.widget.opengl.OpenGLView;
import com.tortazo.click.Util;

public class ActivityMirrorImageBindingImpl extends ActivityMirrorImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 4 and 5; slots 0 to 3, the RecyclerView included, are located through
        // binding tags, which is why the RecyclerView's tag is cleared in the constructor.
        sViewsWithIds.put(2131296896, 4);
        sViewsWithIds.put(2131296692, 5);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ActivityMirrorImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 covers slot indices 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityMirrorImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is the OpenGLView, 3 the RecyclerView and 4 the FrameLayout; the order must match
        // the base constructor's parameters.
        super(bindingComponent, root, 0
                , (OpenGLView) bindings[5]
                , (com.tortazo.databinding.widget.RecyclerView) bindings[3]
                , (android.widget.FrameLayout) bindings[4]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // The RecyclerView is reachable only through the base class field, so its tag is cleared
        // here after super has assigned it.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the all-ones field initializer with 0x2 during construction.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 1, the id also sent to notifyPropertyChanged, is accepted; others return false.
        if (1 == variableId) {
            setMirrorImageActivity((com.caldetra.image.processing.ui.activities.MirrorImageActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMirrorImageActivity(@Nullable com.caldetra.image.processing.ui.activities.MirrorImageActivity MirrorImageActivity) {
        this.mMirrorImageActivity = MirrorImageActivity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Cleared inside the lock so a concurrent setter's bit survives for the next pass.
            mDirtyFlags = 0;
        }
        com.caldetra.image.processing.ui.activities.MirrorImageActivity mirrorImageActivity = mMirrorImageActivity;
        com.caldetra.image.processing.ui.adapters.MirrorImageAdapter mirrorImageActivityAdapter = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null activity leaves the adapter null, so setAdapter below receives null and
            // bindClick receives a null activity.
            if (mirrorImageActivity != null) {
                mirrorImageActivityAdapter = mirrorImageActivity.adapter;
            }
        }

        // Both blocks test the same 0x3 mask, so the adapter read above is always consumed here;
        // example: a setter call gives mask 0x1, 0x1 & 0x3 is 1, and both click bindings and the
        // adapter are refreshed.
        if ((dirtyFlags & 0x3L) != 0) {
            Util.bindClick(this.mboundView1, mirrorImageActivity, "finish");
            Util.bindClick(this.mboundView2, mirrorImageActivity, "save");
            this.recyclerView.setAdapter(mirrorImageActivityAdapter);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mirrorImageActivity
        flag 1 (0x2L): null
    flag mapping end*/
}
