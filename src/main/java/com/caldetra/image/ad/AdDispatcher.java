/*
 * Turns the slot-less load requests into the slot-taking calls of an AdManager, taking each slot
 * id from AdBuildConfig. FallbackAdManager and BaseAdManager route their load methods through
 * here, so the slot for each ad kind is chosen in one place.
 */
package com.caldetra.image.ad;

import android.app.Activity;
import android.view.ViewGroup;

public final class AdDispatcher {
    public static void showBanner(AdManager manager, AdLoadListener loader, ViewGroup container,
                           int width, int height, long timeout) {
        // Width, height and timeout pass through unchanged.
        manager.showBannerAd(loader, container, AdBuildConfig.DEFAULT_SLOT_ID, width, height, timeout);
    }

    public static void showIncentive(AdManager manager, AdLoadListener loader, Activity activity) {
        manager.showIncentiveAd(loader, activity, AdBuildConfig.INCENTIVE_SLOT_ID);
    }

    public static void showInteraction(AdManager manager, AdLoadListener loader, Activity activity) {
        manager.showInteractionAd(loader, activity, AdBuildConfig.INTERACTION_SLOT_ID);
    }

    /**
     * Native express ads take FALLBACK_SLOT_ID, while banners take DEFAULT_SLOT_ID.
     */
    public static void loadNativeExpress(AdManager manager, AdLoadListener loader, Activity activity, int width, int height) {
        manager.loadNativeExpressAd(loader, activity, AdBuildConfig.FALLBACK_SLOT_ID, width, height);


    }

    public static void showSplash(AdManager manager, AdLoadListener loader,
                           Activity activity) {
        manager.showSplashAd(loader, activity, AdBuildConfig.SPLASH_SLOT_ID);
    }
}
