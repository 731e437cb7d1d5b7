/*
 * Adapter for DownFileCleanItemModel rows that supplies its own view holder. The holder passes
 * itself to setContext with the value 5 and computes a top padding that separates rows by
 * timeType.
 */
package com.caldetra.image.processing.ui.adapters;

import android.content.Context;

import com.caldetra.image.processing.models.DownFileCleanItemModel;
import com.tortazo.databinding.ui.RecyclerViewAdapter;
import com.tortazo.databinding.ui.ViewHolder;

public class DownFileCleanFragmentAdapter  extends RecyclerViewAdapter<DownFileCleanItemModel> {
    public DownFileCleanFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder<DownFileCleanItemModel> createViewHolder(int itemType) {
        return new DownFileCleanViewHolder();
    }

    @Override
    public int layout(int itemType) {
        return 2131492948;
    }

    @Override
    public int getModelId(int itemType) {
        return 2;
    }


    public static class DownFileCleanViewHolder extends ViewHolder<DownFileCleanItemModel>{

        @Override
        public void setContext(DownFileCleanItemModel itemModel) {
            super.setContext(itemModel);
            // After the item is set, the holder itself is also passed with the value 5.
            setContext(this,5);
        }


        // 8 when this item has the same timeType as the previous one, otherwise 0
        public int getTopPadding(){
            // The first row has no previous row to compare with. For example, timeTypes A, A, B
            // give paddings 0, 8, 0.
            if (position == 0){
                return 0;
            }else {
                // Uses equals on the current row's timeType, so that value must not be null for
                // any row after the first.
                if (adapter.getItem(position).timeType.equals(adapter.getItem(this.position - 1).timeType)){
                    return 8;
                }else {
                    return 0;
                }
            }
        }
    }
}
