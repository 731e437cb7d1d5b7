/*
 * Exposes the device's video list, read by AndroidFileUtil.fetchVideoInfoList, as LiveData,
 * reusing the ImageInfo entry type. loadVideos schedules fetchVideos through PoolManager.io. The
 * fetched list is posted to PoolManager.runUiThread, because publishVideos uses setValue, which
 * must run on the main thread.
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

public class VideoViewModel extends AndroidViewModel {
    private MutableLiveData<List<AndroidFileUtil.ImageInfo>> videos = new MutableLiveData<>();

    public VideoViewModel(@NonNull Application application) {
        super(application);
    }

    private void publishVideos(List<AndroidFileUtil.ImageInfo> videoInfos) {
        videos.setValue(videoInfos);
    }

    private void fetchVideos() {
        final List<AndroidFileUtil.ImageInfo> fetchResult = AndroidFileUtil.fetchVideoInfoList(
                getApplication()
        );
        PoolManager.runUiThread(() -> {
            publishVideos(fetchResult);
        });
    }

    public LiveData<List<AndroidFileUtil.ImageInfo>> getVideos() {
        return videos;
    }

    /**
     * Every call starts an independent fetch, and whichever fetch finishes last determines the
     * published value.
     */
    public void loadVideos() {
        PoolManager.io(this::fetchVideos);
    }
}
