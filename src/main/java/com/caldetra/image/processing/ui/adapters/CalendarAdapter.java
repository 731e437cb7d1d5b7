/*
 * RecyclerView adapter for CalendarItemModel rows; every item type gets the same fixed layout
 * value and model id 2, so the list has a single row form.
 */
package com.caldetra.image.processing.ui.adapters;

import android.content.Context;

import com.caldetra.image.processing.models.CalendarItemModel;
import com.tortazo.databinding.ui.RecyclerViewAdapter;

public class CalendarAdapter extends RecyclerViewAdapter<CalendarItemModel> {

    public CalendarAdapter(Context context){
        super(context);
    }

    @Override
    public int layout(int itemType) {
        return 2131492943;
    }

    @Override
    public int getModelId(int itemType) {
        return 2;
    }
}
