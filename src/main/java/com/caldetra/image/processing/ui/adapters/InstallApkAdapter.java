package com.caldetra.image.processing.ui.adapters;

import android.content.Context;

import com.caldetra.image.processing.models.InstallApkModel;
import com.tortazo.databinding.ui.RecyclerViewAdapter;
import com.tortazo.databinding.ui.ViewHolder;

import callback.InstallApkViewHolder;

/**
 * RecyclerView adapter for InstallApkModel rows that builds each row with InstallApkViewHolder in
 * place of the default holder. Every item type shares one layout value and the model id 2.
 */
public class InstallApkAdapter extends RecyclerViewAdapter<InstallApkModel> {
    public InstallApkAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder<InstallApkModel> createViewHolder(int itemType) {
        return new InstallApkViewHolder();
    }

    @Override
    public int layout(int itemType) {
        return 2131492954;
    }

    @Override
    public int getModelId(int itemType) {
        return 2;
    }
}
