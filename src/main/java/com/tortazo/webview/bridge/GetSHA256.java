/*
 * Caches the result of Utils.sHA256 for the context at construction and returns that same string
 * on every call.
 */
package com.tortazo.webview.bridge;

import android.content.Context;

import com.tortazo.webview.Utils;

public class GetSHA256 implements Data {

    private String name = "";

    public GetSHA256(Context context) {
        name = Utils.sHA256(context);
    }

    @Override
    public String invoke(String... datas) {
        return name;
    }
}
