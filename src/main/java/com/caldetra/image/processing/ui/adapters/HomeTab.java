package com.caldetra.image.processing.ui.adapters;

import android.content.Context;

import com.tortazo.databinding.ui.RecyclerViewAdapter;

/**
 * Adapter for rows of the models HomeTab class, written with its full package because this adapter
 * shares that simple name; one layout value, model id 2.
 */
public class HomeTab extends RecyclerViewAdapter<com.caldetra.image.processing.models.HomeTab> {

    public HomeTab(Context context){
        super(context);
    }

    @Override
    public int layout(int itemType) {
        return 2131492951;
    }

    @Override
    public int getModelId(int itemType) {
        return 2;
    }
}
