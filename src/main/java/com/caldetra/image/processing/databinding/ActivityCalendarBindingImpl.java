package com.caldetra.image.processing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.caldetra.image.processing.R;
import com.tortazo.click.Util;

/**
 * Binding of layout activity_calendar: CalendarActivity (BR id 1), its day texts and its month pager.
 */
public class ActivityCalendarBindingImpl extends ActivityCalendarBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.finishButton, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.lunarDateText, 3);
        sViewsWithIds.put(R.id.ganZhiDateText, 4);
        sViewsWithIds.put(R.id.dayDetailsText, 5);
        sViewsWithIds.put(R.id.frameLayout, 6);
        sViewsWithIds.put(R.id.viewPager, 7);
    }

    @NonNull
    private final android.widget.ImageView finishButton;
    @NonNull
    private final android.widget.TextView lunarDateText;
    @NonNull
    private final android.widget.TextView ganZhiDateText;
    @NonNull
    private final android.widget.TextView dayDetailsText;
    /** Set when a variable or an observed field changed; cleared when the views are rebound. */
    private boolean mDirty = true;

    public ActivityCalendarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityCalendarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            , (android.widget.TextView) bindings[2]);
        this.finishButton = (android.widget.ImageView) bindings[1];
        this.lunarDateText = (android.widget.TextView) bindings[3];
        this.ganZhiDateText = (android.widget.TextView) bindings[4];
        this.dayDetailsText = (android.widget.TextView) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (1 == variableId) {
            setActivity((com.caldetra.image.processing.ui.activities.CalendarActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable com.caldetra.image.processing.ui.activities.CalendarActivity mActivity) {
        this.mActivity = mActivity;
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirty = false;
        }
        com.caldetra.image.processing.ui.activities.CalendarActivity mActivity = this.mActivity;
        androidx.databinding.ObservableField<?> field0 = mActivity == null ? null : mActivity.titleText;
        updateRegistration(0, field0);
        TextViewBindingAdapter.setText(this.titleText, field0 == null ? null : (CharSequence) field0.get());
        androidx.databinding.ObservableField<?> field1 = mActivity == null ? null : mActivity.lunarDateText;
        updateRegistration(1, field1);
        TextViewBindingAdapter.setText(this.lunarDateText, field1 == null ? null : (CharSequence) field1.get());
        androidx.databinding.ObservableField<?> field2 = mActivity == null ? null : mActivity.ganZhiDateText;
        updateRegistration(2, field2);
        TextViewBindingAdapter.setText(this.ganZhiDateText, field2 == null ? null : (CharSequence) field2.get());
        androidx.databinding.ObservableField<?> field3 = mActivity == null ? null : mActivity.dayDetailsText;
        updateRegistration(3, field3);
        TextViewBindingAdapter.setText(this.dayDetailsText, field3 == null ? null : (CharSequence) field3.get());
        Util.bindClick(this.finishButton, mActivity, "finish");
        if (mActivity != null && this.viewPager.getAdapter() != mActivity.pagerAdapter) {
            this.viewPager.setAdapter(mActivity.pagerAdapter);
            com.tortazo.databinding.BindData.addOnPageChangeListener(this.viewPager, mActivity);
            com.tortazo.databinding.BindData.setPage(this.viewPager, mActivity.todayIndex);
        }
    }
}
