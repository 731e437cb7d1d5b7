/*
 * Wraps one reward video ad that GromoreAdLoader delivers once it is cached. show installs a
 * listener that maps show, bar click, close and video error to onSuccess, onClick, onClose and
 * onError, then plays the ad on the stored activity. A reward confirmed by either onRewardVerify
 * or onRewardArrived is reported through AdShowCallback.onAdDismissed, and a skip through
 * AdShowCallback.onAdShowed. A plain AdCallback receives neither of these. getPrice parses the
 * shown eCPM and falls back to 0.
 */
package com.caldetra.image.ad.gromore;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.caldetra.image.ad.AdCallback;
import com.caldetra.image.ad.AdShowCallback;
import com.caldetra.image.ad.IncentiveAdBase;
import com.tortazo.log.Logger;

class GromoreRewardAd extends IncentiveAdBase {
    TTRewardVideoAd rewardAd;
    Activity activity;

    GromoreRewardAd(TTRewardVideoAd rewardAd, Activity activity) {
        this.rewardAd = rewardAd;
        this.activity = activity;
    }

    @Override
    public void show(AdCallback callback) {
        rewardAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            // Belongs to the listener created by each show call, so each show starts with it
            // false, and a second show of the same object can report a reward again.
            private boolean rewarded;
            //激励视频广告页展示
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

            //激励视频广告页关闭
            @Override
            public void onAdClose() {
                if (callback != null) {
                    callback.onClose();
                }
            }

            //激励视频播放完毕
            @Override
            public void onVideoComplete() {

            }

            //激励视频播放失败
            @Override
            public void onVideoError() {
                // A playback failure reaches the callback as onError, even though the ad page may
                // still be open.
                if (callback!=null) {
                    callback.onError();
                }
            }

            //激励视频奖励验证回调
            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                Logger.e("Reward","onRewardVerify:{0},{1},{2}",rewardVerify,rewardAmount,rewardName);
                // Whichever of this and onRewardArrived first has its flag true calls onAdDismissed.
                // If the SDK reports both for one view, the callback sees it once.
                if (rewardVerify && !rewarded) {
                    rewarded = true;
                    if (null!=callback && callback instanceof AdShowCallback) {
                        AdShowCallback adShowCallback = (AdShowCallback) callback;
                        adShowCallback.onAdDismissed();
                    }
                }
            }

            @Override
            public void onSkippedVideo() {
                // A skip is reported through onAdShowed, and only when the callback is an
                // AdShowCallback; a skipped view triggers no reward report here.
                if (null!=callback && callback instanceof AdShowCallback) {
                    AdShowCallback adShowCallback = (AdShowCallback) callback;
                    adShowCallback.onAdShowed();
                }
            }

            @Override
            public void onRewardArrived(boolean b, int i, Bundle bundle) {
                Logger.e("Reward","onRewardArrived:{0},{1},{2}",b,i);
                if (b && !rewarded) {
                    rewarded = true;
                    if (callback!=null && callback instanceof AdShowCallback) {
                        AdShowCallback adShowCallback = (AdShowCallback) callback;
                        adShowCallback.onAdDismissed();
                    }
                }
            }
        });
        // The listener is set before showRewardVideoAd, so show and reward events reach it.
        rewardAd.showRewardVideoAd(activity);
    }

    @Override
    public double getPrice() {
        try {
            // Same parsing as the full-screen ad: an eCPM of "8" gives 8.0, and any exception
            // falls through to return 0.
            return Double.parseDouble(rewardAd.getMediationManager().getShowEcpm().getEcpm());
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
