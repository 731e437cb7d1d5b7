/*
 * Data-binding adapters that map layout attributes onto WebView calls: loading URLs, HTML or
 * JavaScript, setting the user agent and clients, and stepping through history. canGoBack is
 * two-way. The setter stores the binding's listener on the view,
 * AndroidWebViewClient.onPageFinished fires it after each page, and the binding then reads the
 * value back through getCanGoBack. Script given with a CallBack goes through evaluateJavascript so
 * its result can be returned; without one it runs via loadUrl and any result is dropped.
 */
package com.tortazo.webview.android;

import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;

import com.tortazo.webview.CallBack;
import com.tortazo.webview.Utils;

import java.util.List;
import java.util.Map;

@SuppressWarnings("unused")
public class AndroidDataBinding {

    @BindingAdapter("canGoBackAttrChanged")
    public static void setCanGoBack(WebView webView, InverseBindingListener mGoBackInverseBindingListener) {
        // onPageFinished fires only this stored listener, so without it the bound canGoBack value
        // would not refresh after navigation.
        webView.mGoBackInverseBindingListener = mGoBackInverseBindingListener;
    }

    @InverseBindingAdapter(attribute = "canGoBack")
    public static boolean getCanGoBack(WebView webView) {
        return webView.canGoBack();
    }

    @BindingAdapter("url")
    public static void loadUrl(WebView webView, String url){
        webView.loadUrl(url);
    }

    @BindingAdapter("userAgent")
    public static void userAgent(WebView webView, String userAgent) {
        webView.getSettings().setUserAgentString(userAgent);
    }

    @BindingAdapter({"url","headers"})
    public static void loadUrl(WebView webView, String url, Map<String,String> headers){
        webView.loadUrl(url,headers);
    }

    @BindingAdapter("data")
    public static void loadData(WebView webView, String data){
        webView.loadDataWithBaseURL("",data,"text/html","UTF-8","");
    }

    @BindingAdapter("js")
    public static void js(WebView webView, String func){
        webView.loadUrl(Utils.jsString(func,null));
    }

    @BindingAdapter({"js","params"})
    public static void js(WebView webView, String func, List<String> params){
        webView.loadUrl(Utils.jsString(func,params));
    }

    @BindingAdapter({"js","callBack"})
    public static void js(WebView webView, String func, CallBack callBack){
        // ValueCallback holds the CallBack weakly, so the result reaches it only if something else
        // still references it when the script finishes.
        webView.evaluateJavascript(Utils.jsString(func,null),new ValueCallback(callBack));
    }

    @BindingAdapter({"js","params","callBack"})
    public static void js(WebView webView, String func, List<String> params, CallBack callBack){
        webView.evaluateJavascript(Utils.jsString(func,params),new ValueCallback(callBack));
    }


    @BindingAdapter("chromeClient")
    public static void setWebChromeClient(WebView webView, WebChromeClient client) {
        webView.setWebChromeClient(client);
    }

    @BindingAdapter("viewClient")
    public static void setWebViewClient(WebView webView, WebViewClient client) {
        webView.setWebViewClient(client);
    }

    @BindingAdapter("addJsMethodInvoke")
    public static void addJsMethodInvoke(WebView webView, Object object) {
        webView.addJsMethodInvoke(object);
    }

    @BindingAdapter("goBack")
    public static void goBack(WebView webView, int step) {
        // At most step moves are made, and the loop ends as soon as canGoBack reports false; zero
        // or a negative step does nothing.
        while (step > 0) {
            if (!webView.canGoBack()) {
                break;
            }
            webView.goBack();
            step--;
        }
    }

    @BindingAdapter("goForward")
    public static void goForward(WebView webView, int step) {
        // Mirrors goBack: at most step forward moves, ending once canGoForward reports false.
        while (step > 0) {
            if (!webView.canGoForward()) {
                break;
            }
            webView.goForward();
            step--;
        }
    }
}
