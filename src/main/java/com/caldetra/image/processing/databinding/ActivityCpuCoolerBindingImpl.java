/*
 * Connects the CPU cooler layout to a CpuCoolerActivity. The back button and the cooler button are
 * wired to the activity, and the list receives the activity's adapter. setCpuCoolerActivity and
 * invalidateAll set bits in dirtyFlags and request a rebind, and executeBindings clears them and
 * redoes all three bindings whenever any bit was set. No observable fields are tracked, so a later
 * change to the activity's adapter field is only picked up on the next pass.
 */
package com.caldetra.image.processing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldetra.image.processing.ui.activities.CpuCoolerActivity;
import com.caldetra.image.processing.ui.adapters.CpuCoolerAdapter;
import com.tortazo.click.Util;
import com.tortazo.databinding.widget.RecyclerView;

public class ActivityCpuCoolerBindingImpl extends ActivityCpuCoolerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each listed view id maps to a slot, placing those three views in slots 4, 5 and 6, which
        // the superclass receives as spacer, title and status.
        sViewsWithIds.put(2131296371, 4);
        sViewsWithIds.put(2131296878, 5);
        sViewsWithIds.put(2131296879, 6);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView backButton;
    @NonNull
    private final RecyclerView coolerList;
    @NonNull
    private final TextView coolerButton;

    // bit 0 (0x1L): activity, bit 1 (0x2L): invalidate all
    private  long dirtyFlags = 0xffffffffffffffffL;

    public ActivityCpuCoolerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: root in 0, back button in 1, list in 2, cooler button in 3, and the
        // id-mapped views in 4 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCpuCoolerBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                    , (View) bindings[4]
                    , (TextView) bindings[5]
                    , (TextView) bindings[6]
            );

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);
        this.coolerList = (RecyclerView) bindings[2];
        this.coolerList.setTag(null);
        this.coolerButton = (TextView) bindings[3];
        this.coolerButton.setTag(null);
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
            setCpuCoolerActivity((CpuCoolerActivity) variable); // It is ok for variable is null.
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCpuCoolerActivity(@Nullable final CpuCoolerActivity Activity) {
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
            // Copy and clear under the lock, so a setter call made during this pass leaves its bit
            // for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CpuCoolerActivity activity = mActivity;

        // The adapter is read only when a bit in 0x3 is set. With a null activity it is null, and
        // the list is then given a null adapter.
        CpuCoolerAdapter activityAdapter = (dirtyFlags & 0x3L) != 0 ? (activity != null ? activity.adapter : null) : null;



        // For example, after setCpuCoolerActivity the flags are 0x1, and 0x1 & 0x3 is 1, so both
        // clicks and the adapter are bound again.
        if ((dirtyFlags & 0x3L) != 0) {
                Util.bindClick(this.backButton, activity, "back");
        this.coolerList.setAdapter(activityAdapter);
            Util.bindClick(this.coolerButton, activity, "cooler");
        }
    }
}
