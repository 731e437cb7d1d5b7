/*
 * Scans the device's video list on an IO thread and splits it into two groups: screen recordings,
 * picked by a path containing screenshot, and other videos of at least 6 MiB. Each group's list,
 * its total size in whole megabytes and its count are posted to LiveData on the main thread
 * through postScanResult. startScan first clears every LiveData, so observers see an empty state
 * until the scan reports. An empty video list posts the zeroed values from resetValues instead.
 */
package com.caldetra.image.processing.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tortazo.log.Logger;
import com.tortazo.thread.PoolManager;
import com.tortazo.utils.AndroidFileUtil;
import com.tortazo.utils.AndroidFileUtil.ImageInfo;
import com.tortazo.utils.ObjectUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 清理视频的视图模型，用于通过LiveData提供值
 */
public class CleanVideoViewModel extends AndroidViewModel {
    /**
     * 6 * 1024 * 1024 = 6,291,456 bytes; a non-recording video of exactly this size counts as
     * large, and one a single byte smaller is skipped.
     */
    private static long minLargeVideoBytes = 6 * 1024 * 1024;

    private MutableLiveData<List<ImageInfo>> largeVideos = new MutableLiveData<>();
    private MutableLiveData<String> largeVideosText = new MutableLiveData<>();
    private MutableLiveData<String> largeVideoCountText = new MutableLiveData<>();

    private MutableLiveData<List<ImageInfo>> recordVideos = new MutableLiveData<>();
    private MutableLiveData<String> recordText = new MutableLiveData<>();
    private MutableLiveData<String> recordCountText = new MutableLiveData<>();

    public CleanVideoViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Used when the video list is empty: the lists become empty rather than null, so observers can
     * tell a finished empty scan from the cleared state set by startScan.
     */
    private void resetValues() {
        largeVideos.setValue(new ArrayList<>());
        largeVideosText.setValue("过大视频（0MB）");
        largeVideoCountText.setValue("0张");
        recordText.setValue("录频（0MB）");
        recordCountText.setValue("0张");
        recordVideos.setValue(new ArrayList<>());
    }

    /**
     * Must run on the main thread because LiveData.setValue throws anywhere else; scanVideos
     * reaches it only through runUiThread.
     */
    private void postScanResult(List<ImageInfo> bigVideos, long bigVideoSize, int bigVideoNum,
                                long screenShootVideoSize, int screenShootVideoNum, List<ImageInfo> screenShootVideos) {
        largeVideos.setValue(bigVideos);
        // Integer division floors to whole megabytes: 15,000,000 bytes gives 14MB, and any total
        // under 1,048,576 bytes shows 0MB.
        largeVideosText.setValue(String.format("过大视频（%sMB）", bigVideoSize / 1024 / 1024 + ""));
        largeVideoCountText.setValue(String.format("%s张", bigVideoNum + ""));
        recordText.setValue(String.format("录频（%sMB）", screenShootVideoSize / 1024 / 1024 + ""));
        recordCountText.setValue(String.format("%s张", screenShootVideoNum + ""));
        recordVideos.setValue(screenShootVideos);
    }

    private void scanVideos() {
        List<ImageInfo> videos = AndroidFileUtil.fetchVideoInfoList(getApplication());
        if (ObjectUtil.isEmpty(videos)) {
            //1. 通知activity没有找到所需的值。
            PoolManager.runUiThread(() -> resetValues());
            return;
        }

        int bigVideoNum = 0;
        long bigVideoSize = 0L;
        List<ImageInfo> bigVideos = new ArrayList<>();

        int screenShootVideoNum = 0;
        long screenShootVideoSize = 0L;
        List<ImageInfo> screenShootVideos = new ArrayList<>();

        for (ImageInfo imageInfo : videos) {
            Logger.e("======", imageInfo.path);
            File file = new File(imageInfo.path);
            // Entries whose file is no longer on disk are left out of both groups and out of their
            // totals.
            if (!file.exists()) {
                continue;
            }

            // 2.路径包含 screenshot 的视为录屏视频。
            if (imageInfo.path.toLowerCase().contains("screenshot")) {
                ++screenShootVideoNum;
                screenShootVideoSize += imageInfo.size;
                screenShootVideos.add(imageInfo);
            } else if (imageInfo.size < minLargeVideoBytes) {
                // 3.如果视频不满足"大视频"大小条件，请忽略。
                continue;
            } else {
                ++bigVideoNum;
                bigVideoSize += imageInfo.size;
                bigVideos.add(imageInfo);
            }
        }

        //3. 通知activity用户界面的新值。
        long finalBigVideoSize = bigVideoSize;
        // The counters were reassigned in the loop, so they are copied into effectively final
        // locals that the lambda can capture.
        int finalBigVideoNum = bigVideoNum;
        long finalScreenShootVideoSize = screenShootVideoSize;
        int finalScreenShootVideoNum = screenShootVideoNum;
        PoolManager.runUiThread(() -> postScanResult(
                bigVideos, finalBigVideoSize, finalBigVideoNum,
                finalScreenShootVideoSize, finalScreenShootVideoNum, screenShootVideos));
    }

    public LiveData<String> getLargeVideosText() {
        return largeVideosText;
    }

    public LiveData<List<ImageInfo>> getLargeVideos() {
        return largeVideos;
    }

    public LiveData<String> getLargeVideoCountText() {
        return largeVideoCountText;
    }

    public LiveData<String> getRecordText() {
        return recordText;
    }

    public LiveData<List<ImageInfo>> getRecordVideos() {
        return recordVideos;
    }

    public LiveData<String> getRecordCountText() {
        return recordCountText;
    }

    /**
     * activity使用此方法启动扫描过程。
     */
    public void startScan() {
        // 使所有值均无效。
        largeVideos.setValue(null);
        // These setValue calls run on the calling thread, so startScan must be called from the
        // main thread; empty text and null lists mark a scan in progress.
        largeVideosText.setValue("");
        largeVideoCountText.setValue("");
        recordText.setValue("");
        recordCountText.setValue("");
        recordVideos.setValue(null);

        // 开始扫描。
        PoolManager.io(() -> scanVideos());
    }
}
