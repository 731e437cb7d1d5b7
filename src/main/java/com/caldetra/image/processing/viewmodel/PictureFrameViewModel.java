/*
 * Loads the picture-frame list from the bundled picture_frame.json asset and exposes it as
 * LiveData. loadFrames schedules readFrames through PoolManager.io. readFrames parses the asset
 * with Gson, using PictureFrameTypeToken for the generic list type. The result goes to
 * PoolManager.runUiThread, where publishFrames calls setValue, because LiveData only accepts
 * setValue on the main thread.
 */
package com.caldetra.image.processing.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.caldetra.image.processing.models.PictureFrameModel;
import com.google.gson.Gson;
import com.tortazo.thread.PoolManager;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

public class PictureFrameViewModel extends AndroidViewModel {

    private MutableLiveData<List<PictureFrameModel>> frames = new MutableLiveData<>();

    public PictureFrameViewModel(@NonNull Application application) {
        super(application);
    }

    private void publishFrames(List<PictureFrameModel> pictureFrameModels) {
        frames.setValue(pictureFrameModels);
    }

    private void readFrames() {
        // The try-with-resources closes the asset reader after parsing. If the asset cannot be
        // opened or read, nothing is published and observers keep the previous value.
        try (InputStreamReader reader = new InputStreamReader(getApplication().getAssets().open("picture_frame.json"))) {
            final List<PictureFrameModel> result = new Gson()
                    .fromJson(
                            reader
                            , new PictureFrameTypeToken(this).getType());
            PoolManager.runUiThread(() -> publishFrames(result));
        } catch (IOException e) {
        }
    }

    public LiveData<List<PictureFrameModel>> getFrames() {
        return frames;
    }

    public void loadFrames() {
        PoolManager.io(this::readFrames);
    }
}
