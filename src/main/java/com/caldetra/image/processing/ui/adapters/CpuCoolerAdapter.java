/*
 * RecyclerView adapter for CpuCoolerModel rows; the layout value is the same for every item type,
 * and so is the model id 2.
 */
package com.caldetra.image.processing.ui.adapters;

import android.content.Context;

import com.caldetra.image.processing.models.CpuCoolerModel;
import com.tortazo.databinding.ui.RecyclerViewAdapter;

public class CpuCoolerAdapter extends RecyclerViewAdapter<CpuCoolerModel> {

    public CpuCoolerAdapter(Context context){
        super(context);
    }

    @Override
    public int layout(int itemType) {
        return 2131492946;
    }

    @Override
    public int getModelId(int itemType) {
        return 2;
    }
}
