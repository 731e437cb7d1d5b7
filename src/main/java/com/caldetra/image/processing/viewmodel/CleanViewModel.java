/*
 * Reads the clean.json asset on an IO thread, parses it with Gson into a list of CleanItem,
 * resolves each entry's image name to a resource id stored in src, and posts the list to LiveData
 * on the main thread. startLoad is the only entry point, and each call starts a fresh read.
 */
package com.caldetra.image.processing.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.caldetra.image.processing.models.CleanItem;
import com.caldetra.image.processing.utils.FormatUtil;
import com.google.gson.Gson;
import com.tortazo.thread.PoolManager;
import com.tortazo.utils.ObjectUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

/**
 * 清理界面的视图模型
 */
public class CleanViewModel extends AndroidViewModel {

    private MutableLiveData<List<CleanItem>> cleanItems = new MutableLiveData<>();

    public CleanViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Runs on the main thread through runUiThread, as LiveData.setValue requires.
     */
    private void postItems(List<CleanItem> items) {
        cleanItems.setValue(items);
    }

    /**
     * 从asset/clean.json 加载清理项目.
     */
    private void loadItemsFromAssets() {
        try (InputStream inputStream = getApplication().getAssets().open("clean.json");
             InputStreamReader reader = new InputStreamReader(inputStream)) {
            // Only the IOException from open or close is caught; if the asset cannot be opened nothing is
            // posted and observers keep their old value.
            List<CleanItem> items = new Gson()
                    .fromJson(reader, new CleanItemListType(this).getType());

            if (ObjectUtil.isNotEmpty(items)) {
                for (CleanItem cleanItem : items) {
                    // Only src is filled in; the parsed list itself is posted exactly as Gson
                    // returned it.
                    cleanItem.src = FormatUtil.getResourceId(getApplication(), cleanItem.image);
                }
            }
            //1. 通知activity新值。
            PoolManager.runUiThread(() -> postItems(items));
        } catch (IOException e) {
            // 读取失败时不通知。
        }
    }

    /**
     * 供界面观察清理条目
     */
    public LiveData<List<CleanItem>> getItems() {
        return cleanItems;
    }

    public void startLoad() {
        // Returns at once; observers receive the list when the read completes.
        PoolManager.io(() -> loadItemsFromAssets());
    }
}
