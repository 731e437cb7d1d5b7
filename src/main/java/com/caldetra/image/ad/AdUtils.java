/*
 * Supplies the id and price for the ad base classes, giving an empty id and a price of zero for
 * any item.
 */
package com.caldetra.image.ad;

public final class AdUtils {
    public static String getAdId(AdItem item) {
        return "";
    }

    public static double getPrice(AdItem item) {
        return 0;
    }
}
