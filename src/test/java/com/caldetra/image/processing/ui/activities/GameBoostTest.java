package com.caldetra.image.processing.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.caldetra.image.processing.Apps;
import com.tortazo.databinding.DataBindingApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = DataBindingApplication.class)
public class GameBoostTest {

    @Before
    public void usageAccess() {
        Apps.reset();
        AppOpsManager ops = (AppOpsManager) Apps.context().getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), Apps.context().getPackageName(), AppOpsManager.MODE_ALLOWED);
        System.setProperty("ping.host", "127.0.0.1");
    }

    @Test
    public void boostWithoutAChosenGameOnlyAsksForOne() throws Exception {
        GameBoostActivity boost = Apps.<GameBoostActivity>route("game_boost").get();
        new GameBoostActivityClickBoost(boost).invoke();
        Apps.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("请选择需要加速的应用", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(boost).getNextStartedActivity());
    }

    @Test
    public void chosenGameIsLaunchedAfterTheAnimationKillsTheBackgroundApps() throws Exception {
        Apps.install("com.example.game", "Game", false);
        Apps.install("com.example.chat", "Chat", true);
        GameBoostActivity boost = Apps.<GameBoostActivity>route("game_boost").get();
        Apps.await(() -> !"--".equals(boost.pingValue.get()));

        new GameBoostActivityClickAddGame(boost).invoke();
        Apps.await(() -> true);
        Intent pick = shadowOf(boost).peekNextStartedActivityForResult().intent;
        GameBoostAddGameActivity picker = Robolectric.buildActivity(GameBoostAddGameActivity.class, pick).setup().get();
        Apps.await(() -> picker.adapter.getCount() == 2);
        int game = "Game".equals(picker.adapter.getItem(0).name) ? 0 : 1;
        Apps.tapRow(picker, game);
        shadowOf(boost).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("Game", boost.appName.get());

        new GameBoostActivityClickBoost(boost).invoke();
        Apps.await(() -> true);
        Intent lunch = shadowOf(boost).getNextStartedActivity();
        GameBoostLunchActivity launcher = Robolectric.buildActivity(GameBoostLunchActivity.class, lunch).setup().get();
        Apps.await(launcher::isFinishing);
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals("com.example.game", started.getComponent().getPackageName());
        assertEquals("com.example.chat", shadowOf((android.app.ActivityManager) Apps.context().getSystemService(Context.ACTIVITY_SERVICE)).getBackgroundPackage());
    }
}
