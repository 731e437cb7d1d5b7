/*
 * Extends Gson's TypeToken so that getType() gives List<ToolModel> with its element type for
 * parsing tool.json.
 */
package com.caldetra.image.processing.viewmodel;

import com.caldetra.image.processing.models.ToolModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class ToolTypeToken extends TypeToken<List<ToolModel>> {
    final ToolViewModel viewModel;

    ToolTypeToken(ToolViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
