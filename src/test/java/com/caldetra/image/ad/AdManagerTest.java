package com.caldetra.image.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tortazo.controller.Controller;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import image.util.ImageListener;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, instrumentedPackages = "com.caldetra.image.ad")
public class AdManagerTest {

    static class Recorder implements AdLoadListener {
        final List<String> events = new ArrayList<>();
        AdItem ad;

        @Override
        public void onAdLoaded(AdItem ad) {
            this.ad = ad;
            events.add("loaded");
        }

        @Override
        public void onError() {
            events.add("error");
        }
    }

    public static class PreloadActivity extends Activity implements ImageListener {
        AdItem item;

        @Override
        public void notifyChanged(AdItem item) {
            this.item = item;
        }
    }

    @After
    public void resetSwitch() {
        Controller.loadAd = false;
    }

    private AdManager build() {
        return new AdManager.Builder().appId("app").appName("name").context(RuntimeEnvironment.getApplication()).build();
    }

    @Test
    public void switchedOffFailsEveryRequestButSplashAtOnce() {
        Controller.loadAd = false;
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        AdManager manager = build();
        Recorder banner = new Recorder(), nativeAd = new Recorder(), interaction = new Recorder(),
                incentive = new Recorder(), splash = new Recorder();

        manager.loadBannerAd(banner, new FrameLayout(activity), 300, 50, 0);
        manager.loadNativeAd(nativeAd, activity, 300, 200);
        manager.loadInteractionAd(interaction, activity);
        manager.loadIncentiveAd(incentive, activity);
        manager.loadSplashAd(splash, activity);

        for (Recorder gated : Arrays.asList(banner, nativeAd, interaction, incentive)) {
            assertEquals(Arrays.asList("error"), gated.events);
        }
        // The splash request went to the SDK, which had no ad; its retry is pending.
        assertTrue(splash.events.isEmpty());
    }

    @Test
    public void failingLoadIsRetriedAndEndsInErrorAd() {
        Controller.loadAd = true;
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        Recorder incentive = new Recorder();

        // The SDK stand-in never has an ad: the request is retried every 2 s until 15 s have passed.
        build().loadIncentiveAd(incentive, activity);
        ShadowLooper.idleMainLooper(14, TimeUnit.SECONDS);
        assertTrue(incentive.events.isEmpty());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(Arrays.asList("loaded"), incentive.events);

        List<String> shown = new ArrayList<>();
        incentive.ad.show(new AdCallback() {
            @Override
            public void onSuccess() {
                shown.add("success");
            }

            @Override
            public void onError() {
                shown.add("error");
            }

            @Override
            public void onClose() {
                shown.add("close");
            }

            @Override
            public void onClick() {
                shown.add("click");
            }
        });
        assertEquals(Arrays.asList("success", "close"), shown);
    }

    @Test
    public void imageListenerActivityGetsItsIncentiveAdPreloaded() {
        Controller.loadAd = true;
        List<String> requests = new ArrayList<>();
        AdItem reward = new IncentiveAdBase() {
            @Override
            public void show(AdCallback callback) {
            }

            @Override
            public String getSource() {
                return "test";
            }
        };
        new DefaultAdManager(RuntimeEnvironment.getApplication(), "app", "name") {
            @Override
            public void showIncentiveAd(AdLoadListener listener, Activity activity, String codeId) {
                requests.add(codeId);
                listener.onAdLoaded(reward);
            }
        };

        PreloadActivity activity = Robolectric.buildActivity(PreloadActivity.class).create().get();

        assertEquals(Arrays.asList(AdBuildConfig.INCENTIVE_SLOT_ID), requests);
        assertEquals("test", activity.item.getSource());
        assertEquals("incentive", activity.item.getType());
    }

    @Test
    public void plainOrNoCallbackOnARewardAdGetsOnlyTheCallsItHas() {
        AdItem reward = new IncentiveAdBase() {
            @Override
            public void show(AdCallback callback) {
                AdShowCallback shown = (AdShowCallback) callback;
                shown.onAdShowed();
                shown.onAdDismissed();
                shown.onSuccess();
                shown.onClose();
            }

            @Override
            public String getSource() {
                return "test";
            }
        };
        List<String> events = new ArrayList<>();
        new AdProxy(reward, "slot").show(new AdCallback() {
            @Override
            public void onSuccess() {
                events.add("success");
            }

            @Override
            public void onError() {
                events.add("error");
            }

            @Override
            public void onClose() {
                events.add("close");
            }

            @Override
            public void onClick() {
                events.add("click");
            }
        });
        assertEquals(Arrays.asList("success", "close"), events);
        new AdProxy(reward, "slot").show(null);
    }
}
