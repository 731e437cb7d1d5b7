package com.caldetra.image.processing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.caldetra.image.ad.AdManager;
import com.caldetra.image.processing.ui.activities.HuangLi;
import com.tortazo.controller.Controller;

import java.util.ArrayList;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShowAdTest {

    @Test
    public void almanacsNextDayButtonAsksTheAppForAnAdAndMovesOnWithItsAnswer() {
        Application app = (Application) RuntimeEnvironment.getApplication();
        // What initSdks builds once the agreement is accepted; the config (audit) keeps ads off.
        Controller.loadAd = false;
        app.adManager = new AdManager.Builder().appId("app").appName("name").context(app).build();
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(2024, Calendar.FEBRUARY, 10);
        HuangLi huangLi = Robolectric.buildActivity(HuangLi.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("activity://com.caldetra.image.processing/huangLi?time=" + day.getTimeInMillis()))).setup().get();
        ArrayList<View> right = new ArrayList<>();
        huangLi.getWindow().getDecorView().findViewsWithText(right, "Right", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);

        // ▶ posts "showAd"; Application asks the ad manager, whose gated request fails, and answers "error" on "huangLi".
        right.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("正月初二", huangLi.lunarDate.get());
    }
}
