/*
 * Reads the app's versionName once at construction and returns that value for every call, ignoring
 * arguments.
 */
package com.tortazo.webview.bridge;

import android.content.Context;

public class GetAppVersion implements Data {
    private String name = "";

    public GetAppVersion(Context context) {
        // Any lookup failure is swallowed and leaves name as the empty string.
        try {
            name = context.getPackageManager().getPackageInfo(context.getPackageName(),0).versionName;
        }catch (Exception e){

        }
    }

    @Override
    public String invoke(String... datas) {
        return name;
    }
}
