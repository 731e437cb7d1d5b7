/*
 * Declares the ad requests an app can make, in two groups. The show methods and
 * loadNativeExpressAd take an explicit slot id, and the other load methods leave the slot to the
 * implementation. Builder collects a context, an app id and an app key, and builds a dynamic proxy
 * whose handler, AdManagerProxy, receives every interface call.
 */
package com.caldetra.image.ad;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import java.lang.reflect.Proxy;

public interface AdManager {

    void showInteractionAd(AdLoadListener listener, Activity activity, String codeId);

    void showIncentiveAd(AdLoadListener listener, Activity activity, String codeId);

    void loadNativeAd(AdLoadListener listener, Activity activity, int width, int height);

    void showBannerAd(AdLoadListener listener, ViewGroup container, String codeId, int width, int height, long timeout);

    void showSplashAd(AdLoadListener listener, Activity activity, String codeId);

    void loadBannerAd(AdLoadListener listener, ViewGroup container, int width, int height, long timeout);

    void loadInteractionAd(AdLoadListener listener, Activity activity);

    String getSource();

    void loadSplashAd(AdLoadListener listener, Activity activity);

    void loadNativeExpressAd(AdLoadListener listener, Activity activity, String codeId, int width, int height);

    void loadIncentiveAd(AdLoadListener listener, Activity activity);

    /**
     * Unset fields stay null and are passed to AdManagerProxy as null.
     */
    static class Builder {
        Context context;
        String appId;
        String appKey;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder appId(String id) {
            this.appId = id;
            return this;
        }

        /**
         * Stores the value in appKey, which build passes as the handler's third constructor
         * argument.
         */
        public Builder appName(String key) {
            this.appKey = key;
            return this;
        }

        /**
         * Each call makes a new proxy and a new AdManagerProxy, and that handler builds its own
         * delegate, so repeated builds share no loader.
         */
        public AdManager build()
        {

            return (AdManager) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class[]{AdManager.class}, new AdManagerProxy(this.context,
                            this.appId, this.appKey));
        }
    }
}
