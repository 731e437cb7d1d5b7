/*
 * Loads the list of MirrorModel entries described in the asset filters/filter.json and exposes it
 * as LiveData. loadFilters hands readFilters to PoolManager.io, and the parsed list is posted back
 * through PoolManager.runUiThread.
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

public class FilterViewModel extends AndroidViewModel {

    private MutableLiveData<List<MirrorModel>> filters=new MutableLiveData<>();
    public FilterViewModel(@NonNull Application application) {
        super(application);
    }

    private void postFilters(List<MirrorModel> filterModels){
        // LiveData.setValue must run on the main thread, which is why readFilters routes this call
        // through runUiThread.
        filters.setValue(filterModels);
    }

    private void readFilters(){
        List<MirrorModel>results;
        try (InputStream stream=getApplication().getAssets().open("filters/filter.json");
             InputStreamReader reader=new InputStreamReader(stream)) {
            Gson gson=new Gson();
            results=gson.fromJson(reader,new FilterListType(this).getType());

        }catch (IOException e){
            // A missing or unreadable asset posts an empty list rather than nothing, so observers
            // still get a value.
            results=new ArrayList<>();
        }

        // Copy into a single-assignment local: results is assigned in both try and catch, so it is
        // not effectively final and the lambda cannot capture it.
        List<MirrorModel>dataSet=results;
        PoolManager.runUiThread(()->postFilters(dataSet));
    }

    public LiveData<List<MirrorModel>>getFilters(){
        return filters;
    }

    public void loadFilters(){
        PoolManager.io(this::readFilters);
    }
}
