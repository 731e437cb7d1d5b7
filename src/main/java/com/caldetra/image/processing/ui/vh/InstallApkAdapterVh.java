/*
 * Row holder for InstallApkModel items, whose select method flips the current item's select flag
 * and asks the adapter to refresh only that row's position.
 */
package com.caldetra.image.processing.ui.vh;

import com.caldetra.image.processing.models.InstallApkModel;
import com.tortazo.databinding.ui.ViewHolder;

public class InstallApkAdapterVh extends ViewHolder<InstallApkModel> {

    public void select() {
        adapter.getItem(position).select = !adapter.getItem(position).select;
        adapter.notifyDataSetChanged(position);
    }

    @Override
    public void setContext(InstallApkModel context) {
        super.setContext(context);
        setContext(this, 7);
    }
}
