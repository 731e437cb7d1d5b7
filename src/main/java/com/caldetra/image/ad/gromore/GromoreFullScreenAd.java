/*
 * Wraps one full-screen video ad that GromoreAdLoader delivers once its video is cached. show maps
 * ad show, bar click and close to onSuccess, onClick and onClose, then plays the ad on the
 * activity stored at load time; completion and skip are not forwarded. getPrice reads the shown
 * eCPM from the mediation manager.
 */
package com.caldetra.image.ad.gromore;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.caldetra.image.ad.AdCallback;
import com.caldetra.image.ad.IncentiveAdBase;

class GromoreFullScreenAd extends IncentiveAdBase {
    private TTFullScreenVideoAd fullScreenAd;
    private Activity activity;

    GromoreFullScreenAd(TTFullScreenVideoAd fullScreenAd, Activity activity) {
        this.fullScreenAd = fullScreenAd;
        this.activity = activity;
    }

    @Override
    public void show(AdCallback callback) {
        // The interaction listener is set before showFullScreenVideoAd, so the first show event
        // reaches the callback.
        fullScreenAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                if (callback!=null){
                    callback.onSuccess();
                }
            }

            @Override
            public void onAdVideoBarClick() {
                if (callback!=null){
                    callback.onClick();
                }
            }

            @Override
            public void onAdClose() {
                if (callback!=null){
                    callback.onClose();
                }
            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onSkippedVideo() {

            }
        });
        fullScreenAd.showFullScreenVideoAd(activity);
    }

    @Override
    public double getPrice() {
        try {
            // The eCPM arrives as a string: "12.5" gives 12.5. A null manager, a null value or
            // text that is not a number throws, which leads to the 0 below.
            return Double.parseDouble(fullScreenAd.getMediationManager().getShowEcpm().getEcpm());
        } catch (Exception e) {
            // 无法获取价格时返回 0
        }
        return 0;
    }

    @Override
    public String getSource() {
        return GromoreAdLoader.SOURCE_NAME;
    }
}
