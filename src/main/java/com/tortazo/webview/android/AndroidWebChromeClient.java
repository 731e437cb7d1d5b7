/*
 * Chrome client that forwards progress, title, video poster and loading-view requests to the
 * listener on the wrapped WebView. When there is no view or listener it falls back to the platform
 * behaviour. setWebView must be called first: until then the forwarding methods do nothing, and
 * the custom-view methods need the view to find its parent. For full-screen custom views it swaps
 * the WebView out of its parent for the supplied view and swaps it back on hide. It keeps the
 * callback so the page is told when the custom view closes.
 */
package com.tortazo.webview.android;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

import androidx.annotation.Nullable;

import com.tortazo.webview.WebLoadListener;

public class AndroidWebChromeClient extends WebChromeClient{

    /**
     * Set only while a custom view is shown; both return to null on hide.
     */
    private WebChromeClient.CustomViewCallback myCallback = null;
    private View myView = null;

    WebView mWebView;

    public void setWebView(WebView webView) {
        mWebView = webView;
    }

    @Override
    public void onProgressChanged(android.webkit.WebView webView, int newProgress) {
        super.onProgressChanged(webView, newProgress);

        if (mWebView == null) {
            return;
        }
        if (mWebView.webLoadListener == null) {
            return;
        }
        mWebView.webLoadListener.onProgressChanged(webView,newProgress);
    }

    @Override
    public void onReceivedTitle(android.webkit.WebView webView, String title) {
        super.onReceivedTitle(webView, title);

        if (mWebView == null) {
            return;
        }
        if (mWebView.webLoadListener == null) {
            return;
        }
        mWebView.webLoadListener.onReceivedTitle(webView,title);
    }

    @Override
    public void onHideCustomView() {

        // Acts only while a custom view is showing, so a repeated hide call does nothing.
        if (myView != null) {
            if (myCallback != null) {
                // Cleared right after notifying so the page is not told twice.
                myCallback.onCustomViewHidden();
                myCallback = null;
            }
            ViewGroup parent = (ViewGroup) myView.getParent();
            parent.removeView(myView);
            // addView appends, so the WebView comes back as the parent's last child rather than at
            // its old index.
            parent.addView(mWebView);
            myView = null;
        }
    }

    @Override
    public void onShowCustomView(View webView, CustomViewCallback callback) {
        // Only one custom view at a time: an open one is closed first, which also puts the WebView
        // back into its parent for the lookup below.
        if (myCallback != null) {
            onHideCustomView();
        }

        // The WebView's parent must be a ViewGroup; the custom view takes the WebView's place
        // there.
        ViewGroup parent = (ViewGroup) mWebView.getParent();
        parent.removeView(mWebView);
        parent.addView(webView);
        myView = webView;
        myCallback = callback;
    }


    @Override
    public boolean onShowFileChooser(android.webkit.WebView webView, android.webkit.ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }

    @Override
    @Nullable
    public Bitmap getDefaultVideoPoster() {
        if (mWebView == null) {
            return super.getDefaultVideoPoster();
        }

        if (mWebView.webLoadListener == null) {
            return super.getDefaultVideoPoster();
        }


        Bitmap bitmap = mWebView.webLoadListener.getDefaultVideoPoster(mWebView);
        // A recycled bitmap cannot be drawn, so it is treated like null.
        if (bitmap != null && !bitmap.isRecycled()) {
            return bitmap;
        }

        return super.getDefaultVideoPoster();
    }

    @Nullable
    @Override
    public View getVideoLoadingProgressView() {

        if (mWebView == null) {
            return super.getVideoLoadingProgressView();
        }

        if (mWebView.webLoadListener == null) {
            return super.getVideoLoadingProgressView();
        }


        View view = mWebView.webLoadListener.getVideoLoadingProgressView(mWebView);
        if (null != view) {
            return view;
        }

        return super.getVideoLoadingProgressView();
    }
}
