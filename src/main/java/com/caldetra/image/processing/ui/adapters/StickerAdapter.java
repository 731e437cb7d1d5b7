package com.caldetra.image.processing.ui.adapters;

import android.content.Context;

import com.caldetra.image.processing.models.StickerModel;
import com.tortazo.databinding.ui.RecyclerViewAdapter;

/**
 * RecyclerView adapter for StickerModel rows; every item type gets the same fixed layout value and
 * the model id 2.
 */
public class StickerAdapter extends RecyclerViewAdapter<StickerModel> {

    public StickerAdapter(Context context){
        super(context);
    }

    @Override
    public int layout(int itemType) {
        return 2131492963;
    }

    @Override
    public int getModelId(int itemType) {
        return 2;
    }
}
