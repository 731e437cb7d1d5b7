package com.caldetra.image.processing.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;

import com.caldetra.image.processing.Apps;
import com.caldetra.image.processing.models.CpuCoolerModel;
import com.tortazo.databinding.DataBindingApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = DataBindingApplication.class)
public class SpeedTest {

    @Before
    public void apps() {
        Apps.reset();
        Apps.install("com.example.game", "Game", true);
        Apps.install("com.example.chat", "Chat", true);
        Apps.install("com.example.idle", "Idle", false);
    }

    private static String lastKilled() {
        return shadowOf((ActivityManager) Apps.context().getSystemService(Context.ACTIVITY_SERVICE)).getBackgroundPackage();
    }

    @Test
    public void boostKillsTheTickedAppAndTheTotalShrinks() throws Exception {
        BoostSpeedActivity boost = Apps.<BoostSpeedActivity>route("boost_speed").get();
        Apps.await(() -> boost.adapter.getCount() == 2);
        CpuCoolerModel chat = boost.adapter.getItem(1);
        assertEquals("Chat", chat.name);
        long total = boost.totalSize.get();

        chat.select = true;
        new BoostSpeedActivityClickBoost(boost).invoke();
        Apps.await(() -> boost.adapter.getCount() == 1);
        assertEquals("com.example.chat", lastKilled());
        assertEquals(total - chat.size, boost.totalSize.get());
    }

    @Test
    public void coolerKillsOnlyTheRowsLeftTickedAndReportsTheDrop() throws Exception {
        CpuCoolerActivity cooler = Apps.<CpuCoolerActivity>route("cpu_cooler").get();
        Apps.await(() -> cooler.adapter.getCount() == 2);
        Apps.tapRow(cooler, 0);
        Apps.tapRow(cooler, 1);
        Apps.tapRow(cooler, 0);

        new CpuCoolerActivityClickCooler(cooler).invoke();
        Apps.await(() -> ShadowToast.getLatestToast() != null
                && ShadowToast.getTextOfLatestToast().startsWith("降温成功"));
        assertEquals(1, cooler.adapter.getCount());
        assertEquals("Game", cooler.adapter.getItem(0).name);
        assertEquals("com.example.chat", lastKilled());
        assertTrue(ShadowToast.getTextOfLatestToast().matches("降温成功，降低温度[1-4]°C"));
    }
}
