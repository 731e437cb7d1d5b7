package com.tortazo.webview.x5;

import com.tencent.smtt.sdk.WebViewClient;

/**
 * The X5 twin of AndroidWebViewClient.
 */
public class X5WebViewClient extends WebViewClient {
}
