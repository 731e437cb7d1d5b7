/*
 * RecyclerView adapter for DownFileCleanModel rows; one fixed layout value is returned whatever
 * the itemType, with model id 2 for each row.
 */
package com.caldetra.image.processing.ui.adapters;

import android.content.Context;

import com.caldetra.image.processing.models.DownFileCleanModel;
import com.tortazo.databinding.ui.RecyclerViewAdapter;

public class DownFileCleanAdapter  extends RecyclerViewAdapter<DownFileCleanModel> {
    public DownFileCleanAdapter(Context context) {
        super(context);
    }

    @Override
    public int layout(int itemType) {
        return 2131492947;
    }

    @Override
    public int getModelId(int itemType) {
        return 2;
    }
}
