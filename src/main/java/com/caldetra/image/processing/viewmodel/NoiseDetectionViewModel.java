/*
 * Reads noise detection entries from the asset noise.json with Gson and exposes them as LiveData.
 * loadNoises runs readNoises via PoolManager.io, and the list is posted with
 * PoolManager.runUiThread.
 */
package com.caldetra.image.processing.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.caldetra.image.processing.models.NoiseDetectionModel;
import com.google.gson.Gson;
import com.tortazo.thread.PoolManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class NoiseDetectionViewModel extends AndroidViewModel {

    private MutableLiveData<List<NoiseDetectionModel>>noises=new MutableLiveData<>();
    public NoiseDetectionViewModel(@NonNull Application application) {
        super(application);
    }

    private void postNoises(List<NoiseDetectionModel> noiseModels){
        noises.setValue(noiseModels);
    }

    private void readNoises(){
        try (InputStream inputStream=getApplication().getAssets().open("noise.json")) {
            InputStreamReader reader=new InputStreamReader(inputStream);
            Gson gson=new Gson();
            // data is assigned once inside the try, so the lambda below can capture it directly.
            List<NoiseDetectionModel> data=gson.fromJson(reader,new NoiseListType(this).getType());

            // Posting happens only on success; on IOException the empty catch leaves noises at its
            // previous value, null if nothing was loaded yet.
            PoolManager.runUiThread(()->postNoises(data));
        }catch (IOException e){
        }
    }

    public LiveData<List<NoiseDetectionModel>>getNoises(){
        return noises;
    }

    public void loadNoises(){
        PoolManager.io(this::readNoises);
    }
}
