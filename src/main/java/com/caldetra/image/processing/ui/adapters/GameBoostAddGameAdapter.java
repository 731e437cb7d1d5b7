package com.caldetra.image.processing.ui.adapters;

import android.content.Context;

import com.caldetra.image.processing.models.InstallApkModel;
import com.tortazo.databinding.ui.RecyclerViewAdapter;

/**
 * RecyclerView adapter for InstallApkModel rows in the add-game list; every item type shares one
 * layout value and the model id 2.
 */
public class GameBoostAddGameAdapter extends RecyclerViewAdapter<InstallApkModel> {

    public GameBoostAddGameAdapter(Context context){
        super(context);
    }

    @Override
    public int layout(int itemType) {
        return 2131492950;
    }

    @Override
    public int getModelId(int itemType) {
        return 2;
    }
}
