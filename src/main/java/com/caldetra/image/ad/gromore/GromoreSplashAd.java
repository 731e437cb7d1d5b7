/*
 * Wraps one splash ad that GromoreAdLoader delivers after render success. The constructor
 * registers the SDK splash listener at once, and that listener forwards to a callback field that
 * show fills in later. show then asks the SDK to display the splash in the activity's window decor
 * view. When the splash is shown, its view is also added to that decor view if nothing has
 * attached it yet.
 */
package com.caldetra.image.ad.gromore;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.caldetra.image.ad.AdCallback;
import com.caldetra.image.ad.SplashAdBase;

public class GromoreSplashAd extends SplashAdBase {
    private CSJSplashAd splashAd;
    private Activity activity;
    /**
     * Null until show is called. Splash events that arrive before then are dropped by the null
     * checks in the listener.
     */
    private AdCallback listener;

    public GromoreSplashAd(CSJSplashAd splashAd, Activity activity) {
        this.splashAd = splashAd;
        // The listener reads the listener field at the moment each event fires, not at
        // registration, so a callback set later in show still receives events.
        this.splashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                if (GromoreSplashAd.this.listener!=null) GromoreSplashAd.this.listener.onClick();
            }

            @Override
            public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                if (GromoreSplashAd.this.listener!=null) GromoreSplashAd.this.listener.onClose();
            }

            @Override
            public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                if (GromoreSplashAd.this.listener!=null) GromoreSplashAd.this.listener.onSuccess();
                View view = csjSplashAd.getSplashView();
                //添加到窗口根视图
                ViewGroup rootView=(ViewGroup)activity.getWindow().getDecorView();
                // The view is added only when it has no parent, because showSplashView may already
                // have attached it, and adding a view that has a parent throws.
                if (view != null && view.getParent() == null) rootView.addView(view);
            }
        });
        this.activity = activity;
    }

    @Override
    public String getSource() {
        return GromoreAdLoader.SOURCE_NAME;
    }

    @Override
    public void show(AdCallback listener) {
        // The callback is stored before showSplashView, so the show event that follows is
        // forwarded to it.
        this.listener = listener;
        // The decor view is the window's root, so the splash covers the whole activity, including
        // the areas outside the content view.
        ViewGroup rootView=(ViewGroup)activity.getWindow().getDecorView();
        splashAd.showSplashView(rootView);
    }
}
