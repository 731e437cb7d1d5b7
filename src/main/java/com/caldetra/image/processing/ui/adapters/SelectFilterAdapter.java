package com.caldetra.image.processing.ui.adapters;

import android.content.Context;

import com.caldetra.image.processing.models.SelectFilterModel;
import com.tortazo.databinding.ui.RecyclerViewAdapter;

/**
 * RecyclerView adapter for SelectFilterModel rows; layout returns one value whatever the itemType,
 * and each row uses model id 2.
 */
public class SelectFilterAdapter extends RecyclerViewAdapter<SelectFilterModel> {

    public SelectFilterAdapter(Context context){
        super(context);
    }

    @Override
    public int layout(int itemType) {
        return 2131492959;
    }

    @Override
    public int getModelId(int itemType) {
        return 2;
    }
}
