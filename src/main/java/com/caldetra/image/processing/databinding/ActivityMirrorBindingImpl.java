/*
 * Concrete mirror-screen binding: the constructor resolves five view slots with mapBindings, hands
 * the two id-located views to the base class, keeps the root, image and text views privately, and
 * schedules a first rebind. Dirty state lives in one long guarded by synchronized(this):
 * setMirrorActivity sets bit 0x1, invalidateAll sets 0x2, and executeBindings copies and clears
 * the mask before acting. Either bit makes executeBindings pass the current activity, which may be
 * null, to Util.bindClick for the image and text views; no observable fields are tracked.
 */
package com.caldetra.image.processing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tortazo.click.Util;

public class ActivityMirrorBindingImpl extends ActivityMirrorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots 3 and 4 of the bindings array; slots 0 to 2 are not listed here
        // and are located by mapBindings through the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296896, 3);
        sViewsWithIds.put(2131296698, 4);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ActivityMirrorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 must cover every slot index used here, 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityMirrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 becomes openGlView and slot 3 frameLayout, matching the sViewsWithIds entries; 0
        // local fields means no observable is watched.
        super(bindingComponent, root, 0
                , (com.tortazo.special.effects.OpenGLView) bindings[4]
                , (android.widget.FrameLayout) bindings[3]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so it can be fetched from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so during construction the all-ones initial mask is
            // replaced by 0x2 and only defined bits remain.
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
        // 1 is the same id passed to notifyPropertyChanged in setMirrorActivity; any other id
        // returns false without touching state.
        if (1 == variableId) {
            setMirrorActivity((com.caldetra.image.processing.ui.activities.MirrorActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMirrorActivity(@Nullable com.caldetra.image.processing.ui.activities.MirrorActivity MirrorActivity) {
        this.mMirrorActivity = MirrorActivity;
        synchronized (this) {
            // Bit 0x1 records the new activity, and because executeBindings tests 0x3 it rebinds
            // both click handlers.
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
            // Copying and zeroing under the lock means a setter racing with this method sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldetra.image.processing.ui.activities.MirrorActivity mirrorActivity = mMirrorActivity;

        // Example: after construction the mask is 0x2, after a setter it holds 0x1; 0x2 & 0x3 and
        // 0x1 & 0x3 are both nonzero, so both calls run.
        if ((dirtyFlags & 0x3L) != 0) {
            Util.bindClick(this.mboundView1, mirrorActivity, "finish");
            Util.bindClick(this.mboundView2, mirrorActivity, "picture");
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mirrorActivity
        flag 1 (0x2L): null
    flag mapping end*/
}
