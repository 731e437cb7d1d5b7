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
 * Binding of layout adapter_tally_book: one day total (TallyBookMonthModel, BR id 2).
 */
public class AdapterTallyBookBindingImpl extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.monthText, 1);
        sViewsWithIds.put(R.id.amountText, 2);
    }

    @NonNull
    private final android.widget.TextView monthText;
    @NonNull
    private final android.widget.TextView amountText;
    @Nullable
    private com.caldetra.image.processing.models.TallyBookMonthModel data;
    /** Set when a variable or an observed field changed; cleared when the views are rebound. */
    private boolean mDirty = true;

    public AdapterTallyBookBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private AdapterTallyBookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.monthText = (android.widget.TextView) bindings[1];
        this.amountText = (android.widget.TextView) bindings[2];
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
            this.data = (com.caldetra.image.processing.models.TallyBookMonthModel) variable;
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
        com.caldetra.image.processing.models.TallyBookMonthModel data = this.data;
        TextViewBindingAdapter.setText(this.monthText, data == null ? null : (data.getMonth()));
        TextViewBindingAdapter.setText(this.amountText, data == null ? null : (data.getMoneyString()));
    }
}
