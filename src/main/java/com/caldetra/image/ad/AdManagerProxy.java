/*
 * Builds a GromoreAdLoader by reflection, places it inside a FallbackAdManager, and sends every
 * proxied AdManager call to that object. FallbackAdManager routes slot-less loads through
 * AdDispatcher and refuses requests while Controller.loadAd is false, except for splash requests.
 * For all requests other than banners, it wraps the caller's listener in a typed AdLoader before
 * it calls the target. An AdLoader turns each success into an AdProxy and answers each failure by
 * repeating the same request on the target until time, retries or the activity run out. The static
 * incentiveShown flag is shared by every loader.
 */
package com.caldetra.image.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.caldetra.image.ad.gromore.GromoreAdLoader;
import com.tortazo.controller.Controller;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * Invocation handler behind the AdManager from AdManager.Builder. Every interface method is
 * forwarded to a FallbackAdManager.
 */
public class AdManagerProxy implements InvocationHandler {
    /**
     * Always a FallbackAdManager. Its target is null when the loader could not be built, and then
     * its requests end in onError.
     */
    AdManager delegate;
    /**
     * Reloads come at least RETRY_DELAY_MS apart, so only about seven or eight of them fit inside
     * the 15000 ms TIMEOUT_MS window.
     */
    private static final int MAX_RETRY_COUNT = 15;
    private static final int RETRY_DELAY_MS = 2000;
    private static final long TIMEOUT_MS = 15000;
    /**
     * Static, so it is shared by all proxies: incentive loads set it to true and interaction loads
     * set it to false, leaving it to record which of the two kinds loaded last.
     */
    public static boolean incentiveShown = false;
    /**
     * The lookup needs a public (Context, String, String) constructor on this class, or the catch
     * path runs.
     */
    Class gromoreClass = GromoreAdLoader.class;
    public AdManagerProxy(Context context, String appId, String appKey) {
        // Any failure in the lookup, in the constructor itself or in the cast lands in the catch,
        // which leaves a FallbackAdManager with a null target.
        try {
            Constructor gromoreAdLoader = gromoreClass.getConstructor(Context.class, String.class, String.class);
            delegate = new FallbackAdManager((AdManager) gromoreAdLoader.newInstance(context, appId, appKey));
        } catch (Exception e) {
            e.printStackTrace();
            delegate = new FallbackAdManager(null);
        }
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // Object methods such as equals and hashCode also arrive here and answer for delegate. An
        // exception thrown by delegate arrives as an InvocationTargetException, which the proxy
        // rethrows as an UndeclaredThrowableException because AdManager declares no checked
        // exceptions.
        return method.invoke(delegate, args);
    }


    /**
     * Sits between the target and the caller's listener. It rewraps each loaded ad, and on each
     * error it decides whether to reload or give up. One instance serves a whole request, so
     * startTimeMs, retryCount and nextRetryTimeMs carry across all of its reloads.
     */
    private static class AdLoader implements AdLoadListener {
        AdLoadListener callback;
        AdManager manager;
        Activity activity;
        String codeId;
        private long startTimeMs;
        private long nextRetryTimeMs;
        private int retryCount = 0;
        private String adType;
        /**
         * Delayed retries run on the main thread, whichever thread reported the error.
         */
        private Handler handler = new Handler(Looper.getMainLooper());

        private AdLoader(AdLoadListener callback, AdManager manager, Activity activity, String codeId, String adType) {
            this.callback = callback;
            this.manager = manager;
            this.activity = activity;
            this.codeId = codeId;
            this.startTimeMs = System.currentTimeMillis();
            // The first reload may happen no sooner than RETRY_DELAY_MS after creation.
            this.nextRetryTimeMs = this.startTimeMs + RETRY_DELAY_MS;
            this.adType = adType;
        }

        /**
         * Does nothing here. Each subclass overrides it to repeat its own request with this loader
         * as the listener, so the results of later attempts come back to the same instance.
         */
        public void reload() {

        }

        @Override
        public void onAdLoaded(AdItem ad) {
            // A null callback swallows the ad. Otherwise the ad is wrapped with this loader's
            // codeId, so the caller's AdProxy reports the slot id from getId.
            if (callback != null) {
                AdProxy proxy = new AdProxy(ad, codeId);
                callback.onAdLoaded(proxy);
            }
        }

        // Retries spaced by RETRY_DELAY_MS until timeout, activity finish or retry limit;
        // then hands an error ad to the callback instead.
        @Override
        public void onError() {
            // activity must not be null. If the request has run past 15000 ms (for example, an
            // error arriving 15001 ms after creation), the caller gets onAdLoaded with an ErrorAd
            // of this loader's adType. Only a finishing activity gets a plain onError.
            if (System.currentTimeMillis() - startTimeMs > TIMEOUT_MS || activity.isFinishing() || retryCount > MAX_RETRY_COUNT) {
                if (callback != null) {
                    if (activity.isFinishing()) {
                        callback.onError();
                    } else {
                        callback.onAdLoaded(new ErrorAd(adType));
                    }

                }
                return;
            }

            // When the retry time has passed, the reload happens at once. For example, an error at
            // 2500 ms finds next at 2000 ms, so the loader reloads now and moves next to 4500 ms.
            if (System.currentTimeMillis() > nextRetryTimeMs) {
                nextRetryTimeMs = System.currentTimeMillis() + RETRY_DELAY_MS;
                retryCount += 1;
                reload();
            } else {
                AdLoader currentLoader = this;
                // When it is too early, the loader waits out the remaining time. An error at 500
                // ms posts a retry 1500 ms later, and each early error posts a retry of its own.
                handler.postDelayed(() -> currentLoader.scheduleRetry(), nextRetryTimeMs - System.currentTimeMillis());
            }
        }

        /**
         * Repeats the bookkeeping of the immediate branch. It does not recheck the timeout or the
         * activity, so the reload's own onError is what checks them next.
         */
        private void scheduleRetry() {
            nextRetryTimeMs = System.currentTimeMillis() + RETRY_DELAY_MS;
            retryCount += 1;
            reload();
        }
    }

    /**
     * Repeats the splash request on the same manager with the same slot.
     */
    private static class SplashAdLoader extends AdLoader {


        private SplashAdLoader(AdLoadListener callback, AdManager manager, Activity activity, String codeId) {
            super(callback, manager, activity, codeId, "splash");
        }

        @Override
        public void reload() {
            super.reload();
            // manager is the raw target rather than FallbackAdManager, so retries bypass the
            // Controller.loadAd check.
            manager.showSplashAd(this, activity, codeId);
        }
    }


    /**
     * Keeps width and height so that each reload asks for the same size.
     */
    private static class NativeExpressAdLoader extends AdLoader {
        int width;
        int height;

        private NativeExpressAdLoader(AdLoadListener callback, AdManager manager, Activity activity, String codeId, int width, int height) {
            super(callback, manager, activity, codeId, "native");
            this.width = width;
            this.height = height;
        }

        @Override
        public void onAdLoaded(AdItem ad) {
            super.onAdLoaded(ad);
        }

        @Override
        public void reload() {
            super.reload();
            manager.loadNativeExpressAd(this, activity, codeId, width, height);
        }

    }

    /**
     * Sets incentiveShown before handing the ad on.
     */
    private static class IncentiveAdLoader extends AdLoader {


        private IncentiveAdLoader(AdLoadListener callback, AdManager manager, Activity activity, String codeId) {
            super(callback, manager, activity, codeId, "incentive");
        }

        @Override
        public void onAdLoaded(AdItem ad) {
            incentiveShown = true;
            super.onAdLoaded(ad);
        }

        @Override
        public void reload() {
            super.reload();
            // Retries through showIncentiveAd on the target with the original slot id.
            manager.showIncentiveAd(this, activity, codeId);
        }
    }

    /**
     * Clears incentiveShown on success, so the flag is true only when an incentive ad loaded after
     * the last interaction ad.
     */
    private static class InteractionAdLoader extends AdLoader {


        private InteractionAdLoader(AdLoadListener callback, AdManager manager, Activity activity, String codeId) {
            super(callback, manager, activity, codeId, "interaction");
        }

        @Override
        public void onAdLoaded(AdItem ad) {
            incentiveShown = false;
            super.onAdLoaded(ad);
        }

        @Override
        public void reload() {
            super.reload();
            manager.showInteractionAd(this, activity, codeId);
        }
    }

    /**
     * Stands in front of target. Its load methods pass through AdDispatcher back into this
     * object's own show methods, which check Controller.loadAd and target before calling target
     * with a retrying loader. Banner requests reach target with the caller's listener unwrapped,
     * so banners are never retried.
     */
    private static class FallbackAdManager implements AdManager {
        AdManager target;

        public FallbackAdManager(AdManager target) {
            this.target = target;
        }

        /**
         * Calls back into this object's showBannerAd with DEFAULT_SLOT_ID rather than calling the
         * target's own loadBannerAd.
         */
        public void loadBannerAd(AdLoadListener listener, ViewGroup container, int width, int height, long timeout) {
            AdDispatcher.showBanner(this, listener, container, width, height, timeout);
        }

        public void loadInteractionAd(AdLoadListener listener, Activity activity) {
            AdDispatcher.showInteraction(this, listener, activity);
        }

        public void loadIncentiveAd(AdLoadListener listener, Activity activity) {
            AdDispatcher.showIncentive(this, listener, activity);
        }

        @Override
        public void loadSplashAd(AdLoadListener listener, Activity activity) {
            AdDispatcher.showSplash(this, listener, activity);
        }

        @Override
        public String getSource() {
            // Returns an empty string when no target was built.
            return target != null ? target.getSource() : "";
        }

        public void loadNativeAd(AdLoadListener listener, Activity activity, int width, int height) {
            AdDispatcher.loadNativeExpress(this, listener, activity, width, height);
        }

        @Override
        public void loadNativeExpressAd(AdLoadListener listener, Activity activity, String codeId, int width, int height) {
            // Controller.loadAd is checked before target, so a disabled flag wins over a missing
            // target and both end in the same onError.
            AdManager target = this.target;
            if(!Controller.loadAd)
            {

                if(listener != null)
                {
                    listener.onError();
                }
                return;
            }
            if (target != null) {
                // The target gets a NativeExpressAdLoader wrapped around the caller's listener,
                // and each failure it reports drives a retry on the target directly.
                target.loadNativeExpressAd(new NativeExpressAdLoader(listener, target, activity, codeId, width, height), activity, codeId, width, height);
            } else if (listener != null) {
                listener.onError();
            }

        }

        @Override
        public void showBannerAd(AdLoadListener listener, ViewGroup container, String codeId, int width, int height, long timeout) {
            if(!Controller.loadAd)
            {

                if(listener != null)
                {
                    listener.onError();
                }
                return;
            }
            AdManager target = this.target;
            if (target != null) {
                // Passes the caller's listener as it is, so a banner failure reaches the caller
                // without retries or an ErrorAd.
                target.showBannerAd(listener, container, codeId, width, height, timeout);
            } else if (listener != null) {
                listener.onError();
            }
        }

        @Override
        public void showInteractionAd(AdLoadListener listener, Activity activity, String codeId) {
            if(!Controller.loadAd)
            {

                if(listener != null)
                {
                    listener.onError();
                }
                return;
            }
            AdManager target = this.target;
            if (target != null) {
                target.showInteractionAd(new InteractionAdLoader(listener, target, activity, codeId), activity, codeId);
            } else if (listener != null) {
                listener.onError();
            }
        }

        @Override
        public void showIncentiveAd(AdLoadListener listener, Activity activity, String codeId) {
            if(!Controller.loadAd)
            {

                if(listener != null)
                {
                    listener.onError();
                }
                return;
            }
            AdManager target = this.target;
            if (target != null) {
                target.showIncentiveAd(new IncentiveAdLoader(listener, target, activity, codeId), activity, codeId);
            } else if (listener != null) {
                listener.onError();
            }
        }

        @Override
        public void showSplashAd(AdLoadListener listener, Activity activity, String codeId) {
            // Unlike the other request methods, splash skips the Controller.loadAd check, so
            // splash ads still load while the flag is false.
            AdManager target = this.target;
            if (target != null) {
                target.showSplashAd(new SplashAdLoader(listener, target, activity, codeId), activity, codeId);
            } else if (listener != null) {
                listener.onError();
            }
        }
    }
}
