package com.tortazo.databinding.ui;

import androidx.databinding.ViewDataBinding;

/**
 * The model side of one list row: the adapter gives it its item (setContext), position and
 * adapter. Subclasses bind themselves too (setContext(this, BR id)) to take clicks on the row.
 */
public class ViewHolder<T> {
    protected RecyclerViewAdapter<T> adapter;
    protected int position;
    ViewDataBinding binding;

    /**
     * Binds the row's item under the adapter's model id.
     */
    public void setContext(T model) {
        binding.setVariable(adapter.getModelId(adapter.getItemViewType(position)), model);
    }

    /**
     * Binds value under the layout variable variableId.
     */
    public void setContext(Object value, int variableId) {
        binding.setVariable(variableId, value);
    }
}
