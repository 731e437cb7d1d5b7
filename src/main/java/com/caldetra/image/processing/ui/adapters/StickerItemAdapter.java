package com.caldetra.image.processing.ui.adapters;

import android.content.Context;

import com.caldetra.image.processing.models.StickerTabModel;
import com.tortazo.databinding.ui.RecyclerViewAdapter;

/**
 * RecyclerView adapter for StickerTabModel.Item entries; one fixed layout value serves every item
 * type, and each row uses model id 2.
 */
public class StickerItemAdapter  extends RecyclerViewAdapter<StickerTabModel.Item> {

    public StickerItemAdapter(Context context){
        super(context);
    }

    @Override
    public int layout(int itemType) {
        return 2131492964;
    }

    @Override
    public int getModelId(int itemType) {
        return 2;
    }
}
