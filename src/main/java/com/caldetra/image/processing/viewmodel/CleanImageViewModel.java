package com.caldetra.image.processing.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tortazo.thread.PoolManager;
import com.tortazo.utils.AndroidFileUtil;
import com.tortazo.utils.AndroidFileUtil.ImageInfo;
import com.tortazo.utils.ObjectUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CleanImageViewModel extends AndroidViewModel {

    /**
     * 1024 * 1024 = 1,048,576 bytes. Images at or above this count as large.
     */
    private static long SIZE_THRESHOLD = 1024*1024;

    private MutableLiveData<List<ImageInfo>> largeImages = new MutableLiveData<>();    // 过大图片列表
    private MutableLiveData<String> largeImagesSummary = new MutableLiveData<>();   // 过大图片大小统计
    private MutableLiveData<String> largeImageCount = new MutableLiveData<>();      // 过大图片数量统计

    private MutableLiveData<List<ImageInfo>> screenshots = new MutableLiveData<>(); // 截图列表
    private MutableLiveData<String> screenshotSummary = new MutableLiveData<>();    // 截图大小统计
    private MutableLiveData<String> screenshotCount = new MutableLiveData<>();      // 截图数量统计

    public CleanImageViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<String> getLargeImagesSummary() {
        return largeImagesSummary;
    }

    public LiveData<List<ImageInfo>> getLargeImages() {
        return largeImages;
    }

    public LiveData<String> getLargeImageCount() {
        return largeImageCount;
    }

    public LiveData<String> getScreenshotSummary() {
        return screenshotSummary;
    }

    public LiveData<List<ImageInfo>> getScreenshots() {
        return screenshots;
    }

    public LiveData<String> getScreenshotCount() {
        return screenshotCount;
    }

    /**
     * 重置所有数据
     */
    private void resetSummaries() {
        largeImages.setValue(new ArrayList<>());
        largeImagesSummary.setValue("过大图片（0MB）");
        largeImageCount.setValue("0张");
        screenshotSummary.setValue("截图（0MB）");
        screenshotCount.setValue("0张");
        screenshots.setValue(new ArrayList<>());
    }

    /**
     * 发布扫描结果
     */
    private void postResults(List<ImageInfo> largeImages, long largeImageSize, int largeImageNum,
                             long screenshotSize, int screenshotNum, List<ImageInfo> screenIcons) {
        this.largeImages.setValue(largeImages);
        // Integer division truncates to whole MB. 5,500,000 bytes shows as 5MB, and anything under
        // 1,048,576 shows as 0MB.
        this.largeImagesSummary.setValue(String.format("过大图片（%sMB）", largeImageSize/1024/1024));
        this.largeImageCount.setValue(String.format("%s张", largeImageNum));

        this.screenshotSummary.setValue(String.format("截图（%sMB）", screenshotSize/1024/1024));
        this.screenshotCount.setValue(String.format("%s张", screenshotNum));
        this.screenshots.setValue(screenIcons);
    }

    /**
     * 开始扫描图片
     */
    public void startScan() {
        // Null lists and empty strings mark a scan in progress. This must be called on the main
        // thread because of setValue.
        largeImages.setValue(null);
        largeImagesSummary.setValue("");
        largeImageCount.setValue("");
        screenshotSummary.setValue("");
        screenshotCount.setValue("");
        screenshots.setValue(null);
        PoolManager.io(this::scanImages);
    }

    private void scanImages() {
        List<ImageInfo> images = AndroidFileUtil.fetchImageInfoList(getApplication());
        // With no images at all, the explicit zero texts are published instead of leaving the
        // in-progress blanks.
        if (ObjectUtil.isEmpty(images)) {
            PoolManager.runUiThread(this::resetSummaries);
            return;
        }

        // 大图列表
        List<ImageInfo> largeImages = new ArrayList<>();
        int largeImageNum = 0;
        long largeImageSize = 0;

        // 截图列表
        List<ImageInfo> screenIcons = new ArrayList<>();
        int screenshotNum = 0;
        long screenshotSize = 0;

        for(ImageInfo info: images) {
            // Media entries whose file no longer exists are ignored and counted nowhere.
            if (!new File(info.path).exists()) {
                continue;
            }
            // The screenshot test comes first. A screenshot of any size lands only in the
            // screenshot list and never in the large list.
            if (info.path.toLowerCase().contains("screenshot")) {
                screenIcons.add(info);
                screenshotNum ++;
                screenshotSize += info.size;
            } else if (info.size >= SIZE_THRESHOLD) {
                largeImages.add(info);
                largeImageNum ++;
                largeImageSize += info.size;
            }
        }

        final long finalLargeImageSize = largeImageSize;
        final int finalLargeImageNum = largeImageNum;
        final long finalScreenshotSize = screenshotSize;
        final int finalScreenshotNum = screenshotNum;
        PoolManager.runUiThread(() -> postResults(largeImages, finalLargeImageSize, finalLargeImageNum, finalScreenshotSize, finalScreenshotNum, screenIcons));

    }
}
