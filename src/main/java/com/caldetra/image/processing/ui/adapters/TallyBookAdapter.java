package com.caldetra.image.processing.ui.adapters;

import android.content.Context;

import com.caldetra.image.processing.models.TallyBookMonthModel;
import com.tortazo.databinding.ui.RecyclerViewAdapter;

/**
 * RecyclerView adapter for TallyBookMonthModel rows; every item type shares one fixed layout value
 * and binds with model id 2.
 */
public class TallyBookAdapter extends RecyclerViewAdapter<TallyBookMonthModel> {

    public TallyBookAdapter(Context context){
        super(context);
    }

    @Override
    public int layout(int itemType) {
        return 2131492966;
    }

    @Override
    public int getModelId(int itemType) {
        return 2;
    }
}
