/*
 * Extends Gson's TypeToken so that getType() yields the parameterized List<StickerModel> type used
 * to parse sticker.json.
 */
package com.caldetra.image.processing.viewmodel;

import com.caldetra.image.processing.models.StickerModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class StickerTypeToken extends TypeToken<List<StickerModel>> {
    final StickerViewModel viewModel;

    StickerTypeToken(StickerViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
