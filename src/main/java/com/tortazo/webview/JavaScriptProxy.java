/*
 * Object handed to a WebView as a JavaScript interface, with two entry points that try a JsBridge
 * first and a listener second. data returns the bridge's value when it has one for the name.
 * method first moves itself to the main thread, then runs the bridge's entry or else tells the
 * JsListener. The registration methods pass straight to the bridge made in the constructor.
 */
package com.tortazo.webview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.tortazo.webview.bridge.DataInvoke;
import com.tortazo.webview.bridge.JsBridge;
import com.tortazo.webview.bridge.MethodInvoke;

import java.io.Serializable;

public class JavaScriptProxy implements Serializable {
    private JsBridge bridge;
    private DataListener dataListener;
    private JsListener jsListener;
    private Handler handler = new Handler(Looper.getMainLooper());

    public JavaScriptProxy(Context context) {
        this.bridge = new JsBridge(context);
    }

    /**
     * 添加json数据值
     *
     * @param dataInvoke
     * @param tag
     */
    public void addData(String tag, DataInvoke dataInvoke) {
        bridge.addData(tag, dataInvoke);
    }

    /**
     * 添加js方法调用监听
     *
     * @param object
     */
    public void addJsMethodInvoke(Object object) {
        bridge.addListener(object);
    }

    /**
     * 添加方法执行
     *
     * @param sign
     * @param methodInvoke
     */
    public void addMethod(String sign, MethodInvoke methodInvoke) {
        bridge.addMethod(sign, methodInvoke);
    }

    /**
     * 设置json数据监听
     *
     * @param dataListener
     */
    public void setDataListener(DataListener dataListener) {
        this.dataListener = dataListener;
    }

    /**
     * 设置 方法监听
     *
     * @param jsListener
     */
    public void setJsListener(JsListener jsListener) {
        this.jsListener = jsListener;
    }

    /**
     * Joins arguments for logging: ("a", "b", "c") gives "a,b,c", and null or no arguments give an
     * empty string.
     */
    private String params(String... params) {
        if (null == params || params.length <= 0) {
            return "";
        }
        StringBuilder ps = new StringBuilder();
        for (int i = 0; i < params.length - 1; i++) {
            ps.append(params[i]).append(",");
        }
        return ps.append(params[params.length - 1]).toString();
    }

    @JavascriptInterface
    public String data(String method, String... pram) {
        Log.i("JavaScript", String.format("data:%s(%s)", method, params(pram)));
        if (bridge.hasData(method)) {
            return bridge.data(method, pram);
        }
        // The listener is notified but its return value is dropped; the script still receives an
        // empty string.
        if (null != dataListener) {
            dataListener.data(method, pram);
        }
        return "";
    }

    @JavascriptInterface
    public void method(String method, String... pram) {
        // Calls from script arrive off the main thread; the call is re-posted to the main looper
        // with the same arguments and returns at once, so the script does not wait.
        if (!Utils.isMain()) {
            handler.post(() -> method(method, pram));
            return;
        }
        Log.i("JavaScript", String.format("method:%s(%s)", method, params(pram)));
        if (bridge.hasMethod(method)) {
            bridge.jsLoad(method, pram);
            return;
        }

        if (null != jsListener) {
            jsListener.jsLoad(method, pram);
        }
    }
}
