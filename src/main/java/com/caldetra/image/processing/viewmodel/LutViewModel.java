/*
 * Loads one LUT list at a time from a JSON asset chosen by an integer position and exposes it as
 * LiveData. loadLut passes the position to readLut on PoolManager.io; readLut maps it to an asset
 * path, parses the list, marks its first entry selected and posts it through
 * PoolManager.runUiThread. Each load replaces the previous list.
 */
package com.caldetra.image.processing.viewmodel;

import android.app.Application;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.caldetra.image.processing.models.LUTModel;
import com.google.gson.Gson;
import com.tortazo.thread.PoolManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class LutViewModel extends AndroidViewModel {

    /**
     * Position-to-asset table filled by an instance initializer when the class loads; positions 0
     * to 17 are mapped, for example 3 to filters/cinematic.json.
     */
    private final static SparseArray<String> filterPaths=new SparseArray<String>(){
        {
            put(0,"filters/autumn.json");
            put(1,"filters/balanced.json");
            put(2,"filters/bw.json");
            put(3,"filters/cinematic.json");
            put(4,"filters/color_gain.json");
            put(5,"filters/color_loss.json");
            put(6,"filters/color_shift.json");
            put(7,"filters/darken.json");
            put(8,"filters/exposure.json");
            put(9,"filters/extra_color.json");
            put(10,"filters/girm_movie.json");
            put(11,"filters/hollywood.json");
            put(12,"filters/lighten.json");
            put(13,"filters/nature.json");
            put(14,"filters/tinted.json");
            put(15,"filters/various.json");
            put(16,"filters/vintage.json");
            put(17,"filters/warm.json");
        }
    };

        private MutableLiveData<List<LUTModel>> luts=new MutableLiveData<>();
    public LutViewModel(@NonNull Application application) {
        super(application);
    }

    private void postLuts(List<LUTModel>filterModels){
        luts.setValue(filterModels);
    }

    private void readLut(int position){
        List<LUTModel>results;
        try (InputStream stream=getApplication().getAssets()
                    .open(filterPaths.get(position));
             InputStreamReader reader=new InputStreamReader(stream)) {
            Gson gson=new Gson();
            results=gson.fromJson(reader,new LutListType(this).getType());
            // Preselects the first LUT of every successfully parsed list.
            results.get(0).select=true;
        }catch (IOException e){
            // On IOException an empty list is posted, so observers see no LUTs instead of the
            // previous set.
            results=new ArrayList<>();
        }

        List<LUTModel>dataSet=results;
        PoolManager.runUiThread(()->postLuts(dataSet));
    }

    public LiveData<List<LUTModel>>getLuts(){
        return luts;
    }

    public void loadLut(int ps){
        // ps is captured by the lambda, so each call reads the position it was given.
        PoolManager.io(()->readLut(ps));
    }
}
