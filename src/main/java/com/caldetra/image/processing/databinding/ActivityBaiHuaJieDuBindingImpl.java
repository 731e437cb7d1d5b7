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
 * Binding of layout activity_bai_hua_jie_du: BaiHuaJieDu (BR id 1), the day and its reading.
 */
public class ActivityBaiHuaJieDuBindingImpl extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.finishButton, 1);
        sViewsWithIds.put(R.id.dateText, 2);
        sViewsWithIds.put(R.id.jieDuText, 3);
    }

    @NonNull
    private final android.widget.ImageView finishButton;
    @NonNull
    private final android.widget.TextView dateText;
    @NonNull
    private final android.widget.TextView jieDuText;
    @Nullable
    private com.caldetra.image.processing.ui.activities.BaiHuaJieDu activity;
    /** Set when a variable or an observed field changed; cleared when the views are rebound. */
    private boolean mDirty = true;

    public ActivityBaiHuaJieDuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityBaiHuaJieDuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        this.finishButton = (android.widget.ImageView) bindings[1];
        this.dateText = (android.widget.TextView) bindings[2];
        this.jieDuText = (android.widget.TextView) bindings[3];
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
            this.activity = (com.caldetra.image.processing.ui.activities.BaiHuaJieDu) variable;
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
        com.caldetra.image.processing.ui.activities.BaiHuaJieDu activity = this.activity;
        androidx.databinding.ObservableField<?> field0 = activity == null ? null : activity.dateText;
        updateRegistration(0, field0);
        TextViewBindingAdapter.setText(this.dateText, field0 == null ? null : (CharSequence) field0.get());
        androidx.databinding.ObservableField<?> field1 = activity == null ? null : activity.jieDuText;
        updateRegistration(1, field1);
        TextViewBindingAdapter.setText(this.jieDuText, field1 == null ? null : (CharSequence) field1.get());
        Util.bindClick(this.finishButton, activity, "finish");
    }
}
