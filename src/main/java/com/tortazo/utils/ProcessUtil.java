package com.tortazo.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

public class ProcessUtil {

    /**
     * 主进程名，即应用的进程名（默认为包名）
     */
    public static String mainProcessName(Application application) {
        return application.getApplicationInfo().processName;
    }

    /**
     * 当前进程名
     */
    public static String myProcessName(Application application) {
        ActivityManager manager = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        return android.os.Build.VERSION.SDK_INT >= 28 ? Application.getProcessName() : "";
    }
}
