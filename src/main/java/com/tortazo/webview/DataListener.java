/*
 * Answers a tag and optional string parameters with a string.
 */
package com.tortazo.webview;

public interface DataListener {
    String data(String tag, String... params);
}
