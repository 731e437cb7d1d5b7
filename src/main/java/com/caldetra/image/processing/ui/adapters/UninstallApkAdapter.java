package com.caldetra.image.processing.ui.adapters;

import android.content.Context;

import com.caldetra.image.processing.models.AppEntryModel;
import com.tortazo.databinding.ui.RecyclerViewAdapter;
import com.tortazo.databinding.ui.ViewHolder;

import callback.AppModelViewHolder;

/**
 * RecyclerView adapter for AppEntryModel rows that builds each row with AppModelViewHolder in
 * place of the default holder. Every item type shares one layout value and the model id 2.
 */
public class UninstallApkAdapter extends RecyclerViewAdapter<AppEntryModel> {

    public UninstallApkAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder<AppEntryModel> createViewHolder(int itemType) {
        return new AppModelViewHolder();
    }

    @Override
    public int layout(int itemType) {
        return 2131492969;
    }

    @Override
    public int getModelId(int itemType) {
        return 2;
    }
}
