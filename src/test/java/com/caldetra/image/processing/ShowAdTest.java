package com.caldetra.image.processing;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.caldetra.base.models.AdEvent;
import com.caldetra.image.ad.AdManager;
import com.tortazo.controller.Controller;
import com.tortazo.event.bus.EventBus;
import com.tortazo.event.bus.Subscribe;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.caldetra.image.ad")
public class ShowAdTest {

    /** Asks for an ad the way HuangLi and YiJiChaXunResult do, and waits for the answer on its key. */
    public static class AskingActivity extends Activity {
        final List<String> answers = new ArrayList<>();

        @Subscribe(key = "asking")
        public void onAnswer(String answer) {
            answers.add(answer);
        }
    }

    @After
    public void resetSwitch() {
        Controller.loadAd = false;
    }

    @Test
    public void showAdRequestIsAnsweredOnTheAskersKey() {
        Application app = (Application) RuntimeEnvironment.getApplication();
        app.adManager = new AdManager.Builder().appId("app").appName("name").context(app).build();
        Controller.loadAd = true;
        AskingActivity activity = Robolectric.buildActivity(AskingActivity.class).create().resume().get();
        EventBus.getInstance().register(activity);

        EventBus.getInstance().postProcess("showAd", AdEvent.REWARD.setEventName("asking"));
        // No ad to be had: after 15 s of retries the ErrorAd is shown, which closes at once.
        ShadowLooper.idleMainLooper(16, TimeUnit.SECONDS);

        assertEquals(Arrays.asList("close"), activity.answers);
    }
}
