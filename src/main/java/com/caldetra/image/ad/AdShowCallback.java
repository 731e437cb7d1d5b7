/*
 * Extends AdCallback with notices for when an ad is displayed and when it is dismissed.
 */
package com.caldetra.image.ad;

public interface AdShowCallback extends AdCallback {
    void onAdShowed();
    void onAdDismissed();
}
