/*
 * Subclasses Gson's TypeToken so getType() returns the full List<MirrorModel> type, which erasure
 * would otherwise lose.
 */
package com.caldetra.image.processing.viewmodel;

import com.caldetra.image.processing.models.MirrorModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class FilterListType extends TypeToken<List<MirrorModel>> {
    final FilterViewModel viewModel;

    FilterListType(FilterViewModel viewModel) {
        this.viewModel=viewModel;
    }
}
