/*
 * Binds a LedActivity's plain fields to three views: the root ConstraintLayout's background, a
 * RollViewGroup and a TextView. setActivity and invalidateAll set bits in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under the lock, reads text,
 * backgroundColor and scrollInterval from the activity, and pushes them to the views. The activity
 * fields are plain values, not observables, so a change inside the activity shows only after
 * setActivity or invalidateAll is called again.
 */
package com.caldetra.image.processing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityLedBindingImpl extends ActivityLedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    public ActivityLedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array from the layout's tags: slot 0 is the root layout,
        // slot 1 the RollViewGroup and slot 2 the TextView. No included layouts or id-only views
        // are used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityLedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (com.tortazo.databinding.widget.RollViewGroup) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags that mapBindings read, leaving each view's tag free for other
        // uses.
        this.constraintLayout.setTag(null);
        this.rollViewGroup.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views get their initial values even before an activity
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only the 0x2 full-refresh bit; the 0x3 mask in
                // executeBindings covers it, so all three views are rewritten.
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
        // Returns false for any id other than 1, so the caller knows the variable does not belong
        // to this layout.
        boolean variableSet = true;
        // variable id 1: activity
        if (1 == variableId) {
            setActivity((com.caldetra.image.processing.ui.activities.LedActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.caldetra.image.processing.ui.activities.LedActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Example: setActivity(a) on a clean binding leaves mDirtyFlags at 0x1; 0x1 & 0x3 is
            // non-zero, so the next executeBindings copies a.text, a.backgroundColor and
            // a.scrollInterval into the views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
            // Copying and zeroing under the lock means a setActivity made during this pass sets
            // fresh bits for a later pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String activityText = null;
        com.caldetra.image.processing.ui.activities.LedActivity Activity = mActivity;
        int activityBackground = 0;
        int activityPlaySpeed = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null activity the defaults are written instead: background 0, speed 0 and
                // null text.
                if (Activity != null) {
                    // read activity.text
                    activityText = Activity.text;
                    // read activity.backgroundColor
                    activityBackground = Activity.backgroundColor;
                    // read activity.scrollInterval
                    activityPlaySpeed = Activity.scrollInterval;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.tortazo.databinding.BindData.setBackground(this.constraintLayout, activityBackground);
            com.tortazo.databinding.widget.RollViewGroup.play(this.rollViewGroup, 1, activityPlaySpeed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, activityText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
