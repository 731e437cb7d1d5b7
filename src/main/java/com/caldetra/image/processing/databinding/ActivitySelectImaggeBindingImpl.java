/*
 * Concrete binding for the select-image activity layout. It wires the back and confirm buttons to
 * the SelectImageActivity, shows the activity's page text in the title, and gives the ViewPager
 * its adapter, page listener and current page. It watches two observables: the page text in slot 0
 * and the current page in slot 1. Their listeners, setActivity and invalidateAll set bits in a
 * four-bit mask and request a rebind. executeBindings snapshots the mask and checks it against
 * 0xd, 0xc and 0xe to refresh only the title, the pager setup or the page as needed.
 */
package com.caldetra.image.processing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldetra.image.processing.BR;
import com.caldetra.image.processing.R;
import com.tortazo.click.Util;
import com.tortazo.databinding.ui.ViewPagerAdapter;

public class ActivitySelectImaggeBindingImpl extends ActivitySelectImaggeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // frame_layout has no binding tag, so its id is mapped to slot 5, after the tagged views 0
        // to 4.
        sViewsWithIds.put(R.id.frame_layout, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView backButton;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView confirmButton;

    public ActivitySelectImaggeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root 0, back 1, title 2, confirm 3, pager 4, frame layout 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySelectImaggeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots, 0 for the page text and 1 for the current page; the frame layout
        // and pager are handed to the base class.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (android.widget.ImageView) bindings[1];
        this.backButton.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.confirmButton = (android.widget.TextView) bindings[3];
        this.confirmButton.setTag(null);
        // viewPager is the base-class field that was just filled from bindings[4].
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone marks a full rebind, and all three masks in executeBindings include
                // it.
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
        // Any other id returns false, which tells the caller that this layout does not use the
        // variable.
        if (BR.activity == variableId) {
            setActivity((com.caldetra.image.processing.ui.activities.SelectImageActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.caldetra.image.processing.ui.activities.SelectImageActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // 0x4 is in all three masks, so a new activity refreshes the title, the pager setup
            // and the page.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings: 0 for pageText and 1
        // for currentPage.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePage((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        // ObservableField reports set() under the _all id, and only that id marks the title dirty.
        // Returning true makes the library schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePage(androidx.databinding.ObservableInt Page, int fieldId) {
        // The same rule applies to ObservableInt: a set() reported under _all marks only the page
        // bit.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidDatabindingsStringTitle = null;
        com.caldetra.image.processing.ui.activities.SelectImageActivity activity = mActivity;
        androidx.viewpager.widget.ViewPager.OnPageChangeListener pagePageChangeListener = null;
        // Stays 0 when the activity or its currentPage is null, so the pager is then sent page 0.
        int androidxDatabindingViewDataBindingSafeUnboxPage = 0;
        androidx.databinding.ObservableInt Page = null;
        androidx.databinding.ObservableField<java.lang.String> Title = null;
        ViewPagerAdapter pagePagerAdapter = null;

        // 0xd combines Title 0x1, activity 0x4 and invalidateAll 0x8; a page-only change (0x2)
        // skips this block.
        if ((dirtyFlags & 0xdL) != 0) {


                if (activity != null) {
                    // read activity.pageText
                    Title = activity.pageText;
                }
                // Re-registering moves the listener to the current activity's pageText, and a null
                // value drops the previous listener.
                updateRegistration(0, Title);


                if (Title != null) {
                    // read activity.pageText.get()
                    androidDatabindingsStringTitle = Title.get();
                }
        }
        // 0xc means the activity changed or a full rebind. Observable changes alone never reach
        // this block; for example, mask 0x2 gives 0xc & 0x2 = 0.
        if ((dirtyFlags & 0xcL) != 0) {



                if (activity != null) {
                    // read activity.pageChangeListener
                    pagePageChangeListener = activity.pageChangeListener;
                    // read activity.pagerAdapter
                    pagePagerAdapter = activity.pagerAdapter;
                }
        }
        // 0xe combines Page 0x2, activity 0x4 and invalidateAll 0x8, so a title-only change (0x1)
        // skips it.
        if ((dirtyFlags & 0xeL) != 0) {


                if (activity != null) {
                    // read activity.currentPage
                    Page = activity.currentPage;
                }
                // Moves the page listener to the current activity's currentPage, or drops it when
                // that is null.
                updateRegistration(1, Page);


                if (Page != null) {
                    // read activity.currentPage.get()
                    androidxDatabindingViewDataBindingSafeUnboxPage = Page.get();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The activity is passed as is, even when null, together with the literal action name
            // for each button.
            Util.bindClick(this.backButton, (java.lang.Object) activity, "back");
            Util.bindClick(this.confirmButton, (java.lang.Object) activity, "confirm");
            // This block runs before the setPage call below, so on a full rebind the pager already
            // has its listener and adapter when the page is set.
            com.tortazo.databinding.BindData.setPageChangeListener(this.viewPager, pagePageChangeListener);
            this.viewPager.setAdapter(pagePagerAdapter);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null string is passed when the activity or its page text is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, androidDatabindingsStringTitle);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // For example, setting currentPage to 2 fires onChangePage, which gives mask 0x2. Only
            // this check passes, so the pager is set to page 2 and the title and adapter stay
            // untouched.
            com.tortazo.databinding.BindData.setPage(this.viewPager, androidxDatabindingViewDataBindingSafeUnboxPage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Title
        flag 1 (0x2L): Page
        flag 2 (0x4L): activity
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
