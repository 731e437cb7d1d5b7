/*
 * Gson TypeToken carrying the generic List<HomeTab> type; it also keeps the Home instance it was
 * built with.
 */
package com.caldetra.image.processing.viewmodel;

import com.caldetra.image.processing.models.HomeTab;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class HomeTabListType extends TypeToken<List<HomeTab>> {
    final Home viewModel;

    HomeTabListType(Home viewModel) {

        this.viewModel=viewModel;
    }

}
