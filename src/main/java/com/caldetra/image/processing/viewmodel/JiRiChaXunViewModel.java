/*
 * Loads the JiRiChaXun model list from the ji_ri_cha_xun.json asset on the io pool and publishes
 * it through the LiveData returned by getData. Nothing is loaded until load is called.
 */
package com.caldetra.image.processing.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.caldetra.image.processing.models.JiRiChaXunModel;
import com.google.gson.Gson;
import com.tortazo.thread.PoolManager;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

public class JiRiChaXunViewModel extends AndroidViewModel {

    private MutableLiveData<List<JiRiChaXunModel>> listData;

    public JiRiChaXunViewModel(@NonNull Application application) {
        super(application);
        listData = new MutableLiveData<>();
    }

    public LiveData<List<JiRiChaXunModel>> getData() {
        return listData;
    }

    public void load() {
        PoolManager.io(() -> loadFromAssets());
    }

    private void loadFromAssets() {
        // Try-with-resources closes the reader. If opening or reading throws IOException, it is
        // caught and nothing is posted, so observers keep the previous value.
        try (InputStreamReader inputStreamReader = new InputStreamReader(getApplication().getAssets().open("ji_ri_cha_xun.json"))) {
            Gson gson = new Gson();
            List<JiRiChaXunModel> items = gson.fromJson(inputStreamReader, new JiRiChaXunListType(this).getType());
            // postValue is used because this code runs on a pool thread.
            listData.postValue(items);
        } catch (IOException e) {

        }
    }

}
