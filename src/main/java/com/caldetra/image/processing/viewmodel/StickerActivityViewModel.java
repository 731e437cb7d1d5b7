/*
 * Loads the sticker tab list from the bundled sticker_tab.json asset and publishes it as LiveData
 * for observers. loadTabs runs readTabs through PoolManager.io. readTabs parses the JSON with Gson
 * and StickerTabTypeToken to get a typed list. It then passes the result to
 * PoolManager.runUiThread, because publishTabs uses setValue, which must be called on the main
 * thread.
 */
package com.caldetra.image.processing.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.caldetra.image.processing.models.StickerTabModel;
import com.google.gson.Gson;
import com.tortazo.thread.PoolManager;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

public class StickerActivityViewModel extends AndroidViewModel {

    private MutableLiveData<List<StickerTabModel>> tabs = new MutableLiveData<>();

    public StickerActivityViewModel(@NonNull Application application) {
        super(application);
    }

    private void publishTabs(List<StickerTabModel> stickerTabModels) {
        tabs.setValue(stickerTabModels);
    }

    private void readTabs() {
        // An IOException while opening or reading the asset is swallowed, so no value is posted
        // and getTabs stays at its earlier value.
        try (InputStreamReader reader = new InputStreamReader(getApplication().getAssets().open("sticker_tab.json"))) {
            final List<StickerTabModel> result = new Gson().fromJson(
                    reader
                    , new StickerTabTypeToken(this).getType());
            PoolManager.runUiThread(() -> publishTabs(result));
        } catch (IOException ignored) {
        }
    }

    public LiveData<List<StickerTabModel>> getTabs() {
        return tabs;
    }

    public void loadTabs() {
        PoolManager.io(this::readTabs);
    }
}
