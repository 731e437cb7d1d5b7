package com.tortazo.statistics;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * App facts the backends attach to their users: version name and label of the running package.
 */
public class Util {

    public static String appVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String appName(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }
}
