package com.caldetra.image.processing.ui.adapters;

import android.content.Context;

import com.caldetra.image.processing.models.SpaceCleanModel;
import com.tortazo.databinding.ui.RecyclerViewAdapter;

/**
 * RecyclerView adapter for SpaceCleanModel rows; the layout value is fixed for all item types, and
 * each row uses model id 2.
 */
public class SpaceCleanAdapter extends RecyclerViewAdapter<SpaceCleanModel> {

    public SpaceCleanAdapter(Context context){
        super(context);
    }

    @Override
    public int layout(int itemType) {
        return 2131492962;
    }

    @Override
    public int getModelId(int itemType) {
        return 2;
    }
}
