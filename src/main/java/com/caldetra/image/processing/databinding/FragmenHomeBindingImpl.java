/*
 * Binds a Home to a ConstraintLayout holding a RecyclerView of tabs and a ViewPager, and keeps the
 * pager page in step with the ObservableInt home.selectedTab. Three dirty bits track changes: 0x1
 * for the observed page index, 0x2 for a new home and 0x4 for a full refresh. executeBindings
 * re-registers local field 0 on the current selectedTab. A later set on that ObservableInt then
 * comes back through onFieldChange and onPageIndexChanged as bit 0x1, and the next pass moves only
 * the page. After construction every read and write of mDirtyFlags happens inside
 * synchronized(this).
 */
package com.caldetra.image.processing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.caldetra.image.processing.ui.adapters.HomeTab;
import com.caldetra.image.processing.ui.fragments.Home;
import com.tortazo.databinding.BindData;
import com.tortazo.databinding.ui.ViewPagerAdapter;
import com.tortazo.databinding.widget.RecyclerView;
import com.tortazo.databinding.widget.ViewPager;

public class FragmenHomeBindingImpl extends FragmenHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public FragmenHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmenHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves one observed slot, which executeBindings fills with
        // home.selectedTab.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
            , (ViewPager) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both the 0x6 and 0x7 masks, so a full refresh sets both
                // adapters and the page.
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
        if (4 == variableId) {
            setHome((Home) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHome(@Nullable Home home) {
        this.home = home;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is registered only with the selectedTab ObservableInt in executeBindings,
                // so this cast matches it.
                return onPageIndexChanged((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onPageIndexChanged(ObservableInt pageIndex, int fieldId) {
        switch (fieldId) {
            // ObservableInt reports a set with fieldId 0. Returning true after marking 0x1 tells
            // ViewDataBinding to schedule a rebind, while other field ids are ignored.
            case 0: {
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
        ObservableInt pageIndex = null;
        Home home = this.home;
        ViewPagerAdapter pagerAdapter = null;
        int pageIndexGet = 0;
        HomeTab tabAdapter = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (home != null) {
                    // read home.selectedTab
                    pageIndex = home.selectedTab;
                }
                // Done even when pageIndex is null, which drops any listener on a previous
                // selectedTab, so only the current home's index is observed.
                updateRegistration(0, pageIndex);


                if (pageIndex != null) {
                    // read home.selectedTab.get()
                    pageIndexGet = pageIndex.get();
                }
            // Adapters are re-read only for a new home or a full refresh.
            if((dirtyFlags & 0x6L) != 0) {

                    if (home != null) {
                        // read home.pagerAdapter
                        pagerAdapter = home.pagerAdapter;
                        // read home.tabAdapter
                        tabAdapter = home.tabAdapter;
                    }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.recyclerView.setAdapter(tabAdapter);
            this.viewPager.setAdapter(pagerAdapter);
        }
        // Worked example: after home.selectedTab.set(2) only 0x1 is dirty. 0x1 & 0x6 is 0, so the
        // adapters are left alone. 0x1 & 0x7 is 1, so the index is read again and BindData.setPage
        // receives 2.
        if ((dirtyFlags & 0x7L) != 0) {

            BindData.setPage(this.viewPager, pageIndexGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): home.selectedTab
        flag 1 (0x2L): home
        flag 2 (0x4L): null
    flag mapping end*/
}
