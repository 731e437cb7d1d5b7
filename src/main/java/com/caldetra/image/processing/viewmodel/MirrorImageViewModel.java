package com.caldetra.image.processing.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.caldetra.image.processing.models.MirrorImageModel;
import com.google.gson.Gson;
import com.tortazo.thread.PoolManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads the photo-mirror layouts from the bundled mirror/mirror_image.json asset on the IO pool and
 * exposes them as LiveData.
 */
public class MirrorImageViewModel extends AndroidViewModel {

    private MutableLiveData<List<MirrorImageModel>> mirrorImages=new MutableLiveData<>();
    public MirrorImageViewModel(@NonNull Application application) {
        super(application);
    }

    private void postMirrorImages(List<MirrorImageModel> models){
        mirrorImages.setValue(models);
    }

    private void readMirrorImages(){
        List<MirrorImageModel>results;
        try (InputStream stream=getApplication().getAssets().open("mirror/mirror_image.json");
             InputStreamReader reader=new InputStreamReader(stream)) {
            Gson gson=new Gson();
            results=gson.fromJson(reader,new MirrorImageListType(this).getType());
        }catch (IOException e){
            results=new ArrayList<>();
        }

        List<MirrorImageModel>dataSet=results;
        PoolManager.runUiThread(()->postMirrorImages(dataSet));
    }

    public LiveData<List<MirrorImageModel>>getMirrorImages(){
        return mirrorImages;
    }

    public void loadMirrorImages(){
        PoolManager.io(this::readMirrorImages);
    }
}
