/*
 * Empty final class; its private constructor stops instantiation.
 */
package com.tortazo.webview;

public final class R_2 {
    private R_2() {
    }
}
