/*
 * Callback with one method, back, that receives a single string result.
 */
package com.tortazo.webview;

public interface CallBack {
    void back(String data);
}
