package com.tortazo.utils;

import android.app.ActivityManager;
import android.content.Context;

public class MemoryInfoUtils {

    /**
     * 已用内存占总内存的百分比（0–100）
     */
    public static int getMemUsagePercent(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        if (info.totalMem <= 0) {
            return 0;
        }
        return (int) ((info.totalMem - info.availMem) * 100 / info.totalMem);
    }
}
