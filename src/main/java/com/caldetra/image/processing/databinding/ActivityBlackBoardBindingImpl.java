/*
 * Connects the activity_black_board layout to a BlackBoard object. The only binding it performs
 * passes that object, with the string finish, to com.tortazo.click.Util.bindClick for one image
 * view. No observable fields are registered, so rebinds come only from setBlackBoard and
 * invalidateAll, which set bits in mDirtyFlags and request a rebind. executeBindings then clears
 * the mask under the lock and redoes the click binding if either bit was set.
 */
package com.caldetra.image.processing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The bindings array has five slots: 0 and 1 are the tagged root and image view kept here, and 2
 * to 4 come from sViewsWithIds and become the superclass fields frameLayout, imageView and
 * openGLView.
 */
public class ActivityBlackBoardBindingImpl extends ActivityBlackBoardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296896, 2);
        sViewsWithIds.put(2131296630, 3);
        sViewsWithIds.put(2131296692, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;

    public ActivityBlackBoardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityBlackBoardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is ever passed to updateRegistration, which is
        // why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.tortazo.special.effects.OpenGLView1) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) stands for a full refresh; it is part of the 0x3 mask in
                // executeBindings and overwrites the all-ones start value of the mask.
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
        // Only id 1 is handled; any other id stores nothing and returns false.
        if (1 == variableId) {
            setBlackBoard((com.caldetra.image.processing.ui.activities.BlackBoard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBlackBoard(@Nullable com.caldetra.image.processing.ui.activities.BlackBoard BlackBoard) {
        this.mBlackBoard = BlackBoard;
        synchronized(this) {
            // Bit 0 marks the BlackBoard as replaced; with null, the next pass hands null to
            // bindClick.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change is ever marked here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldetra.image.processing.ui.activities.BlackBoard blackBoard = mBlackBoard;

        // Either bit triggers the click binding. An empty mask, such as a second pass with no new
        // changes, skips it.
        if ((dirtyFlags & 0x3L) != 0) {

                com.tortazo.click.Util.bindClick(this.mboundView1, blackBoard, "finish");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): blackBoard
        flag 1 (0x2L): null
    flag mapping end*/
}
