/*
 * Gson TypeToken whose getType() yields List<MirrorImageModel>; it keeps the MirrorImageViewModel
 * passed to its constructor.
 */
package com.caldetra.image.processing.viewmodel;

import com.caldetra.image.processing.models.MirrorImageModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class MirrorImageListType extends TypeToken<List<MirrorImageModel>> {
    final MirrorImageViewModel viewModel;

    MirrorImageListType(MirrorImageViewModel viewModel) {
        this.viewModel=viewModel;
    }
}
