/*
 * attach accepts an AdShowCallback and does nothing with it.
 */
package com.caldetra.image.ad;

public final class AdShowHooks {
    public static void attach(AdShowCallback callback) {
    }
}
