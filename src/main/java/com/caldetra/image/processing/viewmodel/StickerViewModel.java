/*
 * Reads the sticker catalogue from the bundled sticker.json asset and exposes it as LiveData.
 * loadStickers queues readStickers on PoolManager.io. readStickers deserializes the JSON with Gson
 * and StickerTypeToken. It posts the list via PoolManager.runUiThread, so that publishStickers can
 * call setValue on the main thread, as LiveData requires.
 */
package com.caldetra.image.processing.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.caldetra.image.processing.models.StickerModel;
import com.google.gson.Gson;
import com.tortazo.thread.PoolManager;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

public class StickerViewModel extends AndroidViewModel {

    private MutableLiveData<List<StickerModel>> stickers = new MutableLiveData<>();

    public StickerViewModel(@NonNull Application application) {
        super(application);
    }

    private void publishStickers(List<StickerModel> records) {
        stickers.setValue(records);
    }

    private void readStickers() {
        // The reader is closed by try-with-resources. A failed open or read publishes nothing,
        // leaving observers unchanged.
        try (InputStreamReader reader = new InputStreamReader(getApplication().getAssets().open("sticker.json"))) {
            final List<StickerModel> result = new Gson().fromJson(
                    reader
                    , new StickerTypeToken(this).getType());
            PoolManager.runUiThread(() -> publishStickers(result));
        } catch (IOException ignored) {
        }
    }

    public LiveData<List<StickerModel>> getStickers() {
        return stickers;
    }

    public void loadStickers() {
        PoolManager.io(this::readStickers);
    }
}
