/*
 * Base for native ads with the type "native". AdProxy.show tests for this class to choose the
 * native callback wrapper.
 */
package com.caldetra.image.ad;

public abstract class NativeAdBase implements AdItem {
    @Override
    public double getPrice() {
        return AdUtils.getPrice(this);
    }

    @Override
    public String getId() {
        return AdUtils.getAdId(this);
    }

    @Override
    public String getType() {
        return "native";
    }
}
