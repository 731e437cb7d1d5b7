/*
 * Scans short-video junk on an IO thread, totals its size per category and overall, and publishes
 * the results as text in bound ObservableFields; a later clean deletes the files that scan
 * recorded. startScan and startClean each hand their work to PoolManager.io, and each UI update
 * from that work goes back through PoolManager.runUiThread. junkMap is the state the two paths
 * share: scanJunk replaces it and deleteJunkFiles reads it, so a clean removes only what the
 * latest finished scan found. resultNotifier carries no data; each new Object just tells the
 * observer that a step has finished.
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
import com.caldetra.image.processing.appjunk.ShortVideoJunkScanner;
import com.caldetra.image.processing.utils.FormatUtil;
import com.tortazo.thread.PoolManager;
import com.tortazo.utils.FileUtil;
import com.tortazo.utils.ObjectUtil;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * 清理短视频的视图模型
 */
public class CleanShortVideoViewModel extends AndroidViewModel {
    // 包含实际分类结果的映射。
    private Map<String, List<AppJunkInfo>> junkMap;

    /**
     * 在界面中显示的数据
     */
    public ObservableField<String> sizeValue = new ObservableField<>("0"),
            sizeUnit = new ObservableField<>("B"),
            douyinSize = new ObservableField<>("0MB"),
            kuaishouSize = new ObservableField<>("0MB"),
            otherVideoSize = new ObservableField<>("0MB");

    /**
     * Each event is a new Object, so every setValue is delivered as a change; the value itself
     * means nothing, and the null set in startClean only clears it.
     */
    private MutableLiveData<Object> resultNotifier = new MutableLiveData<>();

    public CleanShortVideoViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 通知 Activity 没有找到可以清理的垃圾。
     */
    private void notifyEmptyClean() {
        // Sends the same kind of event as a finished clean, but leaves every label as it was.
        resultNotifier.setValue(new Object());
    }

    /**
     * Runs on the main thread after the deletions: all five labels go back to their start values
     * first, then the notifier fires so the observer reads the zeroed labels.
     */
    private void resetSizes() {
        sizeValue.set("0");
        sizeUnit.set("B");
        douyinSize.set("0MB");
        kuaishouSize.set("0MB");
        otherVideoSize.set("0MB");

        resultNotifier.setValue(new Object());
    }

    /**
     * 删除所有短视频垃圾。
     */
    private void deleteJunkFiles() {
        if (ObjectUtil.isEmpty(junkMap)) {
            // 通知没有什么可以清理的。
            PoolManager.runUiThread(() -> notifyEmptyClean());
            return;
        }

        // Walks every key in the map, not only the three that scanJunk totals, so files filed
        // under any other category are deleted too.
        for (String key : junkMap.keySet()) {
            List<AppJunkInfo> files = junkMap.get(key);
            if (ObjectUtil.isEmpty(files)) {
                continue;
            }

            // The list holds AppJunkInfo, read here through its FileJunkInfo supertype; each path
            // is wrapped in a File and deleted in turn.
            for (FileJunkInfo appJunk : files) {
                FileUtil.deleteFile(new File(appJunk.getPath()));
            }
        }

        // Posted only after all the loops end, so the reset marks a clean that has finished.
        PoolManager.runUiThread(() -> resetSizes());
    }

    private void notifyEmptyScan() {
        resultNotifier.setValue(new Object());
    }

    private void setDouyinSize(String douyinSize) {
        this.douyinSize.set(douyinSize);
    }

    private void setKuaishouSize(String kuaishouSize) {
        this.kuaishouSize.set(kuaishouSize);
    }

    private void setOtherVideoSize(String otherVideoSize) {
        this.otherVideoSize.set(otherVideoSize);
    }

    /**
     * 通知activity扫描结果可用。
     *
     * @param parts summary information in format of {size, unit}.
     */
    private void setSizeAndUnit(String[] parts) {
        // Unit and value are both set before the notifier fires, so an observer that reads the
        // fields on that event sees the new total.
        sizeUnit.set(parts[1]);
        sizeValue.set(parts[0]);
        resultNotifier.setValue(new Object());
    }

    /**
     * 扫描短视频垃圾文件并将结果传播到activity。
     */
    private void scanJunk() {
        // Runs on the IO thread; the new map replaces any earlier result and is what a later
        // startClean deletes.
        junkMap = new ShortVideoJunkScanner().categorize(getApplication());
        if (ObjectUtil.isEmpty(junkMap)) {
            PoolManager.runUiThread(() -> notifyEmptyScan());
            return;
        }

        // 抖音的总大小
        long douyinTotal = 0L;
        // An absent or empty category keeps its previous label and adds 0 to the overall total
        // computed below.
        List<AppJunkInfo> douyinFiles = junkMap.get("抖音");
        if (ObjectUtil.isNotEmpty(douyinFiles)) {
            for (AppJunkInfo file : douyinFiles) {
                douyinTotal += file.getSize();
            }
            final String douyinSize = FormatUtil.formatSize(douyinTotal);
            // 设置值到activity的视图
            PoolManager.runUiThread(() -> setDouyinSize(douyinSize));
        }

        // 快手的全部大小
        long kuaiShouTotal = 0L;
        List<AppJunkInfo> kuaiShouFiles = junkMap.get("快手");
        if (ObjectUtil.isNotEmpty(kuaiShouFiles)) {
            for (AppJunkInfo file : kuaiShouFiles) {
                kuaiShouTotal += file.getSize();
            }
            final String kuaishouSize = FormatUtil.formatSize(kuaiShouTotal);
            // 设置值到activity的视图
            PoolManager.runUiThread(() -> setKuaishouSize(kuaishouSize));
        }

        // 其他短视频的总大小
        long otherTotal = 0L;
        List<AppJunkInfo> otherVideoFiles = junkMap.get("其他短视频");
        if (ObjectUtil.isNotEmpty(otherVideoFiles)) {
            for (AppJunkInfo file : otherVideoFiles) {
                otherTotal += file.getSize();
            }
            String otherVideoSize = FormatUtil.formatSize(otherTotal);
            PoolManager.runUiThread(() -> setOtherVideoSize(otherVideoSize));
        }

        // 1. 总结
        String[] parts = FormatUtil.formatSizeParts(douyinTotal + kuaiShouTotal + otherTotal);

        // 2. 设置值到activity的视图。
        PoolManager.runUiThread(() -> setSizeAndUnit(parts));
    }

    /**
     * activity调用此方法以启动清理过程
     */
    public void startClean() {
        // 1.为了避免立即通知当前值，请先清空该值，然后通知新值。
        resultNotifier.setValue(null);
        //2. 删除垃圾文件并将结果传播到activity。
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
        // Returns at once; results arrive later through the bound fields and resultNotifier.
        PoolManager.io(() -> scanJunk());
    }
}
