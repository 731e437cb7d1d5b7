package com.caldetra.image.processing.ui.adapters;

import android.content.Context;

import com.caldetra.image.processing.models.TallyBookModel;
import com.tortazo.databinding.ui.RecyclerViewAdapter;

/**
 * RecyclerView adapter for TallyBookModel rows; the same layout value is returned for every item
 * type, and each row uses model id 2.
 */
public class TallyBookDetailsAdapter  extends RecyclerViewAdapter<TallyBookModel> {

    public TallyBookDetailsAdapter(Context context){
        super(context);
    }

    @Override
    public int layout(int itemType) {
        return 2131492967;
    }

    @Override
    public int getModelId(int itemType) {
        return 2;
    }
}
