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
import com.caldetra.image.processing.models.JiRiChaXunModel;
import android.widget.TextView;

/**
 * Binding of layout adapter_ji_ri_cha_xun (also reached as adapter_layout_ji_ri_cha_xun): a row of\nji_ri_cha_xun.json (JiRiChaXunModel, BR id 2) and its three activity buttons, clicked through the\nview holder (BR id 7).
 */
public class AdapterJiRiChaXunBindingImpl extends AdapterJiRiChaXunBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dateText, 1);
        sViewsWithIds.put(R.id.click1, 2);
        sViewsWithIds.put(R.id.click2, 3);
        sViewsWithIds.put(R.id.click3, 4);
    }

    @NonNull
    private final android.widget.TextView dateText;
    @NonNull
    private final android.widget.TextView click1;
    @NonNull
    private final android.widget.TextView click2;
    @NonNull
    private final android.widget.TextView click3;
    /** Set when a variable or an observed field changed; cleared when the views are rebound. */
    private boolean mDirty = true;

    public AdapterJiRiChaXunBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private AdapterJiRiChaXunBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.dateText = (android.widget.TextView) bindings[1];
        this.click1 = (android.widget.TextView) bindings[2];
        this.click2 = (android.widget.TextView) bindings[3];
        this.click3 = (android.widget.TextView) bindings[4];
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
            setModel((com.caldetra.image.processing.models.JiRiChaXunModel) variable);
            return true;
        }
        if (7 == variableId) {
            setViewHolder((com.caldetra.image.processing.ui.vh.JiRiChaXunAdapterVh) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable com.caldetra.image.processing.models.JiRiChaXunModel model) {
        this.model = model;
        invalidateAll();
    }

    @Override
    public void setViewHolder(@Nullable com.caldetra.image.processing.ui.vh.JiRiChaXunAdapterVh viewHolder) {
        this.viewHolder = viewHolder;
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
        com.caldetra.image.processing.models.JiRiChaXunModel model = this.model;
        com.caldetra.image.processing.ui.vh.JiRiChaXunAdapterVh viewHolder = this.viewHolder;
        TextViewBindingAdapter.setText(this.dateText, model == null ? null : (model.tabName));
        Util.bindClick(this.click1, viewHolder, "click1");
        Util.bindClick(this.click2, viewHolder, "click2");
        Util.bindClick(this.click3, viewHolder, "click3");
        this.dateText.setVisibility(model != null && model.showTab ? View.VISIBLE : View.GONE);
        TextView[] tabViews = {this.click1, this.click2, this.click3};
        for (int i = 0; i < tabViews.length; i++) {
            JiRiChaXunModel.Tab tab = model == null || model.tabs == null || i >= model.tabs.size() ? null : model.tabs.get(i);
            TextViewBindingAdapter.setText(tabViews[i], tab == null ? null : tab.name);
            tabViews[i].setVisibility(tab != null && tab.show ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
