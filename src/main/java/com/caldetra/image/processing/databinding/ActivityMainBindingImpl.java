/*
 * Binds the main screen to a MainActivity. Two TextView tabs and a ViewPager follow the activity's
 * pageIndex observable, while the pager adapter and the tab click bindings follow the activity
 * itself. setActivity and pageIndex changes set bits in mDirtyFlags and request a rebind, and
 * executeBindings consumes those bits to decide which views to touch.
 */
package com.caldetra.image.processing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldetra.image.processing.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only frameLayout is found by id, in slot 4. Slots 0 to 3 (root, viewPager and the two
        // tabs) come from the layout's binding tags, which is why mapBindings is asked for 5
        // slots.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    // General Methods
    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is used: slot 0, for activity.pageIndex.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[4]
            , (com.tortazo.databinding.widget.ViewPager) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone matches both masks 0x7 and 0x6, so the first pass sets the
                // colours, page, click bindings and adapter.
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
        if (1 == variableId) {
            setActivity((com.caldetra.image.processing.ui.activities.MainActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.caldetra.image.processing.ui.activities.MainActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Bit 0x2 matches both masks, so a new activity re-reads pageIndex and replaces the
            // adapter and the click bindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onIndexChanged((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onIndexChanged(androidx.databinding.ObservableInt object, int fieldId) {
        // Only fieldId 0, reported when the ObservableInt is set, marks bit 0x1. That bit matches
        // 0x7 but not 0x6, so a page change recolours the tabs and moves the pager without
        // resetting the adapter.
        if (fieldId == 0) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tortazo.databinding.ui.ViewPagerAdapter activityPagerAdapter = null;
        androidx.databinding.ObservableInt activityPageIndex = null;
        com.caldetra.image.processing.ui.activities.MainActivity activity = this.activity;
        int activityPageIndex0 = 0;
        // text colour resources: the current page's tab gets 2131100078, the other 2131099681
        int page1Color = 0;
        int page2Color = 0;

        if ((dirtyFlags & 0x7L) != 0) {

                // The adapter is read only when the activity changed or everything was
                // invalidated. Otherwise activityPagerAdapter stays null, but in that case it is
                // not used below either.
                if ((dirtyFlags & 0x6L) != 0) {
                        if (activity != null) {
                            // read activity.pagerAdapter
                            activityPagerAdapter = activity.pagerAdapter;
                        }
                }

                        // pageIndex is read on every pass, since mask 0x7 has already matched.
                        // With a null activity the registration is cleared and the index stays 0,
                        // so the first tab looks selected and the pager is sent to page 0.
                        if (activity != null) {
                            // read activity.pageIndex
                            activityPageIndex = activity.pageIndex;
                        }
                        updateRegistration(0, activityPageIndex);

                        // read activity.pageIndex.get()
                        if (activityPageIndex != null) {
                            activityPageIndex0 = activityPageIndex.get();
                        }

                        // read (1) == (activity.pageIndex.get())
                        boolean onSecondPage = (activityPageIndex0) == (1);
                        // read (0) == (activity.pageIndex.get())
                        boolean onFirstPage = (activityPageIndex0) == (0);
                    // The extra bits record which branch each comparison took; later tests look
                    // only at the low three bits.
                    if ((dirtyFlags & 0x7L) != 0) {
                        dirtyFlags = onSecondPage ? (dirtyFlags | 0x10L) : (dirtyFlags | 0x8L);
                    }
                    if ((dirtyFlags & 0x7L) != 0) {
                        dirtyFlags = onFirstPage ? (dirtyFlags | 0x40L) : (dirtyFlags | 0x20L);
                    }
                    // For example, pageIndex 1 gives mboundView3 2131100078 and mboundView2
                    // 2131099681. Any value other than 0 or 1 gives both tabs 2131099681, while
                    // setPage still receives that value.
                    page2Color = onSecondPage ? 2131100078 : 2131099681;
                    page1Color = onFirstPage ? 2131100078 : 2131099681;
        }
            if ((dirtyFlags & 0x7L) != 0) {

                com.tortazo.databinding.BindData.textColor(this.mboundView2, page1Color);
                com.tortazo.databinding.BindData.textColor(this.mboundView3, page2Color);
        // Colour and page are updated together, so the highlighted tab and the shown page come
        // from the same index read.
        com.tortazo.databinding.BindData.setPage(this.viewPager, activityPageIndex0);
            }
                if ((dirtyFlags & 0x6L) != 0) {

        com.tortazo.click.Util.bindClick(mboundView2, activity, "page1");
        com.tortazo.click.Util.bindClick(mboundView3, activity, "page2");
        // With a null activity, the adapter passed here is null.
        this.viewPager.setAdapter(activityPagerAdapter);
                }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): activity.pageIndex
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}
