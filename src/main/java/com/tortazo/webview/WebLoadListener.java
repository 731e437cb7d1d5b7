/*
 * Callbacks through which a web view reports page finish, request interception, URL override,
 * title and progress, and asks for the video poster and loading view; every method takes the view
 * as a plain View.
 */
package com.tortazo.webview;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

public interface WebLoadListener {
    //html加载完成
    void onPageFinished(View webView, String url);

    //Webview开始加载资源
    WebResourceResponse shouldInterceptRequest(View webView, WebResourceRequest weResourceRequest);

    //是否拦截url跳转
    boolean shouldOverrideUrlLoading(View webView, String url);

    //更新网页标题
    void onReceivedTitle(View view, String title);

    //网页加载进度监听
    void onProgressChanged(View view, int newProgress);

    //视频默认封面
    Bitmap getDefaultVideoPoster(View view);

    //video加载时进度条
    View getVideoLoadingProgressView(View view);
}
