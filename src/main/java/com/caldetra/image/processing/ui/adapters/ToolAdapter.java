package com.caldetra.image.processing.ui.adapters;

import android.content.Context;

import com.caldetra.image.processing.models.ToolModel;
import com.tortazo.databinding.ui.RecyclerViewAdapter;

/**
 * RecyclerView adapter for ToolModel rows; every item type gets one fixed layout value and the
 * model id 2.
 */
public class ToolAdapter extends RecyclerViewAdapter<ToolModel> {

    public ToolAdapter(Context context){
        super(context);
    }

    @Override
    public int layout(int itemType) {
        return 2131492968;
    }

    @Override
    public int getModelId(int itemType) {
        return 2;
    }
}
