/*
 * Relays native ad callbacks to an inner AdCallback. It stamps successTimeMs with uptime at both
 * onSuccess and onAdViewShown, so the field holds whichever of the two came last. onAdViewShown
 * passes on only to inner callbacks that implement NativeAdCallback.
 */
package com.caldetra.image.ad;

import android.os.SystemClock;
import android.view.View;

class NativeAdCallbackWrapper implements NativeAdCallback {
    long successTimeMs;
    AdItem ad;
    AdCallback callback;

    NativeAdCallbackWrapper(AdCallback callback, AdItem ad) {
        this.ad = ad;
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        successTimeMs = SystemClock.uptimeMillis();
        if (this.callback != null)
            this.callback.onSuccess();
    }

    @Override
    public void onAdViewShown(View view) {
        // The view being shown also counts as success for the timestamp.
        successTimeMs = SystemClock.uptimeMillis();
        if (this.callback != null) {
            // The view is passed on as received.
            if (this.callback instanceof NativeAdCallback) ((NativeAdCallback) this.callback).onAdViewShown(view);
        }
    }

    @Override
    public void onError() {
        if (this.callback != null)
            this.callback.onError();
    }

    @Override
    public void onClose() {
        if (this.callback != null)
            this.callback.onClose();
    }

    @Override
    public void onClick() {
        if (this.callback != null)
            this.callback.onClick();
    }
}
