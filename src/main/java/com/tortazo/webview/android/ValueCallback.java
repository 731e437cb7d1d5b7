/*
 * Adapts a library CallBack to the platform's string value callback used by evaluateJavascript. It
 * holds the CallBack through a weak reference so a pending script result does not keep it alive.
 * If the CallBack has been collected by the time the value arrives, the result is dropped.
 */
package com.tortazo.webview.android;

import com.tortazo.webview.CallBack;

import java.lang.ref.WeakReference;

public class ValueCallback implements android.webkit.ValueCallback<String> {

    WeakReference<CallBack> callBackWeakReference;
    public ValueCallback(CallBack callBack){
        callBackWeakReference = new WeakReference<>(callBack);
    }

    @Override
    public void onReceiveValue(String s) {
        CallBack callBack = callBackWeakReference.get();
        if (callBack == null) {
            return;
        }
        callBack.back(s);
    }
}
