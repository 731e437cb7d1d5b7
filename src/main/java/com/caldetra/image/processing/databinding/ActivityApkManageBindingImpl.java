/*
 * Binds the APK management layout to an ApkManageActivity. The activity's pager adapter and click
 * actions are set on the views, and two ObservableInts move the indicator's left margin and the
 * pager's current page. Changes only set bits in dirtyFlags; executeBindings copies and clears
 * them under the lock, then calls just the adapters whose masks match. Bits 0x1 and 0x2 track the
 * two observables, 0x4 the activity and 0x8 a full rebind.
 */
package com.caldetra.image.processing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortazo.click.Util;

public class ActivityApkManageBindingImpl extends ActivityApkManageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These two ids fill slots 6 and 7, which the constructor casts to headerView and
        // listContainer.
        sViewsWithIds.put(2131296371, 6);
        sViewsWithIds.put(2131296896, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView backButton;
    @NonNull
    private final android.widget.TextView apkButton;
    // dirty flag
    private  long dirtyFlags = -1L;

    public ActivityApkManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: root 0, backButton 1, installButton 2, apkButton 3, indicatorView 4, pager
        // 5, plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityApkManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: slot 0 tracks activity.indicatorOffset and slot 1 tracks
        // activity.currentPage.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        this.installButton.setTag(null);
        this.indicatorView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (android.widget.ImageView) bindings[1];
        this.backButton.setTag(null);
        this.apkButton = (android.widget.TextView) bindings[3];
        this.apkButton.setTag(null);
        this.pager.setTag(null);
        setRootTag(root);
        // Sets only the full-rebind bit, so the first pass reads everything and installs the
        // adapter and click bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 is enough because 0x8 passes every mask in executeBindings.
                dirtyFlags = 0x8L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted; other ids return false.
        if (1 == variableId) {
            setActivity((com.caldetra.image.processing.ui.activities.ApkManageActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.caldetra.image.processing.ui.activities.ApkManageActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Bit 0x4 lies in masks 0xc, 0xd and 0xe, so a new activity refreshes every view
            // binding.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the indicator offset and slot 1 the page, matching the
                // updateRegistration calls.
                return onChangeLeftMargin((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangePage((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of the whole observable
    private boolean onChangeLeftMargin(androidx.databinding.ObservableInt leftMargin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePage(androidx.databinding.ObservableInt page, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so updates made during the pass
        // schedule another one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The int results default to 0, so a null activity or observable hands 0 to setLeftMargin
        // and setPage.
        int androidxDatabindingViewDataBindingSafeUnboxLeftMarginGet = 0;
        androidx.databinding.ObservableInt leftMargin = null;
        com.caldetra.image.processing.ui.activities.ApkManageActivity activity = this.activity;
        androidx.databinding.ObservableInt page = null;
        int androidxDatabindingViewDataBindingSafeUnboxPageGet = 0;
        com.tortazo.databinding.ui.ViewPagerAdapter activityPagerAdapter = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = full rebind 0x8 | activity 0x4 | offset 0x1.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (activity != null) {
                        // read activity.leftMargin
                        leftMargin = activity.indicatorOffset;
                    }
                    // Registering null drops the old observable when the activity or its field is
                    // null.
                    updateRegistration(0, leftMargin);


                    if (leftMargin != null) {
                        // read activity.leftMargin.get()
                        androidxDatabindingViewDataBindingSafeUnboxLeftMarginGet = leftMargin.get();
                    }
            }
            // 0xe = 0x8 | 0x4 | page 0x2.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (activity != null) {
                        // read activity.page
                        page = activity.currentPage;
                    }
                    updateRegistration(1, page);


                    if (page != null) {
                        // read activity.page.get()
                        androidxDatabindingViewDataBindingSafeUnboxPageGet = page.get();
                    }
            }
            // pagerAdapter is a plain field, not an observable, so a new adapter on the same
            // activity is picked up only after setActivity or invalidateAll.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (activity != null) {
                        // read activity.pagerAdapter
                        activityPagerAdapter = activity.pagerAdapter;
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            Util.bindClick(this.installButton, activity, "install");
            Util.bindClick(this.backButton, activity, "back");
            Util.bindClick(this.apkButton, activity, "apk");
            // setAdapter runs before setPage later in this same pass, so on a full rebind the page
            // index applies to the newly set adapter.
            this.pager.setAdapter(activityPagerAdapter);
                com.tortazo.databinding.BindData.addOnPageChangeListener(this.pager, activity);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: currentPage.set marks 0x2; 0x2 & 0xd is zero, so the margin is skipped,
            // while 0x2 & 0xe is nonzero, so only setPage runs.
            com.tortazo.databinding.BindData.setLeftMargin(this.indicatorView, androidxDatabindingViewDataBindingSafeUnboxLeftMarginGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.tortazo.databinding.BindData.setPage(this.pager, androidxDatabindingViewDataBindingSafeUnboxPageGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): activity.leftMargin
        flag 1 (0x2L): activity.page
        flag 2 (0x4L): activity
        flag 3 (0x8L): full rebind
    flag mapping end*/
}
