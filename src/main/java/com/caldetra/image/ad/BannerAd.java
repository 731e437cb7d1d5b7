/*
 * Base for banner ads: fixes the type to "banner" and takes price and id from AdUtils, leaving
 * show and getSource to subclasses.
 */
package com.caldetra.image.ad;

public abstract class BannerAd implements AdItem {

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
        return "banner";
    }
}
