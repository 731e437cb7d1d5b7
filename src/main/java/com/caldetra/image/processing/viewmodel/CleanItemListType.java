/*
 * An anonymous-style subclass keeps List<CleanItem> recorded at runtime, and getType() hands that
 * full generic type to Gson.
 */
package com.caldetra.image.processing.viewmodel;

import com.caldetra.image.processing.models.CleanItem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 帮助类，用于将json中的项目转换为列表<CleanItem>。
 */
class CleanItemListType extends TypeToken<List<CleanItem>> {
    final CleanViewModel viewModel;

    CleanItemListType(CleanViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
