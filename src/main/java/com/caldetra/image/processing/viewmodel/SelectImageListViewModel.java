/*
 * Exposes the device's image list, read by AndroidFileUtil.fetchImageInfoList, as LiveData.
 * loadImages schedules fetchImages with PoolManager.io. fetchImages queries the list there and
 * hands it to PoolManager.runUiThread, so that publishImages can call setValue, which LiveData
 * only allows on the main thread.
 */
package com.caldetra.image.processing.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tortazo.thread.PoolManager;
import com.tortazo.utils.AndroidFileUtil;

import java.util.List;

public class SelectImageListViewModel extends AndroidViewModel {
    private MutableLiveData<List<AndroidFileUtil.ImageInfo>> images = new MutableLiveData<>();

    public SelectImageListViewModel(@NonNull Application application) {
        super(application);
    }

    private void publishImages(List<AndroidFileUtil.ImageInfo> imageInfos) {
        images.setValue(imageInfos);
    }

    private void fetchImages() {
        final List<AndroidFileUtil.ImageInfo> result = AndroidFileUtil.fetchImageInfoList(
                getApplication()
        );
        PoolManager.runUiThread(() -> {
            publishImages(result);
        });
    }

    public LiveData<List<AndroidFileUtil.ImageInfo>> getImages() {
        return images;
    }

    /**
     * Each call schedules a separate fetch, and each finished fetch replaces the published value.
     */
    public void loadImages() {
        PoolManager.io(this::fetchImages);
    }
}
