package com.caldetra.image.processing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldetra.image.processing.BR;
import com.caldetra.image.processing.R;

/**
 * Binds the download-file-clean screen to a DownFileCleanActivity. Dirty bits are 0x1 for
 * selectedItem, 0x2 for pageSelection, 0x4 for the activity and 0x8 for a full invalidation.
 */
public class ActivityDownFileCleanBindingImpl extends ActivityDownFileCleanBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only container_layout is looked up by id, into slot 4. The other views are found through
        // their binding tags, which the constructor then clears.
        sViewsWithIds.put(R.id.container_layout, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ActivityDownFileCleanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, so the slots run from 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityDownFileCleanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable fields are tracked by local id: 0 for selectedItem and 1 for
        // pageSelection, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.tortazo.databinding.widget.RecyclerView) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.fileList.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask checked in executeBindings (0xd, 0xc, 0xe), so a full
                // invalidation reruns every group.
                mDirtyFlags = 0x8L;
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
        // Variable id 1 is the only one this layout accepts. Any other id returns false and
        // nothing is stored.
        if (1 == variableId) {
            setDownFileCleanActivity((com.caldetra.image.processing.ui.activities.DownFileCleanActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDownFileCleanActivity(@Nullable com.caldetra.image.processing.ui.activities.DownFileCleanActivity DownFileCleanActivity) {
        this.mActivity = DownFileCleanActivity;
        synchronized(this) {
            // Only the activity bit is set. Masks 0xd, 0xc and 0xe all contain 0x4, so a new
            // activity rereads selectedItem, both adapters and pageSelection.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDownFileCleanActivitySelectedItem((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeDownFileCleanActivityPageSelection((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDownFileCleanActivitySelectedItem(androidx.databinding.ObservableInt DownFileCleanActivitySelectedItem, int fieldId) {
        // Only BR._all is treated as a change. Any other field id returns false and schedules no
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDownFileCleanActivityPageSelection(androidx.databinding.ObservableInt DownFileCleanActivityPageSelection, int fieldId) {
        if (fieldId == BR._all) {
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
        // Flags are copied and cleared under the lock, so a change that arrives during binding
        // sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxDownFileCleanActivitySelectedItem = 0;
        androidx.databinding.ObservableInt DownFileCleanActivitySelectedItem = null;
        com.tortazo.databinding.ui.ViewPagerAdapter DownFileCleanActivityPagerAdapter = null;
        com.caldetra.image.processing.ui.activities.DownFileCleanActivity downFileCleanActivity = mActivity;
        com.caldetra.image.processing.ui.adapters.DownFileCleanAdapter DownFileCleanActivityAdapter = null;
        int DownFileCleanActivityPageSelectionGet = 0;
        androidx.databinding.ObservableInt DownFileCleanActivityPageSelection = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is selectedItem, activity and invalidation, so selectedItem is reread when its
            // value changes or the activity is replaced.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (downFileCleanActivity != null) {
                        // read downFileCleanActivity.selectedItem
                        DownFileCleanActivitySelectedItem = downFileCleanActivity.selectedItem;
                    }
                    // This runs even with null, so the listener on a previous ObservableInt is
                    // dropped when the activity or its field becomes null.
                    updateRegistration(0, DownFileCleanActivitySelectedItem);


                    // With a null activity or a null selectedItem the value stays 0, and the pager is
                    // set to page 0.
                    if (DownFileCleanActivitySelectedItem != null) {
                        // read downFileCleanActivity.selectedItem.get()
                        androidxDatabindingViewDataBindingSafeUnboxDownFileCleanActivitySelectedItem = DownFileCleanActivitySelectedItem.get();
                    }
            }
            // The adapters depend only on the activity (0x4) or a full invalidation (0x8). Changes
            // to selectedItem or pageSelection never reset them.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (downFileCleanActivity != null) {
                        // read downFileCleanActivity.adapter
                        DownFileCleanActivityAdapter = downFileCleanActivity.adapter;
                        // read downFileCleanActivity.pagerAdapter
                        DownFileCleanActivityPagerAdapter = downFileCleanActivity.pagerAdapter;
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (downFileCleanActivity != null) {
                        // read downFileCleanActivity.pageSelection
                        DownFileCleanActivityPageSelection = downFileCleanActivity.pageSelection;
                    }
                    updateRegistration(1, DownFileCleanActivityPageSelection);


                    if (DownFileCleanActivityPageSelection != null) {
                        // read downFileCleanActivity.pageSelection.get()
                        DownFileCleanActivityPageSelectionGet = DownFileCleanActivityPageSelection.get();
                    }
            }
        }
        // With a null activity, both adapters are set to null and the back click is bound to a
        // null target.
        if ((dirtyFlags & 0xcL) != 0) {

            com.tortazo.click.Util.bindClick(this.mboundView1, downFileCleanActivity, "back");
            this.fileList.setAdapter(DownFileCleanActivityAdapter);
            com.tortazo.databinding.BindData.addOnPageChangeListener(this.viewPager, downFileCleanActivity);
            this.viewPager.setAdapter(DownFileCleanActivityPagerAdapter);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The list scroll offset comes from pageSelection, while the pager page further down
            // comes from selectedItem.
            com.tortazo.databinding.widget.RecyclerView.scrollToOffset(this.fileList, DownFileCleanActivityPageSelectionGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.tortazo.databinding.BindData.setPage(this.viewPager, androidxDatabindingViewDataBindingSafeUnboxDownFileCleanActivitySelectedItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): downFileCleanActivity.selectedItem
        flag 1 (0x2L): downFileCleanActivity.pageSelection
        flag 2 (0x4L): downFileCleanActivity
        flag 3 (0x8L): null
    flag mapping end*/
}
