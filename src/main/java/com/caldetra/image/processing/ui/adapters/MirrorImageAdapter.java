package com.caldetra.image.processing.ui.adapters;

import android.content.Context;

import com.caldetra.image.processing.models.MirrorImageModel;
import com.tortazo.databinding.ui.RecyclerViewAdapter;

/**
 * RecyclerView adapter for MirrorImageModel rows; every item type is given the same fixed layout
 * value and the model id 2.
 */
public class MirrorImageAdapter extends RecyclerViewAdapter<MirrorImageModel> {

    public MirrorImageAdapter(Context context){
        super(context);
    }

    @Override
    public int layout(int itemType) {
        return 2131492956;
    }

    @Override
    public int getModelId(int itemType) {
        return 2;
    }
}
