/*
 * Connects the doodle layout to a DoodleActivity and tracks no observable fields.
 * setDoodleActivity and invalidateAll set bits in dirtyFlags and request a rebind. executeBindings
 * takes and clears the bits and, if any were set, wires the finish button to the activity under
 * the name "finish".
 */
package com.caldetra.image.processing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldetra.image.processing.ui.activities.DoodleActivity;
import com.tortazo.click.Util;
import com.tortazo.special.effects.OpenGLView1;

public class ActivityDoodleBindingImpl extends ActivityDoodleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each listed view id maps to a slot, placing those views in slots 2, 3 and 4, which the
        // superclass receives.
        sViewsWithIds.put(2131296896, 2);
        sViewsWithIds.put(2131296630, 3);
        sViewsWithIds.put(2131296692, 4);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final AppCompatImageView finishButton;

    // bit 0 (0x1L): activity, bit 1 (0x2L): invalidate all
    private  long dirtyFlags = 0xffffffffffffffffL;

    public ActivityDoodleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root in 0, finish button in 1, and the id-mapped views in 2 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityDoodleBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot 3 becomes imageView, slot 4 drawingView and slot 2 container. Zero local fields
        // match the empty switch in onFieldChange.
        super(bindingComponent, root, 0
                    , (ImageView) bindings[3]
                    , (OpenGLView1) bindings[4]
                    , (FrameLayout) bindings[2]
            );

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.finishButton = (AppCompatImageView) bindings[1];
        this.finishButton.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit with the invalidate-all bit, which passes the 0x3 mask.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setDoodleActivity((DoodleActivity) variable); // It is ok for variable is null.
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDoodleActivity(@Nullable final DoodleActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a setter call during the pass leaves its bit for
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

    DoodleActivity activity = mActivity;
        // 0x3 covers both bits. Setting the activity (0x1) or invalidating (0x2) both rewire the
        // button, even to a null activity.
        if ((dirtyFlags & 0x3L) != 0) {
            Util.bindClick(this.finishButton, activity, "finish");
        }
    }
}
