/*
 * Reads the wallpaper list from the bundled wallpaper.json asset and publishes it as LiveData.
 * loadWallpapers runs readWallpapers via PoolManager.io. readWallpapers parses the file with Gson,
 * using WallpaperTypeToken for the list type. It hands the list to PoolManager.runUiThread so that
 * publishWallpapers calls setValue on the main thread, as LiveData demands.
 */
package com.caldetra.image.processing.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.caldetra.image.processing.models.WallpaperModel;
import com.google.gson.Gson;
import com.tortazo.thread.PoolManager;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

public class WallpaperViewModel extends AndroidViewModel {
    private MutableLiveData<List<WallpaperModel>> wallpapers = new MutableLiveData<>();

    public WallpaperViewModel(@NonNull Application application) {
        super(application);
    }

    private void publishWallpapers(List<WallpaperModel> wallpaperModels) {
        wallpapers.setValue(wallpaperModels);
    }

    private void readWallpapers() {
        // The asset reader is closed automatically. On an IOException the catch does nothing, so
        // no value reaches observers of getWallpapers.
        try (InputStreamReader reader = new InputStreamReader(getApplication().getAssets().open("wallpaper.json"))) {
            final List<WallpaperModel> result = new Gson()
                    .fromJson(reader
                            , new WallpaperTypeToken(this).getType());
            PoolManager.runUiThread(() -> publishWallpapers(result));
        } catch (IOException ignored) {
        }
    }

    public LiveData<List<WallpaperModel>> getWallpapers() {
        return wallpapers;
    }

    public void loadWallpapers() {
        PoolManager.io(this::readWallpapers);
    }
}
