package com.caldetra.image.processing.ui.adapters;

import android.content.Context;

import com.caldetra.image.processing.models.SelectImageCleanModel;
import com.tortazo.databinding.ui.RecyclerViewAdapter;

/**
 * RecyclerView adapter for SelectImageCleanModel rows; each item type shares the same fixed layout
 * value and binds its model with id 2.
 */
public class SelectImageCleanAdapter  extends RecyclerViewAdapter<SelectImageCleanModel> {

    public SelectImageCleanAdapter(Context context){
        super(context);
    }

    @Override
    public int layout(int itemType) {
        return 2131492960;
    }

    @Override
    public int getModelId(int itemType) {
        return 2;
    }
}
