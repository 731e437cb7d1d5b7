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
 * Binding of layout adapter_layout_yi_ji_cha_xun_result: one day found by the 宜/忌 search (DayItem, BR id 2).
 */
public class AdapterLayoutYiJiChaXunResultBindingImpl extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dateText, 1);
        sViewsWithIds.put(R.id.lunarText, 2);
        sViewsWithIds.put(R.id.daysText, 3);
    }

    @NonNull
    private final android.widget.TextView dateText;
    @NonNull
    private final android.widget.TextView lunarText;
    @NonNull
    private final android.widget.TextView daysText;
    @Nullable
    private com.caldetra.image.processing.models.DayItem data;
    /** Set when a variable or an observed field changed; cleared when the views are rebound. */
    private boolean mDirty = true;

    public AdapterLayoutYiJiChaXunResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private AdapterLayoutYiJiChaXunResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.dateText = (android.widget.TextView) bindings[1];
        this.lunarText = (android.widget.TextView) bindings[2];
        this.daysText = (android.widget.TextView) bindings[3];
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
        if (2 == variableId) {
            this.data = (com.caldetra.image.processing.models.DayItem) variable;
            invalidateAll();
            return true;
        }
        return false;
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
        com.caldetra.image.processing.models.DayItem data = this.data;
        TextViewBindingAdapter.setText(this.dateText, data == null ? null : (String.format("%s年%s月%s日 %s", data.solarDay.getMonth().getYear().getYear(), data.solarDay.getMonth().getMonth(), data.solarDay.getDay(), data.solarDay.getChineseWeek())));
        TextViewBindingAdapter.setText(this.lunarText, data == null ? null : ("农历" + data.lunarDay.getMonth().getName() + "月" + data.lunarDay.getDay() + " " + data.lunarDay.getTianGan() + data.lunarDay.getDiZhi() + "日"));
        TextViewBindingAdapter.setText(this.daysText, data == null ? null : (com.tortazo.utils.time.TimeUtil.compareTimeDay(data.time, System.currentTimeMillis())));
    }
}
