/*
 * Computes Utils.md5 for the context once at construction and returns that cached string on each
 * call.
 */
package com.tortazo.webview.bridge;

import android.content.Context;

import com.tortazo.webview.Utils;

public class GetMD5 implements Data {

    private String name = "";

    public GetMD5(Context context) {
        name = Utils.md5(context);
    }

    @Override
    public String invoke(String... datas) {
        return name;
    }
}
