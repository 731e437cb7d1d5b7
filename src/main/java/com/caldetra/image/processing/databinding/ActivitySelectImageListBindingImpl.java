/*
 * Connects an image-list selection screen to a SelectImageListActivity. It binds a click on the
 * back view and sets the RecyclerView's adapter from the activity. No observable fields are
 * registered, so only setActivity (bit 0x1) or invalidateAll (bit 0x2) mark work. executeBindings
 * takes and clears the bits and reapplies both bindings.
 */
package com.caldetra.image.processing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldetra.image.processing.R;

public class ActivitySelectImageListBindingImpl extends ActivitySelectImageListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The container is found by id into slot 3, after the views the constructor reads from
        // slots 0 to 2.
        sViewsWithIds.put(R.id.container, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView backButton;
    @NonNull
    private final com.tortazo.databinding.widget.RecyclerView recyclerView;

    public ActivitySelectImageListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 covers indices 0 to 3, all read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySelectImageListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (android.widget.ImageView) bindings[1];
        this.backButton.setTag(null);
        this.recyclerView = (com.tortazo.databinding.widget.RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // The first pass runs with no activity, binding the click to null and setting a null
        // adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, which lies inside the 0x3 mask used for all updates.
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
        // Variable id 1 is the only one accepted; any other returns false.
        if (1 == variableId) {
            setActivity((com.caldetra.image.processing.ui.activities.SelectImageListActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.caldetra.image.processing.ui.activities.SelectImageListActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Sets the activity bit, then notifies listeners and schedules a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so every change callback returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are read and cleared under the lock, so a change during the pass stays pending
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldetra.image.processing.ui.activities.SelectImageListActivity activity = mActivity;
        com.caldetra.image.processing.ui.adapters.SelectImageListAdapter activityAdapter = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // The adapter is read once per pass. A later assignment to the activity's field is
                // not observed and needs setActivity or invalidateAll to appear.
                if (activity != null) {
                    // read Activity.adapter
                    activityAdapter = activity.adapter;
                }
        }
        // Either bit triggers the full update, because both bindings depend only on the activity.
        if ((dirtyFlags & 0x3L) != 0) {

            com.tortazo.click.Util.bindClick(this.backButton, activity, "back");
            this.recyclerView.setAdapter(activityAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Activity
        flag 1 (0x2L): null
    flag mapping end*/
}
