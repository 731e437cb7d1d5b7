/*
 * Binds a BoostSpeedActivity to its layout. The activity's ObservableLong totalSize goes through
 * FormatUtil.formatSize into one TextView, its adapter is set on a RecyclerView, and the activity
 * is handed to bindClick for two views with the strings back and boost. Three dirty bits drive the
 * updates: 0x1 for totalSize, 0x2 for the activity and 0x4 for a full refresh. The setters and the
 * field listener only set bits and request a rebind. executeBindings updates the text on any bit,
 * but redoes the adapter and clicks only on 0x2 or 0x4.
 */
package com.caldetra.image.processing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The bindings array has six slots: 0 to 4 are the tagged views kept here, and slot 5, from
 * sViewsWithIds, becomes overlayView in the superclass.
 */
public class ActivityBoostSpeedBindingImpl extends ActivityBoostSpeedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296371, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.tortazo.databinding.widget.RecyclerView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ActivityBoostSpeedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityBoostSpeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single registration of totalSize under id 0.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.tortazo.databinding.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 (0x4) is in both masks used by executeBindings, so it refreshes the text,
                // the adapter and both clicks.
                mDirtyFlags = 0x4L;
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
        // Only id 1 is handled, and it goes to setActivity; a value of another type fails the
        // cast, and any other id returns false.
        if (1 == variableId) {
            setActivity((com.caldetra.image.processing.ui.activities.BoostSpeedActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.caldetra.image.processing.ui.activities.BoostSpeedActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 1 is in both masks, so a new activity refreshes the text, the adapter and the
            // clicks.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 exists, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeActivityTotalSize((androidx.databinding.ObservableLong) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityTotalSize(androidx.databinding.ObservableLong ActivityTotalSize, int fieldId) {
        // Bit 0 is marked only when fieldId equals BR._all; other ids return false and cause no
        // rebind.
        if (fieldId == com.caldetra.image.processing.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing the mask inside the lock lets changes made during this pass set fresh bits for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long activityTotalSizeGet = 0L;
        java.lang.String activityTotalSizeText = null;
        androidx.databinding.ObservableLong activityTotalSize = null;
        com.caldetra.image.processing.ui.activities.BoostSpeedActivity activity = mActivity;
        com.caldetra.image.processing.ui.adapters.CpuCoolerAdapter adapter = null;

        // Any bit re-reads totalSize, because the text depends on both the field and the activity.
        // If the activity or its field is null, activityTotalSizeGet stays 0L and formatSize is
        // still called, so the view shows whatever formatSize(0) returns rather than null.
        if ((dirtyFlags & 0x7L) != 0) {


            if (activity != null) {
                // read Activity.totalSize
                activityTotalSize = activity.totalSize;
            }
            // Points listener slot 0 at the current activity's field, so later set calls on it
            // reach onFieldChange; a null activity registers null.
            updateRegistration(0, activityTotalSize);


            if (activityTotalSize != null) {
                // read Activity.totalSize.get()
                activityTotalSizeGet = activityTotalSize.get();
            }


            // read com.caldetra.image.processing.utils.FormatUtil.formatSize(Activity.totalSize.get())
            activityTotalSizeText = com.caldetra.image.processing.utils.FormatUtil.formatSize(activityTotalSizeGet);
        }
        // The adapter is read only when the activity changed or on a full refresh. A totalSize
        // change alone (0x1 & 0x6 is 0) keeps the adapter that is already set.
        if ((dirtyFlags & 0x6L) != 0) {

                if (activity != null) {
                    // read Activity.adapter
                    adapter = activity.adapter;
                }
        }
        // Example: after setActivity the mask is 0x2, so this block redoes the clicks and the
        // adapter, and the 0x7 block below also refreshes the text.
        if ((dirtyFlags & 0x6L) != 0) {

            com.tortazo.click.Util.bindClick(this.mboundView1, activity, "back");
            this.mboundView3.setAdapter(adapter);
            com.tortazo.click.Util.bindClick(this.mboundView4, activity, "boost");
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, activityTotalSizeText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity.totalSize
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}
