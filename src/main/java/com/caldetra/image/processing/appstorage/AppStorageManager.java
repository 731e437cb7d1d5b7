package com.caldetra.image.processing.appstorage;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Storage of the installed user apps, and cleaning of what this app may delete for them: the cache
 * and data folders under Android/data/&lt;package&gt; on external storage, and its own caches.
 */
public class AppStorageManager {

    private final Application application;
    private final AppStorageProvider provider;

    public AppStorageManager(Application application) {
        this.application = application;
        this.provider = new AppStorageProvider.AppStorageProviderFactory(application).create();
    }

    /**
     * System apps are left out.
     */
    public List<AppStorageInfo> getInstalledAppStorageInfos() {
        PackageManager packageManager = application.getPackageManager();
        List<ApplicationInfo> applications = packageManager.getInstalledApplications(0);
        List<AppStorageInfo> infos = new ArrayList<>(applications.size());
        for (ApplicationInfo applicationInfo : applications) {
            if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                continue;
            }
            AppStorageInfo info = provider.getAppStorageInfo(applicationInfo.packageName);
            if (info != null) {
                infos.add(info);
            }
        }
        return infos;
    }

    public void clearAppCache(String packageName) {
        if (application.getPackageName().equals(packageName)) {
            deleteContents(application.getCacheDir());
            deleteContents(application.getCodeCacheDir());
            deleteContents(application.getExternalCacheDir());
            return;
        }
        deleteContents(new File(StorageStatsProvider.externalDataDir(packageName), "cache"));
    }

    /**
     * Only the app's folder on external storage; the internal data of an app is not reachable.
     */
    public void clearAppData(String packageName) {
        deleteContents(StorageStatsProvider.externalDataDir(packageName));
    }

    static long size(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += size(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }
}
