/*
 * Extends Gson's TypeToken so that getType() returns the parameterized List<WallpaperModel> type
 * needed to deserialize wallpaper.json.
 */
package com.caldetra.image.processing.viewmodel;

import com.caldetra.image.processing.models.WallpaperModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class WallpaperTypeToken extends TypeToken<List<WallpaperModel>> {
    final WallpaperViewModel viewModel;

    WallpaperTypeToken(WallpaperViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
