package com.caldetra.image.processing.ui.adapters;

import android.content.Context;

import com.caldetra.image.processing.models.MirrorModel;
import com.tortazo.databinding.ui.RecyclerViewAdapter;

/**
 * RecyclerView adapter for MirrorModel rows; it returns the same layout value and model type as
 * MirrorAdapter, and model id 2 for each item type.
 */
public class FilterAdapter extends RecyclerViewAdapter<MirrorModel> {

    public FilterAdapter(Context context){
        super(context);
    }

    @Override
    public int layout(int itemType) {
        return 2131492955;
    }

    @Override
    public int getModelId(int itemType) {
        return 2;
    }
}
