/*
 * RecyclerView adapter listing AndroidFileUtil.ImageInfo entries; each item type shares one fixed
 * layout value and the model id 2.
 */
package com.caldetra.image.processing.ui.adapters;

import android.content.Context;

import com.tortazo.databinding.ui.RecyclerViewAdapter;
import com.tortazo.utils.AndroidFileUtil;

public class CleanImageAdapter extends RecyclerViewAdapter<AndroidFileUtil.ImageInfo> {

    public CleanImageAdapter(Context context){
        super(context);
    }

    @Override
    public int layout(int itemType) {
        return 2131492945;
    }

    @Override
    public int getModelId(int itemType) {
        return 2;
    }
}
