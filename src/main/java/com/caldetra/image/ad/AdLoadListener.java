/*
 * Receives the outcome of one ad request, either the loaded AdItem or a bare error.
 */
package com.caldetra.image.ad;

public interface AdLoadListener {
    void onAdLoaded(AdItem ad);
    void onError();
}
