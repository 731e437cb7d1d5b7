/*
 * Gson TypeToken whose getType() gives List<NoiseDetectionModel> for deserialization; it holds the
 * NoiseDetectionViewModel passed in.
 */
package com.caldetra.image.processing.viewmodel;

import com.caldetra.image.processing.models.NoiseDetectionModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class NoiseListType extends TypeToken<List<NoiseDetectionModel>> {
    final NoiseDetectionViewModel viewModel;

    NoiseListType(NoiseDetectionViewModel viewModel) {
        this.viewModel=viewModel;
    }
}
