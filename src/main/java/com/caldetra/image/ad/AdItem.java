/*
 * A loaded ad that can be shown to an AdCallback and that reports its type, price, id and source.
 */
package com.caldetra.image.ad;

public interface AdItem {
    String getType();
    void show(AdCallback callback);
    double getPrice();
    String getId();
    String getSource();
}
