// Stand-in for Tencent X5's com.tencent.smtt.sdk.WebChromeClient (TBS SDK, served by no registry).
package com.tencent.smtt.sdk;

public class WebChromeClient {
}
