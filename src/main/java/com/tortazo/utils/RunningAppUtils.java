package com.tortazo.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Debug;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RunningAppUtils {

    /**
     * 一个正在运行的应用及其所有进程占用的内存（字节）
     */
    public static class RunningAppInfo {
        private final String packageName;
        private long totalSize;

        public RunningAppInfo(String packageName) {
            this.packageName = packageName;
        }

        public String getPackageName() {
            return packageName;
        }

        public long getTotalSize() {
            return totalSize;
        }
    }

    /**
     * 正在运行的其他应用，按包名合并进程，本应用除外。
     * 系统只列出本应用的进程时（Android 5.1 起），未处于停止状态（FLAG_STOPPED）的已安装应用算作在运行，大小为 0
     */
    public static List<RunningAppInfo> getRunningApp(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        Map<String, RunningAppInfo> apps = new LinkedHashMap<>();
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo process : processes != null ? processes : new ArrayList<ActivityManager.RunningAppProcessInfo>()) {
            long size = 0;
            Debug.MemoryInfo[] memoryInfos = manager.getProcessMemoryInfo(new int[]{process.pid});
            if (memoryInfos != null && memoryInfos.length > 0 && memoryInfos[0] != null) {
                size = memoryInfos[0].getTotalPss() * 1024L;
            }
            String[] packages = process.pkgList != null ? process.pkgList : new String[]{process.processName};
            for (String packageName : packages) {
                if (context.getPackageName().equals(packageName)) continue;
                RunningAppInfo info = apps.get(packageName);
                if (info == null) {
                    info = new RunningAppInfo(packageName);
                    apps.put(packageName, info);
                }
                info.totalSize += size;
            }
        }
        if (apps.isEmpty()) {
            for (ApplicationInfo applicationInfo : context.getPackageManager().getInstalledApplications(0)) {
                if ((applicationInfo.flags & ApplicationInfo.FLAG_STOPPED) == 0 && !applicationInfo.packageName.equals(context.getPackageName())) {
                    apps.put(applicationInfo.packageName, new RunningAppInfo(applicationInfo.packageName));
                }
            }
        }
        return new ArrayList<>(apps.values());
    }

    /**
     * 结束应用的后台进程
     */
    public static void killRunningApp(Context context, RunningAppInfo info) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && info != null) {
            manager.killBackgroundProcesses(info.getPackageName());
        }
    }
}
