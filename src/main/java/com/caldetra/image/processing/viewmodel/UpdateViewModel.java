package com.caldetra.image.processing.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.caldetra.image.processing.ProcessingService;
import com.caldetra.image.processing.models.UpdateModel;
import com.tortazo.thread.PoolManager;

import java.io.IOException;

/**
 * Held by the application, so the result the splash asks for is still there for MainActivity.
 */
public class UpdateViewModel extends AndroidViewModel {

    private MutableLiveData<UpdateModel> updateModel = new MutableLiveData<>();

    public UpdateViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<UpdateModel> getUpdateModel() {
        return updateModel;
    }

    /**
     * Results arrive via getUpdateModel(). A failed request publishes null, so the splash still
     * counts its wait down.
     */
    public void checkUpdate() {
        PoolManager.io(this::requestUpdate);
    }

    private void requestUpdate() {
        UpdateModel model = null;
        try {
            model = ProcessingService.service.getUpdate().execute().body();
        } catch (IOException e) {
            e.printStackTrace();
        }
        UpdateModel result = model;
        PoolManager.runUiThread(() -> updateModel.setValue(result));
    }
}
