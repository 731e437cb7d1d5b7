/*
 * Gson TypeToken carrying the generic List<LUTModel> type, plus the LutViewModel passed at
 * construction.
 */
package com.caldetra.image.processing.viewmodel;

import com.caldetra.image.processing.models.LUTModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class LutListType extends TypeToken<List<LUTModel>> {
    final LutViewModel viewModel;

    LutListType(LutViewModel viewModel) {
        this.viewModel=viewModel;
    }
}
