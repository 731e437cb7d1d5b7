/*
 * Row holder for UninstallApkModel items, whose check method flips the current item's checked flag
 * and asks the adapter to refresh that one position.
 */
package com.caldetra.image.processing.ui.vh;

import com.caldetra.image.processing.models.UninstallApkModel;
import com.tortazo.databinding.ui.ViewHolder;

public class UninstallApkVh extends ViewHolder<UninstallApkModel> {
    @Override
    public void setContext(UninstallApkModel context) {
        super.setContext(context);
        setContext(this, 7);
    }

    public void check() {
        adapter.getItem(position).checked = !adapter.getItem(position).checked;
        adapter.notifyDataSetChanged(position);
    }
}
