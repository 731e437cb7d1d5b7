/*
 * Binds the image filter screen to an ImageFilterActivity. The constructor fills six slots through
 * mapBindings, gives the GL view, list and frame to the base class, and calls invalidateAll for
 * the first pass. setActivity and invalidateAll mark bits in mDirtyFlags and request a rebind.
 * executeBindings reads and clears those bits under the lock and, for either bit, binds the two
 * click targets to the activity and sets the list's adapter from the activity. Only those two
 * calls cause a pass.
 */
package com.caldetra.image.processing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldetra.image.processing.ui.activities.ImageFilterActivity;
import com.tortazo.click.Util;

public class ActivityImageFilterBindingImpl extends ActivityImageFilterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 and 5 are found by id, and slots 0 to 3 by their binding tags.
        sViewsWithIds.put(2131296896, 4);
        sViewsWithIds.put(2131296692, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ActivityImageFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityImageFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the field order: the GL view is slot 5, the list is slot 3
        // and the frame is slot 4.
        super(bindingComponent, root, 0
            , (com.caldetra.image.processing.widget.opengl.OpenGLView) bindings[5]
            , (com.tortazo.databinding.widget.RecyclerView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // mboundView3 is filled from slot 2, not slot 3. Slot 3 holds the list.
        this.mboundView3 = (android.widget.TextView) bindings[2];
        this.mboundView3.setTag(null);
        // The GL view and the frame are not cleared here because they were found by id, not by a
        // binding tag.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x2 bit matches the 0x3 mask, so the first pass runs even with no activity,
                // and the list then gets a null adapter.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true while any flag set by setActivity or invalidateAll has not yet been
            // consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 maps to the activity. Any other id returns false.
        if (1 == variableId) {
            setActivity((ImageFilterActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable ImageFilterActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers see the activity change before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared in one step, so a setActivity that arrives during
            // binding leaves a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldetra.image.processing.ui.activities.ImageFilterActivity activity = mActivity;
        com.caldetra.image.processing.ui.adapters.FilterLUTAdapter adapter = null;


        if ((dirtyFlags & 0x3L) != 0) {



                if (activity != null) {
                    // read activity.adapter
                    adapter = activity.adapter;
                }


            // These bindings run together with the adapter update whenever the activity changes or
            // everything is invalidated.
            Util.bindClick(this.mboundView1, activity, "finish");
            Util.bindClick(this.mboundView3, activity, "picture");
            this.recyclerView.setAdapter(adapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
