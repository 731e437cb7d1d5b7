/*
 * Loads the tool list from the bundled tool.json asset and exposes it as LiveData. loadTools
 * schedules readTools with PoolManager.io. readTools parses the JSON with Gson and ToolTypeToken.
 * It then posts the list to PoolManager.runUiThread, because publishTools calls setValue, which
 * LiveData permits only on the main thread.
 */
package com.caldetra.image.processing.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.caldetra.image.processing.models.ToolModel;
import com.google.gson.Gson;
import com.tortazo.thread.PoolManager;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

public class ToolViewModel extends AndroidViewModel {

    private MutableLiveData<List<ToolModel>> tools = new MutableLiveData<>();

    public ToolViewModel(@NonNull Application application) {
        super(application);
    }

    private void publishTools(List<ToolModel> records) {
        tools.setValue(records);
    }

    private void readTools() {
        // An IOException is caught and ignored, so the tools LiveData simply receives no new
        // value.
        try (InputStreamReader reader = new InputStreamReader(getApplication().getAssets().open("tool.json"))) {
            final List<ToolModel> result = new Gson()
                    .fromJson(reader
                            , new ToolTypeToken(this).getType());
            PoolManager.runUiThread(() -> publishTools(result));
        } catch (IOException ignored) {
        }
    }

    public LiveData<List<ToolModel>> getTools() {
        return tools;
    }

    public void loadTools() {
        PoolManager.io(this::readTools);
    }
}
