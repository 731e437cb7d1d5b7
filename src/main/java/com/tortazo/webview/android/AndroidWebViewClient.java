/*
 * Routes page-finish, request interception and URL overriding to the listener on the library's
 * WebView, and leaves any other WebView to the default behaviour. Each hook asks the listener
 * first. It falls back to the superclass when there is no listener or the listener gives nothing
 * back. Page finish also fires the canGoBack binding listener so two-way bindings refresh.
 */
package com.tortazo.webview.android;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.tortazo.webview.Utils;
import com.tortazo.webview.WebLoadListener;

public class AndroidWebViewClient extends WebViewClient {


    public AndroidWebViewClient() {
        super();
    }

    @Override
    public void onPageFinished(android.webkit.WebView webView, String url) {
        super.onPageFinished(webView, url);

        if (!(webView instanceof WebView)) {return;}

        WebView webView1 = (WebView) webView;

        // Fires before the load listener and regardless of it, so the bound canGoBack value
        // refreshes on every finished page.
        if (webView1.mGoBackInverseBindingListener != null) {
            webView1.mGoBackInverseBindingListener.onChange();
        }
        if (webView1.webLoadListener != null) {
            webView1.webLoadListener.onPageFinished(webView, url);
        }
    }

    @Override
    public void onReceivedHttpError(android.webkit.WebView webView, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(webView, request, errorResponse);
    }

    @Override
    public void onReceivedError(android.webkit.WebView webView, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(webView, request, error);
    }

    @Override
    public void onReceivedSslError(android.webkit.WebView webView, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(webView, handler, error);
    }

    @Override
    public void onLoadResource(android.webkit.WebView webView, String url) {
        super.onLoadResource(webView, url);
    }

    @Nullable
    @Override
    public WebResourceResponse shouldInterceptRequest(android.webkit.WebView webView, WebResourceRequest request) {

        if (!(webView instanceof WebView)) {return super.shouldInterceptRequest(webView,request);}
        WebView webView1 = (WebView) webView;
        if (webView1.webLoadListener != null) {
            WebResourceResponse response = webView1.webLoadListener.shouldInterceptRequest(webView,request);
            // A null response from the listener lets the default loading happen.
            if (response != null) { return  response; }
        }else {
            return super.shouldInterceptRequest(webView,request);
        }

        return super.shouldInterceptRequest(webView,request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(android.webkit.WebView webView, String url) {
        if (!(webView instanceof WebView)) {return super.shouldOverrideUrlLoading(webView,url);}
        WebView webView1 = (WebView) webView;
        if (webView1.webLoadListener != null) {
            // Only a true from the listener stops the load; false falls through to the superclass,
            // the same result as having no listener.
            if (webView1.webLoadListener.shouldOverrideUrlLoading(webView,url)) {
                return true;
            }
        }else {
            return super.shouldOverrideUrlLoading(webView, url);
        }
        return super.shouldOverrideUrlLoading(webView, url);
    }

    @Nullable
    @Override
    public WebResourceResponse shouldInterceptRequest(android.webkit.WebView webView, String url) {
        if (!(webView instanceof WebView)) {return super.shouldInterceptRequest(webView,url);}
        WebView webView1 = (WebView) webView;
        if (webView1.webLoadListener != null) {
            // The older string-based callback is turned into a request so listeners handle a
            // single request form, as WebLoadDefaults.shouldInterceptRequest expects.
            WebResourceRequest request = Utils.url2request(url);
            WebResourceResponse response = webView1.webLoadListener.shouldInterceptRequest(webView,request);
            if (response != null) { return  response; }

        }
        return super.shouldInterceptRequest(webView,url);
    }
}
