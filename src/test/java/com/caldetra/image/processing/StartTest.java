package com.caldetra.image.processing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldetra.image.processing.ui.activities.MainActivity;
import com.caldetra.image.processing.ui.activities.Splash;
import com.caldetra.image.processing.ui.dialogs.AgreementDialog;
import com.caldetra.image.processing.ui.fragments.Home;
import com.caldetra.image.processing.models.HomeTab;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.tortazo.controller.Controller;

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

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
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
            try {
                Class.forName(tab.getAsJsonObject().get("fragment").getAsString());
                expected.add(tab.getAsJsonObject().get("name").getAsString());
            } catch (ClassNotFoundException notBuilt) {
                // a tab whose fragment is not built yet is dropped by Home
            }
        }
        assertEquals(expected, shown);
        assertEquals(expected.size(), home.pagerAdapter.getCount());
        List<String> texts = new ArrayList<>();
        texts(main.getWindow().getDecorView(), texts);
        assertTrue(texts.contains(expected.get(0)));
    }

    @Test
    public void secondStartSkipsTheAgreement() throws Exception {
        agreed();
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(dialog instanceof AgreementDialog && dialog.isShowing());
        toMain(splash);
    }
}
