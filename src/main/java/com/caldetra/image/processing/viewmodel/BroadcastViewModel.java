package com.caldetra.image.processing.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.caldetra.image.processing.ProcessingService;
import com.caldetra.image.processing.models.BroadcastModel;
import com.tortazo.thread.PoolManager;

import java.io.IOException;
import java.util.List;

public class BroadcastViewModel extends AndroidViewModel {

    private MutableLiveData<List<BroadcastModel>> broadcasts = new MutableLiveData<>();

    public BroadcastViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<List<BroadcastModel>> getBroadcasts() {
        return broadcasts;
    }

    /**
     * Each call starts a new load; results arrive via getBroadcasts().
     */
    public void requestBroadcasts() {
        PoolManager.io(this::loadBroadcasts);
    }

    private void loadBroadcasts() {
        try {
            // execute() is a blocking Retrofit call, so this runs off the main thread. body() is
            // null for an unsuccessful HTTP response, and that null is published as is.
            List<BroadcastModel> models = ProcessingService.service.getBroadcasts().execute().body();
            PoolManager.runUiThread(() -> publishBroadcasts(models));
        } catch (IOException e) {
            e.printStackTrace();
            PoolManager.runUiThread(() -> publishBroadcasts(null));
        }

    }

    private void publishBroadcasts(List<BroadcastModel> models) {
        broadcasts.setValue(models);
    }
}
