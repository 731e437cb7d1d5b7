/*
 * Binds a magnifying-glass screen layout to a MagnifyingGlassActivity. Ten TextViews form two rows
 * of five, and each row highlights the option whose index matches one of two ObservableInt fields
 * on the activity. A call to setActivity, or a change to either observable, sets bits in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits, reads the
 * activity fields, and pushes text colours and click bindings only to the views whose inputs
 * changed. The constructor ends with invalidateAll so that the first pass binds every view.
 */
package com.caldetra.image.processing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldetra.image.processing.R;

public class ActivityMagnifyingGlassBindingImpl extends ActivityMagnifyingGlassBinding  {

    /**
     * There are no included layouts. sViewsWithIds maps R.id.openGl to slot 11 of the bindings
     * array so mapBindings can find that view by id, while slots 0 to 10 are located through the
     * layout's binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.openGl, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * mboundView1 to mboundView5 form the row driven by activity.magnificationIndex (values 0 to
     * 4), and mboundView6 to mboundView10 form the row driven by activity.zoomIndex (values 0 to
     * 4). The digit in each name is its slot in the bindings array.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    // General Methods
    public ActivityMagnifyingGlassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for a 12-slot array, which covers the highest slot index 11, and hands
        // it to the private constructor that casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityMagnifyingGlassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots registered through updateRegistration: slot 0
        // for magnificationIndex and slot 1 for zoomIndex. Slot 11 of the array becomes the
        // OpenGLView held by the base class.
        super(bindingComponent, root, 2
            , (com.tortazo.special.effects.OpenGLView) bindings[11]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // setTag(null) clears the binding tag that mapBindings used to locate the view; the same
        // is done for every view below.
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // setRootTag marks the root so the binding can be found from it. invalidateAll then sets
        // bit 0x8 so the first executeBindings pass takes every branch.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags. Bit 0x8 alone matches all three masks used
                // later (0xd, 0xe and 0xc), which is enough to rebuild every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left by setActivity, an observable change or invalidateAll means
            // executeBindings has not yet consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one accepted, and its value must be a MagnifyingGlassActivity
        // or the cast throws ClassCastException. Any other id returns false without changing
        // state.
        if (1 == variableId) {
            setActivity((com.caldetra.image.processing.ui.activities.MagnifyingGlassActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.caldetra.image.processing.ui.activities.MagnifyingGlassActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x4 matches masks 0xd, 0xe and 0xc, so a new activity refreshes both rows and
            // the click bindings. notifyPropertyChanged uses the same id 1 that setVariable
            // accepts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 for
        // magnificationIndex and 1 for zoomIndex. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onZoomLevelChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onZoomIndexChanged((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onZoomLevelChanged(androidx.databinding.ObservableInt object, int fieldId) {
        // Only fieldId 0, which an ObservableInt reports when its value is set, marks bit 0x1.
        // Returning true makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }
    private boolean onZoomIndexChanged(androidx.databinding.ObservableInt object, int fieldId) {
        // Follows the same pattern for zoomIndex but marks bit 0x2, which only mask 0xe picks up,
        // so only mboundView6 to mboundView10 are recoloured.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
            return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldetra.image.processing.ui.activities.MagnifyingGlassActivity activity = this.mActivity;
        androidx.databinding.ObservableInt activityZoomLevel = null;
        androidx.databinding.ObservableInt activityZoomIndex = null;
        int zoomLevel = 0;
        int zoomIndex = 0;
        // text colour resources: the selected option gets 2131100078, the others 2131099681
        int glass110Color = 0;
        int glass115Color = 0;
        int glass120Color = 0;
        int glass130Color = 0;
        int glass150Color = 0;
        int glass10Color = 0;
        int glass15Color = 0;
        int glass20Color = 0;
        int glass30Color = 0;
        int glass50Color = 0;

        if ((dirtyFlags & 0xfL) != 0) {

                // Mask 0xd covers magnificationIndex (0x1), activity (0x4) and invalidateAll
                // (0x8). With a null activity, slot 0 is registered with null, zoomLevel stays 0,
                // and mboundView1 is shown as selected.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (activity != null) {
                            // read activity.magnificationIndex
                            activityZoomLevel = activity.magnificationIndex;
                        }
                        updateRegistration(0, activityZoomLevel);

                        // read activity.magnificationIndex.get()
                        if (activityZoomLevel != null) {
                            zoomLevel = activityZoomLevel.get();
                        }
                    // The higher bits ORed in here record which side of each comparison was taken.
                    // Every later test looks only at the low four bits, so these bits do not
                    // change which views are updated.
                    if ((dirtyFlags & 0xdL) != 0) {
                        dirtyFlags = (zoomLevel != 2) ? (dirtyFlags | 0x200L) : (dirtyFlags | 0x100L);
                    }
                    if ((dirtyFlags & 0xdL) != 0) {
                        dirtyFlags = (zoomLevel != 1) ? (dirtyFlags | 0x80000L) : (dirtyFlags | 0x40000L);
                    }
                    if ((dirtyFlags & 0xdL) != 0) {
                        dirtyFlags = (zoomLevel != 4) ? (dirtyFlags | 0x20L) : (dirtyFlags | 0x10L);
                    }
                    if ((dirtyFlags & 0xdL) != 0) {
                        dirtyFlags = (zoomLevel != 0) ? (dirtyFlags | 0x200000L) : (dirtyFlags | 0x100000L);
                    }
                    if ((dirtyFlags & 0xdL) != 0) {
                        dirtyFlags = (zoomLevel != 3) ? (dirtyFlags | 0x80L) : (dirtyFlags | 0x40L);
                    }
                    // At most one of the five comparisons can match. For example, zoomLevel 2
                    // gives glass120Color (mboundView3) 2131100078 and the other four 2131099681,
                    // while a value outside 0 to 4 gives all five 2131099681.
                    glass120Color = (zoomLevel != 2) ? 2131099681 : 2131100078;
                    glass115Color = (zoomLevel != 1) ? 2131099681 : 2131100078;
                    glass150Color = (zoomLevel != 4) ? 2131099681 : 2131100078;
                    glass110Color = (zoomLevel != 0) ? 2131099681 : 2131100078;
                    glass130Color = (zoomLevel != 3) ? 2131099681 : 2131100078;
                }

                // Mask 0xe covers zoomIndex (0x2), activity and invalidateAll. Index 0 maps to
                // mboundView6, up to index 4 on mboundView10.
                if ((dirtyFlags & 0xeL) != 0) {
                        if (activity != null) {
                            // read activity.zoomIndex
                            activityZoomIndex = activity.zoomIndex;
                        }
                        updateRegistration(1, activityZoomIndex);

                        // read activity.zoomIndex.get()
                        if (activityZoomIndex != null) {
                            zoomIndex = activityZoomIndex.get();
                        }
                    if ((dirtyFlags & 0xeL) != 0) {
                        dirtyFlags = (zoomIndex != 1) ? (dirtyFlags | 0x8000L) : (dirtyFlags | 0x4000L);
                    }
                    if ((dirtyFlags & 0xeL) != 0) {
                        dirtyFlags = (zoomIndex != 4) ? (dirtyFlags | 0x2000L) : (dirtyFlags | 0x1000L);
                    }
                    if ((dirtyFlags & 0xeL) != 0) {
                        dirtyFlags = (zoomIndex != 0) ? (dirtyFlags | 0x800000L) : (dirtyFlags | 0x400000L);
                    }
                    if ((dirtyFlags & 0xeL) != 0) {
                        dirtyFlags = (zoomIndex != 3) ? (dirtyFlags | 0x800L) : (dirtyFlags | 0x400L);
                    }
                    if ((dirtyFlags & 0xeL) != 0) {
                        dirtyFlags = (zoomIndex != 2) ? (dirtyFlags | 0x20000L) : (dirtyFlags | 0x10000L);
                    }
                    // For example, zoomIndex 4 sets glass50Color for mboundView10 to 2131100078,
                    // while mboundView6 to mboundView9 get 2131099681.
                    glass15Color = (zoomIndex != 1) ? 2131099681 : 2131100078;
                    glass50Color = (zoomIndex != 4) ? 2131099681 : 2131100078;
                    glass10Color = (zoomIndex != 0) ? 2131099681 : 2131100078;
                    glass20Color = (zoomIndex != 2) ? 2131099681 : 2131100078;
                    glass30Color = (zoomIndex != 3) ? 2131099681 : 2131100078;
                }
        }
            // Each colour local is written only under the same mask that guards its use here, so
            // the zero defaults above never reach BindData.textColor.
            if ((dirtyFlags & 0xdL) != 0) {

                com.tortazo.databinding.BindData.textColor(this.mboundView1, glass110Color);
                com.tortazo.databinding.BindData.textColor(this.mboundView2, glass115Color);
                com.tortazo.databinding.BindData.textColor(this.mboundView3, glass120Color);
                com.tortazo.databinding.BindData.textColor(this.mboundView4, glass130Color);
                com.tortazo.databinding.BindData.textColor(this.mboundView5, glass150Color);
            }
            // Click bindings depend only on the activity, so they are redone only for bit 0x4 or
            // 0x8. Each view is passed to Util.bindClick with the activity and a fixed string key.
            if ((dirtyFlags & 0xcL) != 0) {

    com.tortazo.click.Util.bindClick(mboundView1, activity, "glass110");
    com.tortazo.click.Util.bindClick(mboundView10, activity, "glass50");
    com.tortazo.click.Util.bindClick(mboundView2, activity, "glass115");
    com.tortazo.click.Util.bindClick(mboundView3, activity, "glass120");
    com.tortazo.click.Util.bindClick(mboundView4, activity, "glass130");
    com.tortazo.click.Util.bindClick(mboundView5, activity, "glass150");
    com.tortazo.click.Util.bindClick(mboundView6, activity, "glass10");
    com.tortazo.click.Util.bindClick(mboundView7, activity, "glass15");
    com.tortazo.click.Util.bindClick(mboundView8, activity, "glass20");
    com.tortazo.click.Util.bindClick(mboundView9, activity, "glass30");
            }
            if ((dirtyFlags & 0xeL) != 0) {

                com.tortazo.databinding.BindData.textColor(this.mboundView10, glass50Color);
                com.tortazo.databinding.BindData.textColor(this.mboundView6, glass10Color);
                com.tortazo.databinding.BindData.textColor(this.mboundView7, glass15Color);
                com.tortazo.databinding.BindData.textColor(this.mboundView8, glass20Color);
                com.tortazo.databinding.BindData.textColor(this.mboundView9, glass30Color);
            }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): activity.zoomLevel
        flag 1 (0x2L): activity.zoomIndex
        flag 2 (0x4L): activity
        flag 3 (0x8L): null
    flag mapping end*/
}
