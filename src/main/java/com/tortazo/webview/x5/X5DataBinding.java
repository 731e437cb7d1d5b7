/*
 * Static data binding adapters that let layout XML drive an X5 WebView: run script, load a URL or
 * HTML, set the user agent or clients, register a JS object, and move through history. Script
 * adapters without callBack run the script through loadUrl, while those with callBack use
 * evaluateJavascript and return the result through ValueCallback.
 */
package com.tortazo.webview.x5;

import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;

import com.tortazo.webview.CallBack;
import com.tortazo.webview.Utils;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.List;
import java.util.Map;

public class X5DataBinding {
    @BindingAdapter("js")
    public static void js(WebView webView, String js) {
        webView.loadUrl(Utils.jsString(js, null));
    }//一下构建一些常用的xml设置数据方式

    @BindingAdapter({"js", "params"})
    public static void js(WebView webView, String js, List<String> strings) {
        webView.loadUrl(Utils.jsString(js, strings));
    }

    @BindingAdapter({"js", "callBack"})
    public static void js(WebView webView, String js, CallBack call) {
        // The CallBack is reached only through a weak reference, so the binding must keep its own
        // reference until the result arrives, or the value is dropped.
        webView.evaluateJavascript(Utils.jsString(js, null), new ValueCallback(call));
    }

    @BindingAdapter({"js", "params", "callBack"})
    public static void js(WebView webView, String js, List<String> strings, CallBack call) {
        webView.evaluateJavascript(Utils.jsString(js, strings), new ValueCallback(call));
    }

    @BindingAdapter("url")
    public static void loadUrl(WebView webView, String url) {
        webView.loadUrl(url);
    }

    @BindingAdapter({"url", "headers"})
    public static void loadUrl(WebView webView, String url, Map<String, String> headers) {
        webView.loadUrl(url, headers);
    }

    @BindingAdapter("data")
    public static void loadData(WebView webView, String data) {
        webView.loadDataWithBaseURL("", data, "text/html", "UTF-8", "");
    }

    @BindingAdapter("userAgent")
    public static void userAgent(WebView webView, String userAgent) {
        webView.getSettings().setUserAgentString(userAgent);
    }

    @BindingAdapter("chromeClient")
    public static void setWebChromeClient(WebView webView, WebChromeClient webChromeClient) {
        webView.setWebChromeClient(webChromeClient);
    }

    @BindingAdapter("viewClient")
    public static void setWebViewClient(WebView webView, WebViewClient webViewClient) {
        webView.setWebViewClient(webViewClient);

    }
    @BindingAdapter("addJsMethodInvoke")
    public static void addJsMethodInvoke(WebView webView, Object jsObject) {
        webView.addJsMethodInvoke(jsObject);
    }

    //定义前进，后退逻辑算符
    @BindingAdapter("goForward")
    public static void goForward(WebView webView, int i) {
        // Moves forward at most i steps and stops once history runs out; with i = 3 and one
        // forward entry it moves once and breaks, and with i of zero or less it does nothing.
        while (i > 0) {
            if (webView.canGoForward()) {
                webView.goForward();
            } else {
                break;
            }
            i--;
        }
    }

    @BindingAdapter("goBack")
    public static void goBack(WebView webView, int i) {
        // Same as goForward but backwards, stopping at the first history entry.
        while (i > 0) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                break;
            }
            i--;
        }
    }

    @InverseBindingAdapter(attribute = "canGoBack")
    public static boolean getCanGoBack(WebView webView) {
        return webView.canGoBack();
    }

    //设置canGoBack发生变化的动作的监听
    @BindingAdapter(value = {"canGoBackAttrChanged"})
    public static void setCanGoBack(WebView webView, InverseBindingListener GoBackInverse) {
        // Kept on the view so a canGoBack change can be reported to the binding, which then reads
        // the new value through getCanGoBack.
        webView.mGoBackInverseBindingListener = GoBackInverse;
    }
}
