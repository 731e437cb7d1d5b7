package com.tortazo.webview.x5;

import com.tencent.smtt.sdk.WebChromeClient;

/**
 * The X5 twin of AndroidWebChromeClient: knows the WebView it serves (set by WebView.setWebChromeClient).
 */
public class X5WebChromeClient extends WebChromeClient {
    private WebView mWebView;

    public void setWebView(WebView webView) {
        mWebView = webView;
    }
}
