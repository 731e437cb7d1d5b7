/*
 * Base for managers that attach ads to the app's activities through lifecycle callbacks registered
 * at construction. When an activity implementing ImageCallback is created, it gets an
 * InterstitialAdListener and an interaction load. When one implementing ImageListener is created,
 * it gets a RewardAdListener and an incentive load. Both steps are skipped while Controller.loadAd
 * is false. Each resume of an activity that has an interstitial listener calls that listener's
 * show, and the load methods reach the subclass's slot-taking methods through AdDispatcher.
 */
package com.caldetra.image.ad;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldetra.image.ad.listerners.InterstitialAdListener;
import com.caldetra.image.ad.listerners.RewardAdListener;
import com.tortazo.controller.Controller;

import image.util.ImageCallback;
import image.util.ImageListener;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseAdManager implements AdManager {

    /**
     * Keyed by activity instance, with entries living from creation to destruction. These are
     * plain HashMaps, touched only from lifecycle callbacks, which Android delivers on the main
     * thread.
     */
    private Map<Activity, InterstitialAdListener> adListeners = new HashMap<>();
    private Map<Activity, RewardAdListener> feedListeners = new HashMap<>();


    /**
     * The application context must be an Application, or the cast throws. Each instance registers
     * its own callbacks, which stay registered for the life of the application.
     */
    public BaseAdManager(Context context, String appId, String appKey) {
        ((Application)context.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                if (activity instanceof ImageCallback) {
                    // The return leaves the whole callback, but since the ImageListener branch
                    // checks the same flag, neither listener is created with ads off.
                    if(!Controller.loadAd)
                    {
                        return;
                    }
                    // The listener is stored before the load starts, so the map already holds the
                    // listener that the load reports to.
                    adListeners.put(activity, new InterstitialAdListener(activity, (ImageCallback)activity, BaseAdManager.this));
                    // Goes through AdDispatcher to showInteractionAd with INTERACTION_SLOT_ID.
                    loadInteractionAd(adListeners.get(activity), activity);
                }
                // An activity implementing both interfaces gets both listeners and both loads.
                if(activity instanceof ImageListener)
                {
                    if(!Controller.loadAd)
                    {
                        return;
                    }
                    feedListeners.put(activity, new RewardAdListener(activity, (ImageListener) activity, BaseAdManager.this));
                    loadIncentiveAd(feedListeners.get(activity), activity);
                }

            }


            @Override
            public void onActivityStarted(@NonNull Activity activity) {

            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                // Looked up on every resume, including the first one after creation, so show runs
                // each time the activity returns while its entry exists.
                InterstitialAdListener listener = adListeners.get(activity);
                if(listener != null)
                {
                    listener.show();
                }


            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                // Drops the entries so the maps stop holding the destroyed activity.
                adListeners.remove(activity);
                feedListeners.remove(activity);
            }
        });
    }

    @Override
    public void loadNativeAd(AdLoadListener listener, Activity activity, int width, int height) {
        AdDispatcher.loadNativeExpress( this, listener, activity, width, height);
    }

    @Override
    public void loadBannerAd(AdLoadListener listener, ViewGroup container, int width, int height, long timeout) {
        AdDispatcher.showBanner(this, listener, container, width, height, timeout);
    }

    @Override
    public void loadInteractionAd(AdLoadListener listener, Activity activity) {
        AdDispatcher.showInteraction(this, listener, activity);
    }

    @Override
    public void loadSplashAd(AdLoadListener listener, Activity activity) {
        AdDispatcher.showSplash(this, listener, activity);
    }

    @Override
    public void loadIncentiveAd(AdLoadListener listener, Activity activity) {
        AdDispatcher.showIncentive(this, listener, activity);
    }
}
