/*
 * Resolves the application's display label once at construction and returns it on every call,
 * ignoring arguments.
 */
package com.tortazo.webview.bridge;

import android.content.Context;

public class GetAppName implements Data {

    private String name = "";

    public GetAppName(Context context){
        name = String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    @Override
    public String invoke(String... datas) {
        return name;
    }
}
