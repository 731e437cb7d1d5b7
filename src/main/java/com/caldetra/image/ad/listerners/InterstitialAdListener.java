package com.caldetra.image.ad.listerners;

import android.app.Activity;

import com.caldetra.image.ad.AdCallback;
import com.caldetra.image.ad.AdLoadListener;
import com.caldetra.image.ad.AdManager;
import com.caldetra.image.ad.AdItem;
import com.tortazo.thread.PoolManager;

import java.lang.ref.WeakReference;

import image.util.ImageCallback;

/**
 * Keeps the last loaded ad for the host and loads the next one a few seconds
 * after the shown ad is closed or fails.
 */
public class InterstitialAdListener implements AdLoadListener {
    /**
     * Holds at most one loaded ad. show() clears it, so the same ad is never shown twice.
     */
    private AdItem ad;
    private Runnable reloadTask;
    /**
     * Weak references keep this listener from holding the activity or host alive. Once either is
     * collected, reloads or deliveries stop.
     */
    private WeakReference<Activity> activityRef;
    private WeakReference<ImageCallback> hostRef;
    private AdManager adManager;

    public InterstitialAdListener(Activity activity, ImageCallback host, AdManager adManager) {
        // A single Runnable is reused for every delayed reload.
        reloadTask = () -> reload();
        activityRef = new WeakReference<>(activity);
        hostRef = new WeakReference<>(host);
        this.adManager = adManager;
    }

    private void reload() {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        adManager.loadInteractionAd(this, activity);
    }

    @Override
    public void onAdLoaded(AdItem ad) {
        this.ad = ad;
        ImageCallback host = hostRef.get();
        if (host != null) {
            host.addListener(ad);
        }
    }

    /**
     * Shows the cached ad once, unless the host refuses it.
     */
    public void show() {
        if (ad == null) {
            return;
        }
        ImageCallback host = hostRef.get();
        if (host == null) {
            return;
        }
        if (!host.isReady()) {
            return;
        }
        ad.show(new AdCallback() {
            @Override
            public void onClick() {}

            @Override
            public void onClose() {
                // The next ad is loaded 3 s after the shown one closes.
                PoolManager.runUiThread(InterstitialAdListener.this.reloadTask, 3000L);
            }

            @Override
            public void onError() {
                PoolManager.runUiThread(InterstitialAdListener.this.reloadTask, 3000L);
            }

            @Override
            public void onSuccess() {}
        });
        // Cleared as soon as show() is called, before any callback. Further calls do nothing until
        // onAdLoaded supplies a new ad.
        ad = null;
    }

    @Override
    public void onError() {
        // A failed load is retried after 3 s, but only while the activity is alive. reload()
        // checks again because it may be collected during the delay.
        if (activityRef.get() == null) {
            return;
        }
        PoolManager.runUiThread(reloadTask, 3000L);
    }
}
