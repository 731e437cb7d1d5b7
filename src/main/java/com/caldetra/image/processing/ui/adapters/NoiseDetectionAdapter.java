package com.caldetra.image.processing.ui.adapters;

import android.content.Context;

import com.caldetra.image.processing.models.NoiseDetectionModel;
import com.tortazo.databinding.ui.RecyclerViewAdapter;

/**
 * RecyclerView adapter for NoiseDetectionModel rows; the layout value ignores itemType, and each
 * row binds with model id 2.
 */
public class NoiseDetectionAdapter extends RecyclerViewAdapter<NoiseDetectionModel> {

    public NoiseDetectionAdapter(Context context){
        super(context);
    }

    @Override
    public int layout(int itemType) {
        return 2131492957;
    }

    @Override
    public int getModelId(int itemType) {
        return 2;
    }
}
