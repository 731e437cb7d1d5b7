package com.caldetra.image.processing.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.caldetra.image.processing.ProcessingService;
import com.caldetra.image.processing.models.ConfigurationModel;
import com.tortazo.thread.PoolManager;

import java.io.IOException;

public class SplashViewModel extends AndroidViewModel {

    private MutableLiveData<ConfigurationModel> configuration = new MutableLiveData<>();

    public SplashViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<ConfigurationModel> getConfiguration() {
        return configuration;
    }

    /**
     * Results arrive via getConfiguration(). A failed request publishes null, so the splash still
     * counts its wait down.
     */
    public void loadConfiguration() {
        PoolManager.io(this::requestConfiguration);
    }

    private void requestConfiguration() {
        ConfigurationModel model = null;
        try {
            model = ProcessingService.service.getConfiguration().execute().body();
        } catch (IOException e) {
            e.printStackTrace();
        }
        ConfigurationModel result = model;
        PoolManager.runUiThread(() -> configuration.setValue(result));
    }
}
