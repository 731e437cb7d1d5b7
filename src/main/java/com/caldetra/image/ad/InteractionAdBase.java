/*
 * Base for interaction ads: fixes the type to "interaction" and takes price and id from AdUtils.
 */
package com.caldetra.image.ad;

public abstract class InteractionAdBase implements AdItem {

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
        return "interaction";
    }
}
