/*
 * Concrete binding for the select-image-list screen: it routes the back button's click to the
 * bound activity and gives the recycler view that activity's adapter. Setters record changes as
 * bits in mDirtyFlags under the instance lock and request a rebind. executeBindings later takes
 * and clears those bits and pushes the values to the views. No observable fields are registered,
 * so work is triggered only by setting the activity or invalidating everything.
 */
package com.caldetra.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldetra.base.BindingIds;
import com.caldetra.base.R;
import com.caldetra.base.ui.activities.SelectImageListActivity;
import com.caldetra.base.ui.adapters.SelectImageListAdapter;
import com.tortazo.click.Util;
import com.tortazo.databinding.widget.RecyclerView;

public class ActivitySelectImageListBindingImpl extends ActivitySelectImageListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have no binding tag to slots in the bindings array; only the
     * container is listed, at slot 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // bit 0: activity variable, bit 1: full rebind
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView backButton;
    @NonNull
    private final RecyclerView recyclerView;

    public ActivitySelectImageListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings fills a 4-slot array, with tagged views at slots 0 to 2 and the container at
        // slot 3 through sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ActivitySelectImageListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout)bindings[3]);
        this.rootLayout = (ConstraintLayout)bindings[0];
        // The binding tags were only needed to find the views during mapping, so they are cleared
        // once each view is captured.
        this.rootLayout.setTag((Object)null);
        this.backButton = (ImageView)bindings[1];
        this.backButton.setTag((Object)null);
        this.recyclerView = (RecyclerView)bindings[2];
        this.recyclerView.setTag((Object)null);
        this.setRootTag(root);
        // Replaces the initial -1 flags with the full-rebind bit, so the first executeBindings
        // sets every view.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs; bit 1 (value 2) alone already passes the mask of 3 in
            // executeBindings.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BindingIds.activity is accepted; any other id leaves the binding unchanged and
        // returns false.
        boolean variableSet = true;
        if (BindingIds.activity == variableId) {
            this.setActivity((SelectImageListActivity)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setActivity(@Nullable SelectImageListActivity activity) {
        this.activity = activity;
        synchronized(this) {
            // Bit 0 (value 1) marks the activity as changed; the lock keeps this write from racing
            // with executeBindings clearing the flags.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BindingIds.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is ever registered and no field change
        // needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Reading and resetting the flags together means any change made during the bind survives
        // for the next pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        SelectImageListActivity activity = this.activity;
        SelectImageListAdapter adapter = null;
        // With a null activity, adapter stays null and null is what setAdapter receives.
        if ((dirtyFlags & 3L) != 0L && activity != null) {
            adapter = activity.adapter;
        }

        if ((dirtyFlags & 3L) != 0L) {
            Util.bindClick(this.backButton, activity, "back");
            this.recyclerView.setAdapter(adapter);
        }
    }

    static {
        sIncludes = null;
        // Built once per class; the slot number here must match the index cast in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 3);
    }
}
