/*
 * Extends Gson's TypeToken so that getType() returns the full List<PictureFrameModel> type, which
 * lets Gson build a typed list instead of untyped maps.
 */
package com.caldetra.image.processing.viewmodel;

import com.caldetra.image.processing.models.PictureFrameModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class PictureFrameTypeToken extends TypeToken<List<PictureFrameModel>> {
    final PictureFrameViewModel viewModel;

    PictureFrameTypeToken(PictureFrameViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
