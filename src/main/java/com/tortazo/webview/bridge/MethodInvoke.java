/*
 * Public callback contract that takes string arguments and returns nothing.
 */
package com.tortazo.webview.bridge;

/**
 * JavaScripte注解方法，js调用这个方法时不返回值给js
 */
public interface MethodInvoke {
    void invoke(String... datas);
}
