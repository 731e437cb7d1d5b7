package com.caldetra.image.processing.ui.adapters;

import android.content.Context;

import com.caldetra.image.processing.models.InstallApkModel;
import com.tortazo.databinding.ui.RecyclerViewAdapter;

/**
 * RecyclerView adapter for InstallApkModel rows; layout returns one value for every item type, and
 * the model id is always 2.
 */
public class HotAppAdapter extends RecyclerViewAdapter<InstallApkModel> {

    public HotAppAdapter(Context context){
        super(context);
    }

    @Override
    public int layout(int itemType) {
        return 2131492952;
    }

    @Override
    public int getModelId(int itemType) {
        return 2;
    }
}
