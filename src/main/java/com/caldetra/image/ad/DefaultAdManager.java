/*
 * An ad manager that serves no ads: each slot-taking request reports onError at once to a non-null
 * listener, and getSource returns "default". It still inherits BaseAdManager's lifecycle hooks, so
 * loads triggered by activities reach these methods and fail immediately.
 */
package com.caldetra.image.ad;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

public class DefaultAdManager extends BaseAdManager{


    public DefaultAdManager(Context context, String appId, String appKey) {
        super(context, appId, appKey);
    }

    @Override
    public void showInteractionAd(AdLoadListener listener, Activity activity, String codeId) {
        // A null listener is tolerated, and the request is simply dropped.
        if (listener != null) {
            listener.onError();
        }
    }

    @Override
    public void showIncentiveAd(AdLoadListener listener, Activity activity, String codeId) {
        if (listener != null) {
            listener.onError();
        }
    }

    @Override
    public void showBannerAd(AdLoadListener listener, ViewGroup container, String codeId, int width, int height, long timeout) {
        if (listener != null) {
            listener.onError();
        }
    }

    @Override
    public void showSplashAd(AdLoadListener listener, Activity activity, String codeId) {
        if (listener != null) {
            listener.onError();
        }
    }

    @Override
    public String getSource() {
        return "default";
    }

    @Override
    public void loadNativeExpressAd(AdLoadListener listener, Activity activity, String codeId, int width, int height)  {
        if(listener != null)
        {
            listener.onError();
        }
    }
}
