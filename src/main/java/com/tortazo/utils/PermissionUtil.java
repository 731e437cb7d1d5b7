package com.tortazo.utils;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.provider.Settings;

public class PermissionUtil {

    /**
     * 是否有所有文件访问权限（Android 11 以下无此权限，视为已有）
     */
    public static boolean checkFileManagerPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        }
        return true;
    }

    /**
     * 打开本应用的所有文件访问权限设置页
     */
    public static void goSetFileManagerPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                Uri.parse("package:" + context.getPackageName()));
        start(context, intent);
    }

    /**
     * 是否已允许查看使用情况
     */
    public static boolean isUsageAccessGranted(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (appOps == null) {
            return false;
        }
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName());
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    /**
     * 使用情况访问设置页的 intent
     */
    public static Intent getUsageAccessSettings(Context context) {
        return new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
    }

    public static void goToUsageAccessSettings(Context context) {
        start(context, getUsageAccessSettings(context));
    }

    /**
     * 是否允许安装未知来源应用
     */
    public static boolean isInstallUnknownAppGranted(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return context.getPackageManager().canRequestPackageInstalls();
        }
        return true;
    }

    /**
     * 本应用“安装未知应用”设置页的 intent
     */
    public static Intent getInstallUnknownAppsSettings(Context context) {
        return new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + context.getPackageName()));
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (IntentUtil.isSafeToHandleThisIntent(context, intent)) {
            context.startActivity(intent);
        }
    }
}
