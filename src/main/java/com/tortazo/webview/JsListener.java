/*
 * Handles a named script call with its string arguments.
 */
package com.tortazo.webview;

public interface JsListener {
    void jsLoad(String method, String... params);
}
