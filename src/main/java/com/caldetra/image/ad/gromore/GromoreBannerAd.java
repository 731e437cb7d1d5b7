/*
 * Wraps one banner express ad loaded by GromoreAdLoader. show links the SDK's interaction and
 * dislike events to the given AdCallback: show becomes onSuccess, click becomes onClick and a
 * dislike choice becomes onClose. It then adds the ad's view to the container captured at load
 * time. Render results and dismiss events are not forwarded.
 */
package com.caldetra.image.ad.gromore;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.caldetra.image.ad.AdCallback;
import com.caldetra.image.ad.BannerAd;

class GromoreBannerAd extends BannerAd {
    TTNativeExpressAd expressAd;
    private Activity activity;
    private ViewGroup container;

    GromoreBannerAd(TTNativeExpressAd expressAd, Activity activity, ViewGroup container) {
        this.expressAd = expressAd;
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void show(AdCallback callback) {
        // Both listeners are registered before the view is added, so the first show event already
        // reaches the callback.
        expressAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdDismiss() {
            }

            @Override
            public void onAdShow(View view, int i) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onAdClicked(View view, int i) {
                if (callback != null) {
                    callback.onClick();
                }
            }

            @Override
            public void onRenderSuccess(View view, float v, float v1) {
            }

            @Override
            public void onRenderFail(View view, String s, int i) {
            }
        });

        expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onSelected(int i, String s, boolean b) {
                // Choosing a dislike reason only reports onClose. The view is not removed from the
                // container here, so removing it is up to the callback.
                if (callback != null) {
                    callback.onClose();
                }
            }

            @Override
            public void onCancel() {
            }

        });

        View expressAdView = expressAd.getExpressAdView();
        // If the SDK returns no view, the callback gets onError and nothing is added to the
        // container.
        if (expressAdView == null) {
            if (callback!=null) {
                callback.onError();
            }
            return;
        }
        // Calling show a second time would add the same view again, and ViewGroup.addView throws
        // when a view already has a parent.
        container.addView(expressAdView);
    }

    @Override
    public String getSource() {
        return GromoreAdLoader.SOURCE_NAME;
    }
}
