// Stand-in for Tencent X5's com.tencent.smtt.sdk.ValueCallback (TBS SDK, served by no registry): the
// callback that receives a value, e.g. the result of evaluateJavascript.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> {
    void onReceiveValue(T value);
}
