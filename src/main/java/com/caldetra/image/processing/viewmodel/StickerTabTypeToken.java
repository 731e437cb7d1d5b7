/*
 * Extends Gson's TypeToken so that getType() carries the element type of List<StickerTabModel> for
 * deserializing sticker_tab.json.
 */
package com.caldetra.image.processing.viewmodel;

import com.caldetra.image.processing.models.StickerTabModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class StickerTabTypeToken extends TypeToken<List<StickerTabModel>> {
    final StickerActivityViewModel viewModel;

    StickerTabTypeToken(StickerActivityViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
