package com.caldetra.image.processing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldetra.image.processing.R;

/**
 * Binds a SelectVideoCleanActivity. There are no observable fields: flag 0x1 marks a new activity
 * and 0x2 marks a full invalidation.
 */
public class ActivitySelectVideoCleanBindingImpl extends ActivitySelectVideoCleanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The container is at index 5, within the size of 6 given to mapBindings.
        sViewsWithIds.put(R.id.container, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView backButton;
    @NonNull
    private final android.widget.TextView allButton;
    @NonNull
    private final com.tortazo.databinding.widget.RecyclerView recyclerView;
    @NonNull
    private final android.widget.TextView confirmButton;

    public ActivitySelectVideoCleanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySelectVideoCleanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing here is observed for changes.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (android.widget.ImageView) bindings[1];
        this.backButton.setTag(null);
        this.allButton = (android.widget.TextView) bindings[2];
        this.allButton.setTag(null);
        this.recyclerView = (com.tortazo.databinding.widget.RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.confirmButton = (android.widget.TextView) bindings[4];
        this.confirmButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, which alone passes the 0x3 mask, so every binding runs on the next
                // pass.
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
        // Only variable id 1 is accepted. Other ids return false.
        if (1 == variableId) {
            setActivity((com.caldetra.image.processing.ui.activities.SelectVideoCleanActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.caldetra.image.processing.ui.activities.SelectVideoCleanActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so this always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are swapped to zero under the lock before binding, so concurrent changes are not
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldetra.image.processing.ui.activities.SelectVideoCleanActivity activity = mActivity;
        com.caldetra.image.processing.ui.adapters.SelectImageCleanAdapter activityAdapter = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // The adapter is read only when the activity is set or the binding is invalidated.
                // Reassigning activity.adapter later does not reach the list until one of those
                // happens.
                if (activity != null) {
                    // read Activity.adapter
                    activityAdapter = activity.adapter;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.tortazo.click.Util.bindClick(this.backButton, activity, "back");
            com.tortazo.click.Util.bindClick(this.allButton, activity, "all");
            // A null activity passes a null adapter to the list.
            this.recyclerView.setAdapter(activityAdapter);
            com.tortazo.click.Util.bindClick(this.confirmButton, activity, "button");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Activity
        flag 1 (0x2L): null
    flag mapping end*/
}
