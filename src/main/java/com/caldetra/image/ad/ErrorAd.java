/*
 * Placeholder ad handed over after loads give up. Showing it reports success and then close in one
 * step, with nothing displayed. Its type carries the failed ad kind it was built with, and its
 * price and id come from AdUtils.
 */
package com.caldetra.image.ad;

public class ErrorAd implements AdItem {
    private String errorMessage;
    ErrorAd(String msg)
    {
        this.errorMessage = msg;
    }
    @Override
    public void show(AdCallback callback) {
        if(callback != null)
        {
            // onSuccess comes before onClose, and both are called synchronously within show.
            callback.onSuccess();
            callback.onClose();
        }
    }

    @Override
    public String getType() {
        // For example, an adType of "native" gives "NatureErrorAd native".
        return "NatureErrorAd " + this.errorMessage;
    }

    @Override
    public double getPrice() {
        return AdUtils.getPrice(this);
    }

    @Override
    public String getId() {
        return AdUtils.getAdId(this);
    }

    @Override
    public String getSource() {
        return "NatureErrorAd";
    }
}
