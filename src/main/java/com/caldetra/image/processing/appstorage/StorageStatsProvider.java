package com.caldetra.image.processing.appstorage;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;

import java.io.File;
import java.util.UUID;

/**
 * Reads StorageStatsManager where the system allows it (API 26+, this app or usage access
 * granted). Otherwise it measures what lies on external storage: the apk for appBytes,
 * Android/data/&lt;package&gt;/cache for cacheBytes and the rest of Android/data/&lt;package&gt;
 * for dataBytes.
 */
class StorageStatsProvider implements AppStorageProvider {

    private final Context context;
    private final PackageManager packageManager;

    StorageStatsProvider(Context context) {
        this.context = context;
        this.packageManager = context.getPackageManager();
    }

    @Override
    public AppStorageInfo getAppStorageInfo(String packageName) {
        ApplicationInfo applicationInfo;
        try {
            applicationInfo = packageManager.getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        AppStorageInfo info = new AppStorageInfo();
        info.packageName = packageName;
        info.drawable = applicationInfo.loadIcon(packageManager);
        if (!readStorageStats(applicationInfo, info)) {
            readExternalFiles(applicationInfo, info);
        }
        return info;
    }

    private boolean readStorageStats(ApplicationInfo applicationInfo, AppStorageInfo info) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false;
        }
        try {
            StorageStatsManager manager = context.getSystemService(StorageStatsManager.class);
            UUID uuid = applicationInfo.storageUuid == null ? StorageManager.UUID_DEFAULT : applicationInfo.storageUuid;
            StorageStats stats = manager.queryStatsForPackage(uuid, applicationInfo.packageName, Process.myUserHandle());
            info.appBytes = stats.getAppBytes();
            info.cacheBytes = stats.getCacheBytes();
            // getDataBytes includes the cache.
            info.dataBytes = Math.max(0, stats.getDataBytes() - stats.getCacheBytes());
            return true;
        } catch (Exception e) {
            // No usage access, unknown package or volume: measure the files instead.
            return false;
        }
    }

    private void readExternalFiles(ApplicationInfo applicationInfo, AppStorageInfo info) {
        if (applicationInfo.sourceDir != null) {
            info.appBytes = new File(applicationInfo.sourceDir).length();
        }
        File appDir = externalDataDir(applicationInfo.packageName);
        info.cacheBytes = AppStorageManager.size(new File(appDir, "cache"));
        info.dataBytes = AppStorageManager.size(appDir) - info.cacheBytes;
    }

    static File externalDataDir(String packageName) {
        File android = new File(Environment.getExternalStorageDirectory(), "Android");
        return new File(new File(android, "data"), packageName);
    }
}
