/*
 * Keeps the add-app screen in step with HotAppAddActivity using three dirty bits: 0x2 for a new
 * activity, 0x4 for a full invalidate, and 0x1 for a change to the activity's currentPage
 * ObservableInt, which onChangeAddCount turns into a bit. executeBindings clears the bits under
 * the lock and registers currentPage again in observable slot 0 on every pass. Click handlers, the
 * pager adapter and the page listener are bound only under 0x6, while the text colours and the
 * pager page follow any of the three bits. The constructor's invalidateAll starts the first pass.
 */
package com.caldetra.image.processing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.caldetra.image.processing.BR;
import com.caldetra.image.processing.ui.activities.HotAppAddActivity;
import com.tortazo.click.Util;
import com.tortazo.databinding.BindData;
import com.tortazo.databinding.ui.ViewPagerAdapter;

/**
 * Binds HotAppAddActivity and also watches activity.currentPage, so a count change alone recolours
 * the two tabs and moves the pager.
 */
public class ActivityHotAppAddBindingImpl extends ActivityHotAppAddBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slot 5 is found by id. mapBindings finds the other five slots by their tags.
        sViewsWithIds.put(2131296896, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ActivityHotAppAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityHotAppAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field: slot 0 holds activity.currentPage, registered in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.unAddButton.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 on its own matches both the 0x6 and the 0x7 masks, so a full invalidate
                // rebinds every view.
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
            setActivity((HotAppAddActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable HotAppAddActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // 0x2 tells executeBindings to read the adapter again and redo the click and pager
            // wiring, not only the colours.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable. Changes reported on any other slot are
                // ignored.
                return onChangeAddCount((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddCount(androidx.databinding.ObservableInt AddCount, int fieldId) {
        switch (fieldId) {
            // An ObservableInt reports set() with BR._all. Returning true makes the base class
            // schedule a rebind. Any other field id is ignored.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        com.caldetra.image.processing.ui.activities.HotAppAddActivity activity = mActivity;
        // These defaults are used when activity or currentPage is null: no adapter, page 0, and
        // colours worked out from a count of 0.
        ViewPagerAdapter pagerAdapter = null;
        ObservableInt activityAddCount = null;
        int activityAddCountGet = 0;
        java.lang.String isAddTextColor = null;
        java.lang.String unAddTextColor = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // When only currentPage changed (0x1), pagerAdapter stays null. This is harmless
            // because setAdapter below runs only under 0x6.
            if ((dirtyFlags & 0x6L) != 0 && activity != null) {
                // read activity.pagerAdapter
                pagerAdapter = activity.pagerAdapter;
            }
            if (activity != null) {
                // read activity.currentPage
                activityAddCount = activity.currentPage;
            }
            // The registration runs on every pass, so a replaced currentPage object is watched in
            // place of the old one, and null leaves slot 0 unwatched.
            updateRegistration(0, activityAddCount);

            if (activityAddCount != null) {
                // read activity.currentPage.get()
                activityAddCountGet = activityAddCount.get();
            }

            // For example, with currentPage at 1, unAdd gets "#40000000", isAdd gets "#000000" and
            // the pager moves to page 1. With 2, both tabs get "#40000000".
            boolean activityAddCountNotZero = activityAddCountGet != 0;
            boolean activityAddCountNotOne = activityAddCountGet != 1;
            if ((dirtyFlags & 0x7L) != 0) {
                if (activityAddCountNotZero) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (activityAddCountNotOne) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // the "unAdd" tab is dimmed unless the count is 0, the "isAdd" tab unless it is 1
            unAddTextColor = ((activityAddCountNotZero) ? ("#40000000") : ("#000000"));
            isAddTextColor = ((activityAddCountNotOne) ? ("#40000000") : ("#000000"));
        }
        // A currentPage change alone skips this block, so clicks, adapter and listener are not
        // redone on every page change.
        if ((dirtyFlags & 0x6L) != 0) {
            Util.bindClick(this.mboundView1, activity, "finish");
            Util.bindClick(this.mboundView3, activity, "isAdd");
            Util.bindClick(this.unAddButton, activity, "unAdd");
            this.viewPager.setAdapter(pagerAdapter);
            BindData.addOnPageChangeListener(this.viewPager, activity);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindData.textColorString(this.mboundView3, isAddTextColor);
            BindData.textColorString(this.unAddButton, unAddTextColor);
            // The page passed here is 0 when activity or its currentPage is null.
            BindData.setPage(this.viewPager, activityAddCountGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity.currentPage
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
        flag 3 (0x8L): activity.currentPage.get() != 0 is false
        flag 4 (0x10L): activity.currentPage.get() != 0 is true
        flag 5 (0x20L): activity.currentPage.get() != 1 is false
        flag 6 (0x40L): activity.currentPage.get() != 1 is true
    flag mapping end*/
}
