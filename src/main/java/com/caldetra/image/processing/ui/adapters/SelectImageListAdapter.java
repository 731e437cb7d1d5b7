package com.caldetra.image.processing.ui.adapters;

import android.content.Context;

import com.tortazo.databinding.ui.RecyclerViewAdapter;
import com.tortazo.utils.AndroidFileUtil;

/**
 * RecyclerView adapter listing AndroidFileUtil.ImageInfo entries for selection; every item type
 * gets one layout value and the model id 2.
 */
public class SelectImageListAdapter extends RecyclerViewAdapter<AndroidFileUtil.ImageInfo> {

    public SelectImageListAdapter(Context context){
        super(context);
    }

    @Override
    public int layout(int itemType) {
        return 2131492961;
    }

    @Override
    public int getModelId(int itemType) {
        return 2;
    }
}
