/*
 * attach accepts a NativeAdCallback and does nothing with it.
 */
package com.caldetra.image.ad;

public final class NativeAdHooks {
    public static void attach(NativeAdCallback callback) {
    }
}
