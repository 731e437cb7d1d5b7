package com.caldetra.image.processing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Process;
import android.provider.Settings;

import com.airbnb.lottie.LottieAnimationView;
import com.caldetra.image.processing.ui.activities.MainActivity;
import com.caldetra.image.processing.ui.activities.PermissionGuiActivity;
import com.caldetra.image.processing.ui.activities.Splash;
import com.caldetra.image.processing.ui.dialogs.AgreementDialog;
import com.caldetra.image.processing.ui.dialogs.AuthorityDialog;
import com.caldetra.image.processing.ui.fragments.Home;
import com.caldetra.image.processing.models.HomeTab;
import com.caldetra.image.processing.ui.activities.BeAtEaseCleanActivity;
import com.caldetra.image.processing.utils.Constants;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.tortazo.controller.Controller;
import com.tortazo.shared.SharedManager;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The start: Application → Splash (agreement, config, update) → MainActivity with Home's tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static final String AUDIT = "{\"audit_channel\":[{\"channel\":\"yingyongbao\",\"audit_version\":%d}]}";
    private static final String UPDATE = "{\"hasUser\":true,\"versionCode\":%d,\"url\":\"%s\",\"version\":\"x\",\"content\":\"\"}";

    @Before
    public void serve() throws Exception {
        StartSupport.forgetPreferences();
        Controller.loadAd = false;
        StartSupport.serve("configuration.json", String.format(AUDIT, 0));
        StartSupport.serve("update.json", String.format(UPDATE, 6, ""));
    }

    private static void agreed() {
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE)
                .edit().putBoolean("agreement", true).commit();
    }

    private static MainActivity toMain(Splash splash) throws Exception {
        Intent next = StartSupport.nextStarted(splash, 20000);
        assertNotNull("Splash went on", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        StartSupport.settle(500);
        return main;
    }

    @Test
    public void firstRunAsksAgreementThenShowsHomeTabsFromTheAsset() throws Exception {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("agreement shown", dialog instanceof AgreementDialog && dialog.isShowing());
        ((AgreementDialog) dialog).agree();
        MainActivity main = toMain(splash);

        // served auditVersion 0 is not above versionCode 6: no ads, so Home reads home_tab_audit.json
        assertFalse(Controller.loadAd);
        Home home = (Home) main.pagerAdapter.getItem(0);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < home.tabAdapter.getItemCount(); i++) {
            shown.add(((HomeTab) home.tabAdapter.getItem(i)).name);
        }
        List<String> expected = new ArrayList<>();
        for (JsonElement tab : JsonParser.parseReader(new InputStreamReader(RuntimeEnvironment.getApplication()
                .getAssets().open("home_tab_audit.json"), StandardCharsets.UTF_8)).getAsJsonArray()) {
            expected.add(tab.getAsJsonObject().get("name").getAsString());
        }
        assertEquals(expected, shown);
        assertEquals(expected.size(), home.pagerAdapter.getCount());
        assertTrue(Apps.texts(main).contains(expected.get(0)));
    }

    @Test
    public void secondStartSkipsTheAgreement() throws Exception {
        agreed();
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(dialog instanceof AgreementDialog && dialog.isShowing());
        toMain(splash);
        // SplashThreadProgress runs 101 times: 100 steps, then MainActivity, and no run after that
        assertEquals(100, splash.progress.get());
        StartSupport.settle(600);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    private static void until(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            StartSupport.settle(20);
        }
    }

    @Test
    public void servedAuditVersionAboveVersionCodeTurnsAdsOn() throws Exception {
        agreed();
        // versionCode is 6: an audit version of 7 is above it (ads on), 6 is not (ads off)
        for (int audit : new int[]{7, 6}) {
            StartSupport.serve("configuration.json", String.format(AUDIT, audit));
            Controller.loadAd = audit == 6;
            Robolectric.buildActivity(Splash.class).setup();
            until(() -> SharedManager.getSharedPreferences("config", RuntimeEnvironment.getApplication()).getInt("auditVersion", -1) == audit);
            assertEquals(audit > 6, Controller.loadAd);
        }
    }

    @Test
    public void adSplashOnReturnClosesWithoutOpeningMainOrKeepingItsProgressThread() throws Exception {
        agreed();
        ((Application) RuntimeEnvironment.getApplication()).initSdks();
        // an audit version above versionCode 6 turns ads on
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE)
                .edit().putInt("auditVersion", 7).commit();
        java.util.Set<Thread> before = inSplash();
        Intent back = new Intent(RuntimeEnvironment.getApplication(), Splash.class).putExtra("showAd", true);
        org.robolectric.android.controller.ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class, back).setup();
        Splash splash = controller.get();
        // the ad stand-in shows no ad, so the splash closes at the latest at its 6 s timeout
        until(splash::isFinishing);
        controller.pause().stop().destroy();
        until(() -> splash.progress.get() >= 100);
        StartSupport.settle(500);
        assertNull(shadowOf(splash).getNextStartedActivity());
        java.util.Set<Thread> left = inSplash();
        left.removeAll(before);
        assertTrue(left.toString(), left.isEmpty());
    }

    /** Threads running Splash code now (an earlier test's splash may hold one). */
    private static java.util.Set<Thread> inSplash() {
        java.util.Set<Thread> threads = new java.util.HashSet<>();
        for (java.util.Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement frame : thread.getValue()) {
                if (frame.getClassName().equals(Splash.class.getName())) threads.add(thread.getKey());
            }
        }
        return threads;
    }

    @Test
    public void shortcutActionOpensItsScreenAfterMain() throws Exception {
        agreed();
        Intent shortcut = new Intent(RuntimeEnvironment.getApplication(), Splash.class)
                .setAction(Intent.ACTION_VIEW).putExtra("action", Constants.shortcuts.get(0).action);
        MainActivity main = toMain(Robolectric.buildActivity(Splash.class, shortcut).setup().get());
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(Uri.parse("activity://" + main.getPackageName() + "/be_at_ease_clean"), opened.getData());
        assertEquals(BeAtEaseCleanActivity.class.getName(), main.getPackageManager().resolveActivity(opened, 0).activityInfo.name);
    }

    @Test
    public void everyEntryOfEveryHomeTabOpensAScreenOfTheApp() throws Exception {
        agreed();
        StartSupport.serve("configuration.json", String.format(AUDIT, 7));
        CleanScreens.grantAll();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.QUERY_ALL_PACKAGES);
        MainActivity main = toMain(Robolectric.buildActivity(Splash.class).setup().get());
        assertTrue(Controller.loadAd);
        Home home = (Home) main.pagerAdapter.getItem(0);
        // all nine tabs of home_tab.json are built
        assertEquals(9, home.tabAdapter.getItemCount());
        RecyclerView strip = Apps.find(home.getView(), RecyclerView.class);
        for (int tab = 0; tab < home.tabAdapter.getItemCount(); tab++) {
            strip.scrollToPosition(tab);
            int shown = tab;
            until(() -> strip.findViewHolderForAdapterPosition(shown) != null);
            strip.findViewHolderForAdapterPosition(tab).itemView.performClick();
            Fragment page = home.pagerAdapter.getItem(tab);
            until(() -> page.getView() != null && Apps.find(page.getView(), RecyclerView.class).getAdapter() != null
                    && Apps.find(page.getView(), RecyclerView.class).getAdapter().getItemCount() > 0);
            RecyclerView entries = Apps.find(page.getView(), RecyclerView.class);
            for (int entry = 0; entry < entries.getAdapter().getItemCount(); entry++) {
                entries.scrollToPosition(entry);
                int at = entry;
                until(() -> entries.findViewHolderForAdapterPosition(at) != null);
                entries.findViewHolderForAdapterPosition(entry).itemView.performClick();
                Intent started = shadowOf(main).getNextStartedActivity();
                String where = page.getClass().getSimpleName() + " entry " + entry;
                assertNotNull(where + " started nothing", started);
                ResolveInfo screen = main.getPackageManager().resolveActivity(started, 0);
                assertNotNull(where + " opens no activity: " + started, screen);
                assertEquals(main.getPackageName(), screen.activityInfo.packageName);
            }
        }
    }

    @Test
    public void cleanEntryWithoutUsageAccessExplainsThenOpensSettingsAndTheGuide() throws Exception {
        agreed();
        StartSupport.serve("configuration.json", String.format(AUDIT, 7));
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        // a device's Settings app answers the usage-access screen
        ComponentName settings = new ComponentName("com.android.settings", "com.android.settings.UsageAccess");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(settings);
        IntentFilter usageAccess = new IntentFilter(Settings.ACTION_USAGE_ACCESS_SETTINGS);
        usageAccess.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(settings, usageAccess);
        MainActivity main = toMain(Robolectric.buildActivity(Splash.class).setup().get());

        CleanScreens.click(main, "清理");
        CleanScreens.click(main, "手机加速");
        AuthorityDialog dialog = (AuthorityDialog) ShadowDialog.getLatestDialog();
        assertEquals("手机加速或者降温类功能需要应用使用情况权限", dialog.message.get());
        CleanScreens.click(dialog.getWindow().getDecorView(), "确定");
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        Intent guide = StartSupport.nextStarted(main, 2000);
        assertEquals(PermissionGuiActivity.class.getName(), guide.getComponent().getClassName());
        LottieAnimationView animation = Robolectric.buildActivity(PermissionGuiActivity.class, guide).setup().get().findViewById(R.id.view_lottie);
        until(() -> animation.getComposition() != null);
    }
}
