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
 * Binding of layout activity_tally_book_details: TallyBookDetailsActivity (BR id 1), its month title and its records.
 */
public class ActivityTallyBookDetailsBindingImpl extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.finishButton, 1);
        sViewsWithIds.put(R.id.timeText, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    @NonNull
    private final android.widget.ImageView finishButton;
    @NonNull
    private final android.widget.TextView timeText;
    @NonNull
    private final com.tortazo.databinding.widget.RecyclerView recyclerView;
    @Nullable
    private com.caldetra.image.processing.ui.activities.TallyBookDetailsActivity activity;
    /** Set when a variable or an observed field changed; cleared when the views are rebound. */
    private boolean mDirty = true;

    public ActivityTallyBookDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityTallyBookDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.finishButton = (android.widget.ImageView) bindings[1];
        this.timeText = (android.widget.TextView) bindings[2];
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
            this.activity = (com.caldetra.image.processing.ui.activities.TallyBookDetailsActivity) variable;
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
        com.caldetra.image.processing.ui.activities.TallyBookDetailsActivity activity = this.activity;
        androidx.databinding.ObservableField<?> field0 = activity == null ? null : activity.timeText;
        updateRegistration(0, field0);
        TextViewBindingAdapter.setText(this.timeText, field0 == null ? null : (CharSequence) field0.get());
        Util.bindClick(this.finishButton, activity, "finish");
        androidx.recyclerview.widget.RecyclerView.Adapter<?> adapterrecyclerView = activity == null ? null : activity.detailsAdapter;
        if (this.recyclerView.getAdapter() != adapterrecyclerView) {
            this.recyclerView.setAdapter(adapterrecyclerView);
        }
    }
}
