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
     * getRunningApp 正在运行的其他应用，每个包一条，本应用除外。
     * 系统只列出本应用进程时（Android 5.1 起），未处于停止状态（FLAG_STOPPED）的已安装应用算作在运行，大小为 0。
     */
    public static List<RunningAppInfo> getRunningApp(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String self = context.getPackageName();
        Map<String, RunningAppInfo> apps = new LinkedHashMap<>();
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                String[] packages = process.pkgList != null ? process.pkgList : new String[]{process.processName};
                for (String packageName : packages) {
                    if (packageName == null || packageName.equals(self)) continue;
                    RunningAppInfo info = apps.get(packageName);
                    if (info == null) {
                        info = new RunningAppInfo(packageName);
                        apps.put(packageName, info);
                    }
                    info.pids.add(process.pid);
                }
            }
        }
        for (RunningAppInfo info : apps.values()) {
            info.totalSize = memorySize(manager, info.pids);
        }
        if (apps.isEmpty()) {
            for (ApplicationInfo applicationInfo : context.getPackageManager().getInstalledApplications(0)) {
                if (applicationInfo.packageName.equals(self)) continue;
                if ((applicationInfo.flags & ApplicationInfo.FLAG_STOPPED) != 0) continue;
                apps.put(applicationInfo.packageName, new RunningAppInfo(applicationInfo.packageName));
            }
        }
        return new ArrayList<>(apps.values());
    }

    /**
     * killRunningApp 结束应用的后台进程（需要 KILL_BACKGROUND_PROCESSES 权限）
     */
    public static void killRunningApp(Context context, RunningAppInfo info) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        manager.killBackgroundProcesses(info.getPackageName());
    }

    /**
     * 进程占用内存之和（PSS，字节），取不到时为 0
     */
    private static long memorySize(ActivityManager manager, List<Integer> pids) {
        int[] array = new int[pids.size()];
        for (int i = 0; i < array.length; i++) array[i] = pids.get(i);
        long size = 0;
        try {
            Debug.MemoryInfo[] infos = manager.getProcessMemoryInfo(array);
            if (infos != null) {
                for (Debug.MemoryInfo info : infos) {
                    if (info != null) size += info.getTotalPss() * 1024L;
                }
            }
        } catch (RuntimeException e) {
            return 0;
        }
        return size;
    }

    public static class RunningAppInfo {
        private final String packageName;
        private final List<Integer> pids = new ArrayList<>();
        private long totalSize;

        RunningAppInfo(String packageName) {
            this.packageName = packageName;
        }

        public String getPackageName() {
            return packageName;
        }

        /**
         * 占用内存（字节），未知时为 0
         */
        public long getTotalSize() {
            return totalSize;
        }
    }
}
