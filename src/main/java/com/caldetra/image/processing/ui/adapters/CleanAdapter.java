/*
 * RecyclerView adapter for CleanItem rows; layout ignores itemType and returns one fixed value,
 * and every row uses model id 2.
 */
package com.caldetra.image.processing.ui.adapters;

import android.content.Context;

import com.caldetra.image.processing.models.CleanItem;
import com.tortazo.databinding.ui.RecyclerViewAdapter;

public class CleanAdapter extends RecyclerViewAdapter<CleanItem> {

    public CleanAdapter(Context context){
        super(context);
    }

    @Override
    public int layout(int itemType) {
        return 2131492944;
    }

    @Override
    public int getModelId(int itemType) {
        return 2;
    }
}
