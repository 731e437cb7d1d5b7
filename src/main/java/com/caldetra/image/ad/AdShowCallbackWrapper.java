/*
 * Relays the callbacks of a non-native ad to an inner AdCallback and records in successTimeMs the
 * uptime at each onSuccess. The two events that only AdShowCallback declares reach the inner
 * callback only when it implements that interface, and a null inner callback turns every relay
 * into a no-op.
 */
package com.caldetra.image.ad;

import android.os.SystemClock;

class AdShowCallbackWrapper implements AdShowCallback {
    /**
     * Zero until the first onSuccess. It holds SystemClock uptime, which stops in deep sleep, so
     * compare it only with other uptime readings.
     */
    long successTimeMs;
    AdItem ad;
    AdCallback callback;

    AdShowCallbackWrapper(AdCallback callback, AdItem ad) {
        this.ad = ad;
        this.callback = callback;
    }

    @Override
    public void onAdShowed() {
        if (this.callback != null) {
            // A plain AdCallback has no onAdShowed, so the event is dropped for it.
            if (this.callback instanceof AdShowCallback) ((AdShowCallback) this.callback).onAdShowed();
        }
    }

    @Override
    public void onAdDismissed() {
        if (this.callback != null) {
            if (this.callback instanceof AdShowCallback) ((AdShowCallback) this.callback).onAdDismissed();
        }
    }

    @Override
    public void onSuccess() {
        // The time is stamped even when there is no callback to notify.
        successTimeMs = SystemClock.uptimeMillis();
        if (this.callback != null)
            this.callback.onSuccess();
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
