/*
 * Loads reward ads for a host and keeps a new one coming after each is used. onAdLoaded wraps
 * every loaded ad in RewardAdWrapper and passes it to the host through notifyChanged. The wrapper
 * forwards show events to the caller's callback and posts the shared reloadTask on the UI thread:
 * 3 s after a close, and 10 s after a show error or a load failure. Both the host and the activity
 * are held weakly, and reloading stops once the activity is gone.
 */
package com.caldetra.image.ad.listerners;

import android.app.Activity;

import com.caldetra.image.ad.AdCallback;
import com.caldetra.image.ad.AdLoadListener;
import com.caldetra.image.ad.AdItem;
import com.caldetra.image.ad.AdManager;
import com.caldetra.image.ad.AdShowCallback;
import com.caldetra.image.ad.AdShowHooks;
import com.tortazo.thread.PoolManager;

import java.lang.ref.WeakReference;

import image.util.ImageListener;

/**
 * Hands loaded ads to the host wrapped so that a new ad is loaded after
 * the shown one is closed or fails.
 */
public class RewardAdListener implements AdLoadListener {
    /**
     * The same Runnable instance is posted for every reload, whether the trigger is a close, a
     * show error or a load error.
     */
    private Runnable reloadTask;
    /**
     * A weak reference lets the activity be collected while a delayed reload is still pending.
     * reload checks it before loading.
     */
    private WeakReference<Activity> activityRef;
    private WeakReference<ImageListener> hostRef;
    private AdManager adManager;

    public RewardAdListener(Activity activity, ImageListener host, AdManager adManager) {
        reloadTask = () -> reload();
        activityRef = new WeakReference<>(activity);
        hostRef = new WeakReference<>(host);
        this.adManager = adManager;
    }

    /**
     * If the activity has been collected, no load is started. No further onAdLoaded or onError
     * follows, so the reload cycle ends here.
     */
    private void reload() {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        adManager.loadIncentiveAd(this, activity);
    }

    @Override
    public void onAdLoaded(AdItem ad) {
        // When the host is gone, the loaded ad is dropped and no reload is scheduled.
        ImageListener host = hostRef.get();
        if (host != null) {
            host.notifyChanged(new RewardAdWrapper(ad));
        }
    }

    @Override
    public void onError() {
        // A failed load is retried after 10 s, but only while the activity is still referenced.
        if (activityRef.get() == null) {
            return;
        }
        PoolManager.runUiThread(reloadTask, 10000L);
    }

    /**
     * Delegates to the wrapped ad and schedules a reload when it is closed or fails.
     */
    private class RewardAdWrapper implements AdItem {
        /**
         * The ad as loaded by the ad manager. Every call on the wrapper goes through to it.
         */
        AdItem ad;

        public RewardAdWrapper(AdItem ad) {
            this.ad = ad;
        }

        @Override
        public void show(AdCallback callback) {
            // The caller's callback is captured here. A null callback is allowed: each forwarding
            // method checks it and then only does its own work.
            this.ad.show(new AdShowCallback() {
                @Override
                public void onAdShowed() {
                    // Completion is not forwarded to the host. Only the show hooks run, with this
                    // wrapping callback.
                    AdShowHooks.attach(this);
                }

                @Override
                public void onAdDismissed() {
                    AdCallback target = callback;
                    if (target == null) {
                        return;
                    }
                    // Rewards reach the host only if its callback is an AdShowCallback. A plain
                    // AdCallback gets clicks, closes and errors but no reward.
                    if (target instanceof AdShowCallback) {
                        ((AdShowCallback) target).onAdDismissed();
                    }
                }

                @Override
                public void onClick() {
                    AdCallback target = callback;
                    if (target == null) {
                        return;
                    }
                    target.onClick();
                }

                @Override
                public void onClose() {
                    // The reload is posted before the null check, so a new ad is loaded 3 s after
                    // closing even when show was given no callback.
                    PoolManager.runUiThread(RewardAdListener.this.reloadTask, 3000L);
                    AdCallback target = callback;
                    if (target == null) {
                        return;
                    }
                    target.onClose();
                }

                @Override
                public void onError() {
                    // A show error waits 10 s before reloading, the same delay as a failed load,
                    // against 3 s after a normal close.
                    PoolManager.runUiThread(RewardAdListener.this.reloadTask, 10000L);
                    AdCallback target = callback;
                    if (target == null) {
                        return;
                    }
                    target.onError();
                }

                @Override
                public void onSuccess() {
                    AdCallback target = callback;
                    if (target == null) {
                        return;
                    }
                    target.onSuccess();
                }
            });
        }

        /**
         * The getters pass straight through, so the host sees the real ad's price, id, source and
         * type.
         */
        @Override
        public double getPrice() {
            return ad.getPrice();
        }

        @Override
        public String getId() {
            return ad.getId();
        }

        @Override
        public String getSource() {
            return ad.getSource();
        }

        @Override
        public String getType() {
            return ad.getType();
        }
    }
}
