/*
 * Scans junk on an IO thread, sums file sizes for the image, video and other categories plus an
 * overall total, and shows them as text in bound ObservableFields; a later clean deletes the files
 * that scan recorded. Both public entry points hand their work to PoolManager.io, and every field
 * or LiveData change made by that work is sent back through PoolManager.runUiThread. junkMap is
 * filled by scanJunk and read by deleteJunkFiles, so a clean must follow a scan before anything is
 * removed. resultNotifier carries an empty Object per finished step.
 */
package com.caldetra.image.processing.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.caldetra.image.processing.appjunk.AppJunkInfo;
import com.caldetra.image.processing.appjunk.FileJunkInfo;
import com.caldetra.image.processing.appjunk.WxJunkScanner;
import com.caldetra.image.processing.utils.FormatUtil;
import com.tortazo.thread.PoolManager;
import com.tortazo.utils.FileUtil;
import com.tortazo.utils.ObjectUtil;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * 清理微信垃圾的视图模型
 */
public class CleanWeiXinViewModel extends AndroidViewModel {
    // 包含实际分类结果的映射。
    private Map<String, List<AppJunkInfo>> junkMap;

    // 在界面中显示的数据。
    public ObservableField<String> sizeValue = new ObservableField<>("0"),
            sizeUnit = new ObservableField<>("B"),
            imageSize = new ObservableField<>("0MB"),
            videoSize = new ObservableField<>("0MB"),
            otherSize = new ObservableField<>("0MB");

    /**
     * A new Object for each event makes every setValue a change that observers receive; startClean
     * sets null first to clear the previous event.
     */
    private MutableLiveData<Object> resultNotifier = new MutableLiveData<>();

    public CleanWeiXinViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 通知 Activity 没有找到可以清理的垃圾。
     */
    private void notifyEmptyClean() {
        // Fires the same event as a successful clean, but leaves every label unchanged.
        resultNotifier.setValue(new Object());
    }

    /**
     * Main-thread end of a clean: the five labels return to their start values, then the notifier
     * tells the observer the clean is done.
     */
    private void resetSizes() {
        sizeValue.set("0");
        sizeUnit.set("B");
        imageSize.set("0MB");
        videoSize.set("0MB");
        otherSize.set("0MB");

        resultNotifier.setValue(new Object());
    }

    /**
     * 删除所有微信垃圾。
     */
    private void deleteJunkFiles() {
        if (ObjectUtil.isEmpty(junkMap)) {
            // 通知没有什么可以清理的。
            PoolManager.runUiThread(() -> notifyEmptyClean());
            return;
        }

        // Every key in the map is processed, not only the three that the scan totals, so any other
        // category's files are deleted as well.
        for (String key : junkMap.keySet()) {
            List<AppJunkInfo> files = junkMap.get(key);
            if (ObjectUtil.isEmpty(files)) {
                continue;
            }

            // Entries are AppJunkInfo, read through the FileJunkInfo supertype; each path becomes
            // a File that is deleted in turn.
            for (FileJunkInfo appJunk : files) {
                FileUtil.deleteFile(new File(appJunk.getPath()));
            }
        }

        // Queued only after every category has been processed, so it signals a finished clean.
        PoolManager.runUiThread(() -> resetSizes());
    }

    private void notifyEmptyScan() {
        resultNotifier.setValue(new Object());
    }

    private void setImageSize(String imageSize) {
        this.imageSize.set(imageSize);
    }

    private void setVideoSize(String videoSize) {
        this.videoSize.set(videoSize);
    }

    private void setOtherSize(String otherSize) {
        this.otherSize.set(otherSize);
    }

    /**
     * 通知activity扫描结果可用。
     *
     * @param parts summary information in format of {size, unit}.
     */
    private void setSizeAndUnit(String[] parts) {
        // Both fields are written before the notifier fires, so the observer reads the new value
        // and unit together.
        sizeUnit.set(parts[1]);
        sizeValue.set(parts[0]);

        resultNotifier.setValue(new Object());
    }

    /**
     * 扫描微信垃圾文件并将结果传播到activity。
     */
    private void scanJunk() {
        // Runs on the IO thread; the new map replaces the previous one and is what the next clean
        // deletes.
        junkMap = new WxJunkScanner().categorize(getApplication());
        if (ObjectUtil.isEmpty(junkMap)) {
            PoolManager.runUiThread(() -> notifyEmptyScan());
            return;
        }

        //1. 图片的总大小
        long imageTotal = 0L;
        // A missing or empty category keeps its old label and contributes 0 to the overall sum.
        List<AppJunkInfo> image = junkMap.get("图片");
        if (ObjectUtil.isNotEmpty(image)) {
            for (AppJunkInfo file : image) {
                imageTotal += file.getSize();
            }
            String imageSize = FormatUtil.formatSize(imageTotal);
            // 设置值到activity的视图
            PoolManager.runUiThread(() -> setImageSize(imageSize));
        }

        // 2.视频的总大小
        long videoTotal = 0L;
        // Same summing pattern as the image category; example: files of 4 MB and 1 MB give
        // videoTotal 5 MB before formatting.
        List<AppJunkInfo> video = junkMap.get("视频");
        if (ObjectUtil.isNotEmpty(video)) {
            for (AppJunkInfo file : video) {
                videoTotal += file.getSize();
            }
            String videoSize = FormatUtil.formatSize(videoTotal);
            PoolManager.runUiThread(() -> setVideoSize(videoSize));
        }

        // 3.其他的总大小
        long otherTotal = 0L;
        List<AppJunkInfo> other = junkMap.get("其他");
        if (ObjectUtil.isNotEmpty(other)) {
            for (AppJunkInfo file : other) {
                otherTotal += file.getSize();
            }
            String otherSize = FormatUtil.formatSize(otherTotal);
            PoolManager.runUiThread(() -> setOtherSize(otherSize));
        }

        // 1. 总结
        String[] parts = FormatUtil.formatSizeParts(imageTotal + videoTotal + otherTotal);

        // 2. 设置值到activity的视图。
        PoolManager.runUiThread(() -> setSizeAndUnit(parts));
    }

    /**
     * activity调用此方法以启动清理过程
     */
    public void startClean() {
        // 1.为了避免立即通知当前值，请先清空该值，然后通知新值。
        resultNotifier.setValue(null);

        // 2. 删除垃圾文件并将结果传播到activity。
        PoolManager.io(() -> deleteJunkFiles());
    }

    /**
     * activity观察此liveData以进行结果通知
     */
    public LiveData<Object> getResultNotifier() {
        return resultNotifier;
    }

    /**
     * activity调用此方法以启动扫描过程
     */
    public void startScan() {
        // Returns immediately; results arrive later through the fields and resultNotifier.
        PoolManager.io(() -> scanJunk());
    }

}
