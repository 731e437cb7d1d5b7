/*
 * Adapter that shows DayItem results, using a single row layout and the same model id for every
 * view type.
 */
package com.caldetra.image.processing.ui.adapters;

import android.content.Context;

import com.caldetra.image.processing.R;
import com.caldetra.image.processing.models.DayItem;
import com.tortazo.databinding.ui.RecyclerViewAdapter;

public class YiJiChaXunResultAdapter extends RecyclerViewAdapter<DayItem> {
    public YiJiChaXunResultAdapter(Context context) {
        super(context);
    }

    @Override
    public int getModelId(int itemViewType) {
        // The same id is returned for every view type, so each row binds its model under one id.
        return 2;
    }

    @Override
    public int layout(int itemViewType) {
        return R.layout.adapter_layout_yi_ji_cha_xun_result;
    }
}
