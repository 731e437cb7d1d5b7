/*
 * Connects the filter screen's views to a FilterActivity. setFilterActivity and invalidateAll mark
 * a dirty bit and ask for a rebind, and executeBindings later takes and clears those bits under
 * the lock, reads the activity's adapter and pushes it and two click targets onto the views. Bit
 * 0x1 means a new activity and 0x2 a full invalidation. No observable fields are watched, so only
 * those two calls lead to a rebind.
 */
package com.caldetra.image.processing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldetra.image.processing.R;

public class ActivityFilterBindingImpl extends ActivityFilterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These two ids take slots 4 and 5 of the six-slot array handed to the constructor, which
        // is why frameLayout is read from bindings[4] and cameraView from bindings[5].
        sViewsWithIds.put(R.id.container_layout, 4);
        sViewsWithIds.put(R.id.cameraView, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ActivityFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.tortazo.special.effects.OpenGLView) bindings[5]
            , (com.tortazo.databinding.widget.RecyclerView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so a pending activity bit is dropped; 0x2 alone is
                // enough because every check in executeBindings uses mask 0x3.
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
        // Only variable id 1 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (1 == variableId) {
            setFilterActivity((com.caldetra.image.processing.ui.activities.FilterActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilterActivity(@Nullable com.caldetra.image.processing.ui.activities.FilterActivity FilterActivity) {
        this.mFilterActivity = FilterActivity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is ever registered, so no field change can mark
        // this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a setter that runs during the rebind
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldetra.image.processing.ui.adapters.FilterLUTAdapter FilterActivityAdapter = null;
        com.caldetra.image.processing.ui.activities.FilterActivity FilterActivity = mFilterActivity;

        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {

                    // A null activity leaves the adapter null, and that null is what the list
                    // receives.
                    if (FilterActivity != null) {
                        // read filterActivity.adapter
                        FilterActivityAdapter = FilterActivity.adapter;
                    }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Handlers are named by string: "finish" for the first image view and "picture" for
            // the text view, both on the current activity.
            com.tortazo.click.Util.bindClick(this.mboundView1, FilterActivity, "finish");
            com.tortazo.click.Util.bindClick(this.mboundView2, FilterActivity, "picture");
            this.recyclerView.setAdapter(FilterActivityAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): filterActivity
        flag 1 (0x2L): null
    flag mapping end*/
}
