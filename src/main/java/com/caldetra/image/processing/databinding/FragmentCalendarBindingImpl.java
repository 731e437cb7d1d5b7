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
 * Binding of layout fragment_calendar: CalendarFragment (BR id 4), its almanac button and its day grid.
 */
public class FragmentCalendarBindingImpl extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.huangLiButton, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    @NonNull
    private final android.widget.TextView huangLiButton;
    @NonNull
    private final com.tortazo.databinding.widget.RecyclerView recyclerView;
    @Nullable
    private com.caldetra.image.processing.ui.fragments.CalendarFragment fragment;
    /** Set when a variable or an observed field changed; cleared when the views are rebound. */
    private boolean mDirty = true;

    public FragmentCalendarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentCalendarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.huangLiButton = (android.widget.TextView) bindings[1];
        this.recyclerView = (com.tortazo.databinding.widget.RecyclerView) bindings[2];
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
        if (4 == variableId) {
            this.fragment = (com.caldetra.image.processing.ui.fragments.CalendarFragment) variable;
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
        com.caldetra.image.processing.ui.fragments.CalendarFragment fragment = this.fragment;
        Util.bindClick(this.huangLiButton, fragment, "huangLi");
        androidx.recyclerview.widget.RecyclerView.Adapter<?> adapterrecyclerView = fragment == null ? null : fragment.adapter;
        if (this.recyclerView.getAdapter() != adapterrecyclerView) {
            this.recyclerView.setAdapter(adapterrecyclerView);
        }
    }
}
