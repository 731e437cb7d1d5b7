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
 * Binding of layout activity_tally_book: TallyBookActivity (BR id 1), its clicks and its list of day totals.
 */
public class ActivityTallyBookBindingImpl extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.finishButton, 1);
        sViewsWithIds.put(R.id.addButton, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    @NonNull
    private final android.widget.ImageView finishButton;
    @NonNull
    private final android.widget.TextView addButton;
    @NonNull
    private final com.tortazo.databinding.widget.RecyclerView recyclerView;
    @Nullable
    private com.caldetra.image.processing.ui.activities.TallyBookActivity activity;
    /** Set when a variable or an observed field changed; cleared when the views are rebound. */
    private boolean mDirty = true;

    public ActivityTallyBookBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityTallyBookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.finishButton = (android.widget.ImageView) bindings[1];
        this.addButton = (android.widget.TextView) bindings[2];
        this.recyclerView = (com.tortazo.databinding.widget.RecyclerView) bindings[3];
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
            this.activity = (com.caldetra.image.processing.ui.activities.TallyBookActivity) variable;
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
        com.caldetra.image.processing.ui.activities.TallyBookActivity activity = this.activity;
        Util.bindClick(this.finishButton, activity, "finish");
        Util.bindClick(this.addButton, activity, "add");
        androidx.recyclerview.widget.RecyclerView.Adapter<?> adapterrecyclerView = activity == null ? null : activity.tallyAdapter;
        if (this.recyclerView.getAdapter() != adapterrecyclerView) {
            this.recyclerView.setAdapter(adapterrecyclerView);
        }
    }
}
