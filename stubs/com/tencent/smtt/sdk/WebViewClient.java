// Stand-in for Tencent X5's com.tencent.smtt.sdk.WebViewClient (TBS SDK, served by no registry).
package com.tencent.smtt.sdk;

public class WebViewClient {
}
