/*
 * Callback for native ads that adds onAdViewShown with the shown view and declares onSuccess again
 * from AdCallback.
 */
package com.caldetra.image.ad;

import android.view.View;

public interface NativeAdCallback extends AdCallback {
    void onSuccess();
    void onAdViewShown(View view);
}
