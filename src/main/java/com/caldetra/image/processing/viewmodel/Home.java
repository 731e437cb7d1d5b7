/*
 * Reads the home tab list from one of two JSON assets, chosen by Controller.loadAd, and exposes it
 * as LiveData. loadTabs queues readTabs with PoolManager.io, and the parsed list reaches setValue
 * through PoolManager.runUiThread.
 */
package com.caldetra.image.processing.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.caldetra.image.processing.models.HomeTab;
import com.google.gson.Gson;
import com.tortazo.controller.Controller;
import com.tortazo.thread.PoolManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class Home extends AndroidViewModel {
    private MutableLiveData<List<HomeTab>> tabs;

    public Home(@NonNull Application application) {
        super(application);
        tabs=new MutableLiveData<>();

    }

    private void postTabs(List<HomeTab> result){
        tabs.setValue(result);
    }

    private void readTabs(){
        try {
            String fileName;

            // loadAd true reads home_tab.json; false reads home_tab_audit.json.
            if (Controller.loadAd){
                fileName="home_tab.json";
            }else {
                fileName="home_tab_audit.json";
            }

            List<HomeTab>data;
            try (InputStream inputStream=getApplication().getAssets().open(fileName);
                 InputStreamReader reader=new InputStreamReader(inputStream)) {
                Gson gson=new Gson();
                // Gson needs the TypeToken subclass to learn that the list elements are HomeTab
                // objects.
                data=gson.fromJson(reader,new HomeTabListType(this).getType());
            }
            // Runs only when parsing succeeded; on IOException the catch below posts nothing, so
            // tabs keeps whatever value it had, null before the first load.
            PoolManager.runUiThread(()->postTabs(data));
        }catch (IOException e){
        }
    }


    public LiveData<List<HomeTab>>getTabs(){
        return tabs;
    }

    public void loadTabs(){
        PoolManager.io(this::readTabs);
    }

}
