/*
 * Parses the mirror presets in the asset mirror/mirror.json into MirrorModel objects and exposes
 * them as LiveData. loadMirrors runs readMirrors via PoolManager.io and the result is set on the
 * UI thread through PoolManager.runUiThread.
 */
package com.caldetra.image.processing.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.caldetra.image.processing.models.MirrorModel;
import com.google.gson.Gson;
import com.tortazo.thread.PoolManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class MirrorViewModel extends AndroidViewModel {
    private MutableLiveData<List<MirrorModel>> mirrors=new MutableLiveData<>();
    public MirrorViewModel(@NonNull Application application) {
        super(application);

    }

    private void postMirrors(List<MirrorModel> filterModels){
        mirrors.setValue(filterModels);
    }

    private void readMirrors(){
        List<MirrorModel> results;
        // Opening the asset throws IOException when the file is absent, which the catch below
        // turns into an empty list.
        try (InputStream stream=getApplication().getAssets().open("mirror/mirror.json")) {
            InputStreamReader reader=new InputStreamReader(stream);
            Gson gson=new Gson();
            results=gson.fromJson(reader,new MirrorListType(this).getType());

        }catch (IOException e){
            results=new ArrayList<>();
        }

        // results is assigned in both branches, so a single-assignment copy is what the lambda
        // captures.
        List<MirrorModel>dataSet=results;
        PoolManager.runUiThread(()->postMirrors(dataSet));
    }

    public LiveData<List<MirrorModel>>getMirrors(){
        return mirrors;
    }

    public void loadMirrors(){
        PoolManager.io(this::readMirrors);
    }
}
