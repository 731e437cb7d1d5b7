package com.caldetra.image.processing.viewmodel;

import android.app.Application;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.caldetra.image.processing.appjunk.AdJunkGrouper;
import com.caldetra.image.processing.appjunk.AdJunkScanner;
import com.caldetra.image.processing.appjunk.FileJunkInfo;
import com.caldetra.image.processing.appstorage.AppStorageInfo;
import com.caldetra.image.processing.appstorage.AppStorageManager;
import com.tortazo.thread.PoolManager;
import com.tortazo.utils.FileUtil;
import com.tortazo.utils.ObjectUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds four independent junk scans. Each scan keeps what it found so cleanAll can delete exactly
 * that set, and each publishes a byte total.
 */
public class BeAtEaseCleanViewModel extends AndroidViewModel {

    /**
     * 60 * 60 * 1000 = 3,600,000 ms, one hour. A scan requested again inside this window is
     * ignored.
     */
    private final static long REFRESH_INTERVAL_MS = 60 * 60 * 1000;

    private AppStorageManager storageManager;

    /**
     * -1 means never scanned. now - (-1) always exceeds the interval, so the first request always
     * runs.
     */
    private long lastCacheGroupScanTime = -1;
    private long lastMediaCacheScanTime = -1;
    private long lastCacheFileScanTime = -1;
    private long lastAppStorageScanTime = -1;


    private Map<String, List<FileJunkInfo>> cacheGroups;
    private MutableLiveData<Long> cacheGroupSize = new MutableLiveData<>();

    /* 应用垃圾清理 */
    private MutableLiveData<Long> cacheFileSize = new MutableLiveData<>();
    private List<File> cacheFiles;

    private MutableLiveData<Long> mediaCacheSize = new MutableLiveData<>();
    private Map<String, List<FileJunkInfo>> mediaCacheGroups;

    /* 应用存储清理 */
    private MutableLiveData<Long> appStorageSize = new MutableLiveData<>();
    private List<AppStorageInfo> storageInfos;

    public BeAtEaseCleanViewModel(@NonNull Application application) {
        super(application);

        storageManager = new AppStorageManager(application);
    }

    public void requestMediaCacheScan() {
        if ((System.currentTimeMillis() - lastMediaCacheScanTime) < REFRESH_INTERVAL_MS) {
            return;
        }
        // Only when a result was published before is it set to null, so observers can show a scan
        // in progress. setValue means these request methods must be called on the main thread.
        if (lastMediaCacheScanTime > 0) {
            mediaCacheSize.setValue(null);
        }
        lastMediaCacheScanTime = System.currentTimeMillis();
        PoolManager.io(this::computeMediaCacheSize);
    }

    public LiveData<Long> getMediaCacheSize() {
        return mediaCacheSize;
    }

    public void requestCacheGroupScan() {
        if ((System.currentTimeMillis() - lastCacheGroupScanTime) < REFRESH_INTERVAL_MS) {
            return;
        }
        if (lastCacheGroupScanTime > 0) {
            cacheGroupSize.setValue(null);
        }
        lastCacheGroupScanTime = System.currentTimeMillis();
        PoolManager.io(this::computeCacheGroups);
    }
    public LiveData<Long> getCacheGroupSize() {
        return cacheGroupSize;
    }

    public void requestAppStorageScan() {
        // Unlike the other scans, this one also reruns inside the hour whenever the stored list is
        // empty.
        if (ObjectUtil.isNotEmpty(storageInfos) && (System.currentTimeMillis() - lastAppStorageScanTime) < REFRESH_INTERVAL_MS) {
            return;
        }
        if (lastAppStorageScanTime > 0) {
            appStorageSize.setValue(null);
        }
        lastAppStorageScanTime = System.currentTimeMillis();
        PoolManager.io(this::computeAppStorage);
    }

    public List<AppStorageInfo> getAppStorageInfos() {
        return storageInfos;
    }

    public LiveData<Long> getAppStorageSize() {
        return appStorageSize;
    }

    public void requestCacheFileScan() {
        if ((System.currentTimeMillis() - lastCacheFileScanTime) < REFRESH_INTERVAL_MS) {
            return;
        }
        if (lastCacheFileScanTime > 0) {
            cacheFileSize.setValue(null);
        }
        lastCacheFileScanTime = System.currentTimeMillis();
        PoolManager.io(this::computeCacheFiles);
    }

    public LiveData<Long> getCacheFileSize() {
        return cacheFileSize;
    }

    /**
     * 清理内容
     */
    public void cleanAll() {
        // Each deletion is submitted as its own task, and nothing here orders them relative to one
        // another. Each resets only its own total to 0 when done.
        PoolManager.io(this::deleteCacheGroups);
        PoolManager.io(this::deleteCacheFiles);
        PoolManager.io(this::deleteMediaCache);
        PoolManager.io(this::clearAppStorage);
    }

    /* ------------------------------------- Cache File Scan ----------------------------------- */

    private void computeCacheFiles() {
        // Everything found under android/data is kept only if its path contains "/cache/". The
        // total is the sum of those files' lengths in bytes.
        List<File> files = FileUtil.scanFile(new File(Environment.getExternalStorageDirectory(), "android/data"), 8);

        long size = 0;

        if (ObjectUtil.isNotEmpty(files)) {
            cacheFiles = new ArrayList<>(files.size());
            for(File file: files) {
                if (file.getAbsolutePath().contains("/cache/")) {
                    cacheFiles.add(file);
                    size += file.length();
                }
            }
        } else {
            cacheFiles = new ArrayList<>();
        }

        final long resultSize = size;
        PoolManager.runUiThread(() -> postCacheFileSize(resultSize));
    }

    private void postCacheFileSize(long size) {
        cacheFileSize.setValue(size);
    }

    private void resetCacheFileSize() {
        cacheFileSize.setValue((long)0);
    }

    private void deleteCacheFiles() {
        if (ObjectUtil.isNotEmpty(cacheFiles)) {
            for(File file: cacheFiles) {
                FileUtil.deleteFile(file);
            }
        }
        cacheFiles = new ArrayList<>();

        PoolManager.runUiThread(this::resetCacheFileSize);
    }

    /* ------------------------------------- Cache File Scan ----------------------------------- */

    /* ------------------------------------- Media Cache Scan ---------------------------------- */

    private void computeMediaCacheSize() {
        mediaCacheGroups = (Map) new AdJunkScanner().categorize(getApplication());

        long size = 0;
        if (ObjectUtil.isNotEmpty(mediaCacheGroups)) {
            for(List<FileJunkInfo> files: mediaCacheGroups.values()) {
                if (ObjectUtil.isEmpty(files)) {
                    continue;
                }
                for(FileJunkInfo info: files) {
                    size += info.getSize();
                }
            }
        }

        final long newSize = size;
        PoolManager.runUiThread(() -> postMediaCacheSize(newSize));
    }

    private void postMediaCacheSize(long size) {
        mediaCacheSize.setValue(size);
    }

    private void resetMediaCacheSize() {
        mediaCacheSize.setValue((long)0);
    }

    private void deleteMediaCache() {
        if (ObjectUtil.isNotEmpty(mediaCacheGroups)) {
            for(List<FileJunkInfo> files: mediaCacheGroups.values()) {
                for(FileJunkInfo info: files) {
                    File file = new File(info.getPath());
                    FileUtil.deleteFile(file);
                }
            }
        }

        // Replacing the map with an empty one makes a second cleanAll before the next scan delete
        // nothing.
        mediaCacheGroups = new HashMap<>();
        PoolManager.runUiThread(this::resetMediaCacheSize);
    }

    /* ------------------------------------- Media Cache Scan ---------------------------------- */

    /* ------------------------------------- App Storage Clean --------------------------------- */

    private void computeAppStorage() {
        storageInfos = storageManager.getInstalledAppStorageInfos();

        long size = 0;
        if (ObjectUtil.isNotEmpty(storageInfos)) {
            for(AppStorageInfo info: storageInfos) {
                if (ObjectUtil.isEmpty(info)) {
                    continue;
                }
                // This app's own package is left out of the published total.
                if (getApplication().getPackageName().equals(info.packageName)) {
                    continue;
                }

                // Each app counts cache plus data. For example, 2,000,000 cache bytes and
                // 3,000,000 data bytes add 5,000,000.
                size += info.cacheBytes + info.dataBytes;
            }
        }

        final long newSize = size;
        PoolManager.runUiThread(() -> postAppStorageSize(newSize));
    }

    private void postAppStorageSize(long size) {
        appStorageSize.setValue(size);
    }

    private void resetAppStorageSize() {
        appStorageSize.setValue((long)0);
    }

    private void clearAppStorage() {
        // 按应用数量分摊约5秒的等待时间，每个应用至少等待10毫秒
        if (ObjectUtil.isNotEmpty(storageInfos)) {
            // Spreads about 5 s of waiting across all apps, with a 10 ms floor. 100 apps wait 50
            // ms each; 1,000 apps give 5 ms, raised to 10, so about 10 s in total. The division
            // relies on the isNotEmpty check to keep size() above zero.
            int timeout = 5000 / storageInfos.size();
            if (timeout < 10) {
                timeout = 10;
            }

            for(AppStorageInfo info: storageInfos) {
                if (ObjectUtil.isEmpty(info)) {
                    continue;
                }

                storageManager.clearAppCache(info.packageName);
                storageManager.clearAppData(info.packageName);
                try {
                    Thread.sleep(timeout);
                } catch (InterruptedException e) {}
            }
        }
        storageInfos = new ArrayList<>();

        PoolManager.runUiThread(this::resetAppStorageSize);
    }

    /* ------------------------------------- App Storage Clean --------------------------------- */

    /* ------------------------------------- Cache Group Scan ---------------------------------- */

    private void computeCacheGroups() {
        // Sizes are summed from the groups stored here. deleteCacheGroups later removes exactly
        // these paths.
        cacheGroups = (Map) new AdJunkGrouper().categorize(getApplication());

        long size = 0;
        if (ObjectUtil.isNotEmpty(cacheGroups)) {
            for (List<FileJunkInfo> infos : cacheGroups.values()) {
                if (ObjectUtil.isEmpty(infos)) {
                    continue;
                }
                for (FileJunkInfo info : infos) {
                    size += info.getSize();
                }
            }
        }

        final long newSize = size;
        PoolManager.runUiThread(() -> postCacheGroupSize(newSize));
    }

    private void postCacheGroupSize(long size) {
        cacheGroupSize.setValue(size);
    }

    private void resetCacheGroupSize() {
        cacheGroupSize.setValue((long)0);
    }

    private void deleteCacheGroups() {
        if (ObjectUtil.isNotEmpty(cacheGroups)) {
            for(List<FileJunkInfo> files: cacheGroups.values()) {
                for(FileJunkInfo info: files) {
                    File file = new File(info.getPath());
                    FileUtil.deleteFile(file);
                }
            }
        }

        cacheGroups = new HashMap<>();
        PoolManager.runUiThread(this::resetCacheGroupSize);
    }

    /* ------------------------------------- Cache Group Scan ---------------------------------- */

}
