package com.caldetra.image.processing.ui.adapters;

import android.content.Context;

import com.caldetra.image.processing.models.LUTModel;
import com.tortazo.databinding.ui.RecyclerViewAdapter;

/**
 * RecyclerView adapter for LUTModel rows; every item type gets one fixed layout value and the
 * model id 2.
 */
public class FilterLUTAdapter extends RecyclerViewAdapter<LUTModel> {

    public FilterLUTAdapter(Context context){
        super(context);
    }

    @Override
    public int layout(int itemType) {
        return 2131492949;
    }

    @Override
    public int getModelId(int itemType) {
        return 2;
    }
}
