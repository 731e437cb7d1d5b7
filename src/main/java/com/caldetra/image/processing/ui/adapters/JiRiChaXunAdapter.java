/*
 * Adapter for the JiRiChaXunModel list, where every row is inflated from one layout and handled by
 * a JiRiChaXunAdapterVh that is built with the adapter's context.
 */
package com.caldetra.image.processing.ui.adapters;

import android.content.Context;

import com.caldetra.image.processing.R;
import com.caldetra.image.processing.models.JiRiChaXunModel;
import com.caldetra.image.processing.ui.vh.JiRiChaXunAdapterVh;
import com.tortazo.databinding.ui.RecyclerViewAdapter;
import com.tortazo.databinding.ui.ViewHolder;

public class JiRiChaXunAdapter extends RecyclerViewAdapter<JiRiChaXunModel> {

    public JiRiChaXunAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder<JiRiChaXunModel> createViewHolder(int viewType) {
        // The holder casts this context to the JiRiChaXun activity, so the adapter must be created
        // with that activity as its context.
        return new JiRiChaXunAdapterVh(context);
    }

    @Override
    public int getModelId(int itemViewType) {
        return 2;
    }

    @Override
    public int layout(int itemViewType) {
        return R.layout.adapter_layout_ji_ri_cha_xun;
    }
}
