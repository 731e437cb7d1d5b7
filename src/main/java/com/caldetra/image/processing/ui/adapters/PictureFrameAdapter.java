package com.caldetra.image.processing.ui.adapters;

import android.content.Context;

import com.caldetra.image.processing.models.PictureFrameModel;
import com.tortazo.databinding.ui.RecyclerViewAdapter;

/**
 * RecyclerView adapter for PictureFrameModel rows; every item type gets one fixed layout value and
 * the model id 2.
 */
public class PictureFrameAdapter extends RecyclerViewAdapter<PictureFrameModel> {

    public PictureFrameAdapter(Context context){
        super(context);
    }

    @Override
    public int layout(int itemType) {
        return 2131492958;
    }

    @Override
    public int getModelId(int itemType) {
        return 2;
    }
}
