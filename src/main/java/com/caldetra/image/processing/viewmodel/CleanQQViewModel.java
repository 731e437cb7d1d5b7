package com.caldetra.image.processing.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.caldetra.image.processing.appjunk.FileJunkInfo;
import com.caldetra.image.processing.appjunk.QqJunkScanner;
import com.caldetra.image.processing.utils.FormatUtil;
import com.tortazo.thread.PoolManager;
import com.tortazo.utils.FileUtil;
import com.tortazo.utils.ObjectUtil;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Scans QQ junk grouped by category name and publishes per-category and total sizes. changeSignal
 * fires whenever a scan or clean finishes.
 */
public class CleanQQViewModel extends AndroidViewModel {
    private Map<String, List<FileJunkInfo>> junkGroups;

    public ObservableField<String> sizeValue = new ObservableField<>("0");
    public ObservableField<String> sizeUnit = new ObservableField<>("B");
    public ObservableField<String> pictureSize = new ObservableField<>("0MB");
    public ObservableField<String> videoSize = new ObservableField<>("0MB");
    public ObservableField<String> otherSize = new ObservableField<>("0MB");

    private MutableLiveData<Object> changeSignal = new MutableLiveData<>();

    public CleanQQViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<Object> getChangeSignal() {
        return changeSignal;
    }

    public void requestScan() {
        PoolManager.io(this::computeJunkSizes);
    }

    public void requestClean() {
        // Clearing the signal first lets observers tell the pending clean apart from an earlier
        // result. Because of setValue, this must be called on the main thread.
        changeSignal.setValue(null);
        PoolManager.io(this::deleteJunkFiles);
    }

    private void computeJunkSizes() {
        junkGroups = (Map) new QqJunkScanner().categorize(getApplication());
        if (ObjectUtil.isEmpty(junkGroups)) {
            // With no groups, the category texts keep their previous values; only the signal
            // fires.
            PoolManager.runUiThread(this::notifyScanFinished);
            return;
        }

        long size = 0;
        // temp is reused per category and reset to 0 before each group, so each label shows that
        // group alone.
        long temp = 0;

        /* 计算图片大小 */
        List<FileJunkInfo> pictures = junkGroups.get("图片");
        if (ObjectUtil.isNotEmpty(pictures)) {
            for(FileJunkInfo info: pictures) {
                temp += info.getSize();
            }
            size += temp;
            String pictureText = FormatUtil.formatSize(temp);
            // A category that is absent or empty posts no update, so its label keeps whatever it
            // showed before.
            PoolManager.runUiThread(() -> setPictureSize(pictureText));
        }

        /* 计算视频大小 */
        temp = 0;
        List<FileJunkInfo> videos = junkGroups.get("视频");
        if (ObjectUtil.isNotEmpty(videos)) {
            for(FileJunkInfo info: videos) {
                temp += info.getSize();
            }
            size += temp;
            String videoText = FormatUtil.formatSize(temp);
            PoolManager.runUiThread(() -> setVideoSize(videoText));
        }

        /* 计算其他大小 */
        temp = 0;
        List<FileJunkInfo> others = junkGroups.get("其他");
        if (ObjectUtil.isNotEmpty(others)) {
            for(FileJunkInfo info: others) {
                temp += info.getSize();
            }
            size += temp;
            String otherText = FormatUtil.formatSize(temp);
            PoolManager.runUiThread(() -> setOtherSize(otherText));
        }

        /* 计算 UI 上总的大小 */
        String[] result = FormatUtil.formatSizeParts(size);

        // This is posted after the per-category updates. The signal fired in setSizes therefore
        // follows them on the UI thread.
        PoolManager.runUiThread(() -> setSizes(result));

    }

    private void setSizes(String[] sizes) {
        sizeUnit.set(sizes[1]);
        sizeValue.set(sizes[0]);
        changeSignal.setValue(new Object());
    }

    private void setOtherSize(String size) {
        otherSize.set(size);
    }

    private void setVideoSize(String size) {
        videoSize.set(size);
    }

    private void setPictureSize(String size) {
        pictureSize.set(size);
    }

    private void notifyScanFinished() {
        changeSignal.setValue(new Object());
    }

    private void deleteJunkFiles() {
        if (ObjectUtil.isEmpty(junkGroups)) {
            PoolManager.runUiThread(this::notifyCleared);
            return;
        }

        // Deletion walks every key in the map, not only the three groups counted in the total.
        Set<String> keys = junkGroups.keySet();
        for (String key : keys) {
            List<FileJunkInfo> infos = junkGroups.get(key);
            if (ObjectUtil.isEmpty(infos)) {
                continue;
            }

            for (FileJunkInfo info : infos) {
                File file = new File(info.getPath());
                FileUtil.deleteFile(file);
            }
        }

        // junkGroups is not cleared here, so a later clean without a new scan walks the same paths
        // again.
        PoolManager.runUiThread(this::resetSizes);
    }

    private void resetSizes() {
        sizeValue.set("0");
        sizeUnit.set("B");
        pictureSize.set("0MB");
        videoSize.set("0MB");
        otherSize.set("0MB");
        changeSignal.setValue(new Object());
    }

    private void notifyCleared() {
        changeSignal.setValue(new Object());
    }
}
