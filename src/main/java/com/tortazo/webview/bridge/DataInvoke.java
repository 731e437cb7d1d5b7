/*
 * Public callback contract that takes string arguments and returns a string reply.
 */
package com.tortazo.webview.bridge;

/**
 * JavaScripte注解方法，js调用这个方法时返回一个String值
 */
public interface DataInvoke {
    String invoke(String... datas);
}
