/*
 * Captures the context's package name at construction and returns it unchanged for every call,
 * ignoring arguments.
 */
package com.tortazo.webview.bridge;

import android.content.Context;

public class GetPackageName implements Data {

    private String name = "";

    public GetPackageName(Context context) {
        name = context.getPackageName();
    }

    @Override
    public String invoke(String... datas) {
        return name;
    }
}
