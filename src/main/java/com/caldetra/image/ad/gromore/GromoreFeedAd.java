/*
 * Wraps one feed ad loaded by GromoreAdLoader. show accepts only a NativeAdCallback. It registers
 * a render listener and a dislike callback, then starts rendering. On render success the SDK's ad
 * view goes to onAdViewShown, and the caller must place it itself; show, click, render failure and
 * dislike go to onSuccess, onClick, onError and onClose.
 */
package com.caldetra.image.ad.gromore;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.caldetra.image.ad.AdCallback;
import com.caldetra.image.ad.NativeAdBase;
import com.caldetra.image.ad.NativeAdCallback;
import com.tortazo.log.Logger;

public class GromoreFeedAd extends NativeAdBase {
    TTFeedAd feedAd;
    Activity activity;

    public GromoreFeedAd(Activity activity, TTFeedAd adData) {
        this.feedAd = adData;
        this.activity = activity;
    }

    @Override
    public String getId() {
        return super.getId();
    }

    @Override
    public void show(AdCallback callback) {
        Logger.e(GromoreAdLoader.SOURCE_NAME,"{0}:{1}","Native",callback);
        // With a null callback, or one that is not a NativeAdCallback, the method returns before
        // render is called, so no events are produced.
        if (callback==null) return;
        if (!(callback instanceof NativeAdCallback)) {
            Logger.e(GromoreAdLoader.SOURCE_NAME,"{0}:{1}","Native","listener must is NativeAdListener or NativeAdListener child");
            return;
        }
        feedAd.setExpressRenderListener(new MediationExpressRenderListener() {
            @Override
            public void onRenderSuccess(View view, float v, float v1, boolean bln) {
                if (null != callback) {
                    if (callback instanceof NativeAdCallback) {
                        NativeAdCallback calback = (NativeAdCallback) callback;
                        // The view is read at render success, because the rendered view is what
                        // gets handed over; this class never attaches it.
                        calback.onAdViewShown(feedAd.getAdView());
                    }
                }
            }

            @Override
            public void onAdClick() {
                if (null != callback) {
                    callback.onClick();
                }
            }

            @Override
            public void onAdShow() {
                if (null != callback) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onRenderFail(View view, String s, int i) {
                if (null != callback) {
                    callback.onError();
                }
            }
        });
        feedAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onSelected(int i, String s, boolean b) {
                if (null != callback) {
                    callback.onClose();
                }
            }

            @Override
            public void onCancel() {

            }
        });

        // render is called last, after both listeners are in place, so its success or failure
        // reaches them.
        feedAd.render();
    }

    @Override
    public double getPrice() {
        // The price is fixed at 0; this class does not read the eCPM the way the full-screen and
        // reward wrappers do.
        return 0;
    }

    @Override
    public String getSource() {
        return GromoreAdLoader.SOURCE_NAME;
    }
}
