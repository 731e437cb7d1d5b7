/*
 * Passes the X5 engine's string result on to the library's CallBack, holding it only weakly, so if
 * that CallBack has been collected the value is silently dropped.
 */
package com.tortazo.webview.x5;

import com.tortazo.webview.CallBack;

import java.lang.ref.WeakReference;

public class ValueCallback implements com.tencent.smtt.sdk.ValueCallback<String> {
    WeakReference<CallBack> callBackWeakReference;

    public ValueCallback(CallBack callBack) {
        this.callBackWeakReference = new WeakReference<>(callBack);
    }

    @Override
    public void onReceiveValue(String value) {
        CallBack callBack = callBackWeakReference.get();
        if (callBack == null) return;
        callBack.back(value);
    }
}
