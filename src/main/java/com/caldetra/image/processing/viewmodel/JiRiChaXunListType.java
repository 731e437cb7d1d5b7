/*
 * TypeToken subclass whose getType yields List<JiRiChaXunModel>, which lets Gson parse the asset
 * JSON into a typed list.
 */
package com.caldetra.image.processing.viewmodel;

import com.caldetra.image.processing.models.JiRiChaXunModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class JiRiChaXunListType extends TypeToken<List<JiRiChaXunModel>> {
    final JiRiChaXunViewModel viewModel;

    JiRiChaXunListType(JiRiChaXunViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
