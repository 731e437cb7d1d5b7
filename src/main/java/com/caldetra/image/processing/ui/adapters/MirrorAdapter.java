package com.caldetra.image.processing.ui.adapters;

import android.content.Context;

import com.caldetra.image.processing.models.MirrorModel;
import com.tortazo.databinding.ui.RecyclerViewAdapter;

/**
 * RecyclerView adapter for MirrorModel rows; it returns the same layout value as FilterAdapter and
 * the model id 2 for every item type.
 */
public class MirrorAdapter extends RecyclerViewAdapter<MirrorModel> {

    public MirrorAdapter(Context context){
        super(context);
    }

    @Override
    public int layout(int itemType) {
        return 2131492955;
    }

    @Override
    public int getModelId(int itemType) {
        return 2;
    }
}
