package com.caldetra.image.processing.ui.adapters;

import android.content.Context;

import com.caldetra.image.processing.models.StickerTabModel;
import com.tortazo.databinding.ui.RecyclerViewAdapter;

/**
 * RecyclerView adapter for StickerTabModel rows; layout ignores itemType and returns one value,
 * and the model id is always 2.
 */
public class StickerTabAdapter extends RecyclerViewAdapter<StickerTabModel> {

    public StickerTabAdapter(Context context){
        super(context);
    }

    @Override
    public int layout(int itemType) {
        return 2131492965;
    }

    @Override
    public int getModelId(int itemType) {
        return 2;
    }
}
