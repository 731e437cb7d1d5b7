/*
 * Supplies the list adapter for WallpaperModel items, giving every position the same item layout
 * and the same model id.
 */
package com.caldetra.image.processing.ui.adapters;

import android.content.Context;

import com.caldetra.image.processing.R;
import com.caldetra.image.processing.models.WallpaperModel;
import com.tortazo.databinding.ui.RecyclerViewAdapter;

public class WallpaperAdapter extends RecyclerViewAdapter<WallpaperModel> {

    public WallpaperAdapter(Context context) {
        super(context);
    }

    @Override
    public int layout(int position) {
        return R.layout.item_wallpaper;
    }

    @Override
    public int getModelId(int position) {
        // Returns the constant 2 for every position.
        return 2;
    }
}
