package com.caldetra.image.processing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceResponse;

import com.caldetra.image.processing.databinding.ActivityMainBinding;
import com.caldetra.image.processing.databinding.DialogUpdateBinding;
import com.caldetra.image.processing.models.UpdateModel;
import com.caldetra.image.processing.ui.activities.About;
import com.caldetra.image.processing.ui.activities.MainActivity;
import com.caldetra.image.processing.ui.activities.Splash;
import com.caldetra.image.processing.ui.activities.Web;
import com.caldetra.image.processing.ui.dialogs.UpdateDialog;
import com.tortazo.databinding.DataBindingApplication;
import com.tortazo.webview.JavaScriptProxy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.security.Permission;
import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import server.StaticServer;

/** Jobs 39 (About), 40 (agreement page, bridge), 41 (update); MainActivity's back-twice exit. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DataBindingApplication.class)
public class MyWebUpdateTest {
    private StaticServer server;

    @After
    public void tearDown() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        if (server != null) {
            server.stop();
        }
    }

    /** The stand-in server over root, with the placeholder hosts pointed at it by the proxy setting. */
    private void serve(File root) throws Exception {
        server = StaticServer.start(root, 0);
        proxyTo(server.baseUrl());
    }

    private static void proxyTo(String baseUrl) throws Exception {
        URL base = new URL(baseUrl);
        System.setProperty("http.proxyHost", base.getHost());
        System.setProperty("http.proxyPort", String.valueOf(base.getPort()));
    }

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void aboutShowsTheVersion() {
        About about = Robolectric.buildActivity(About.class).setup().get();
        idleFor(20);
        assertEquals("1.0.2.3", String.valueOf(((com.caldetra.image.processing.databinding.ActivityAboutBinding)
                about.getDataBinding().getBinding()).titleText.getText()));
    }

    @Test
    public void myAgreementLoadsItsServedPage() throws Exception {
        serve(new File("stubs/server/www"));
        About main = Robolectric.buildActivity(About.class).setup().get();
        com.caldetra.image.processing.ui.fragments.My my = new com.caldetra.image.processing.ui.fragments.My();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, my).commitNow();
        my.openAgreement();
        Intent intent = shadowOf(main).getNextStartedActivity();
        Web web = Robolectric.buildActivity(Web.class, intent).setup().get();
        idleFor(20);
        android.webkit.WebView view = Apps.find(web, com.tortazo.webview.android.WebView.class);
        String url = shadowOf(view).getLastLoadedUrl();
        assertEquals(intent.getStringExtra("url"), url);
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), "UTF-8").contains("服务协议"));
        }
    }

    @Test
    public void bridgeAnswersByNameAndHandsUnknownNamesToTheListener() {
        JavaScriptProxy proxy = new JavaScriptProxy(RuntimeEnvironment.getApplication());
        String[] seen = new String[1];
        proxy.setDataListener((method, params) -> seen[0] = method);
        assertEquals(RuntimeEnvironment.getApplication().getApplicationInfo()
                .loadLabel(RuntimeEnvironment.getApplication().getPackageManager()).toString(), proxy.data("getAppName"));
        proxy.data("saveSpData", "k", "v");
        assertEquals("v", proxy.data("getSpData", "k"));
        assertEquals("", proxy.data("noSuchCall", "x"));
        assertArrayEquals(new String[]{"noSuchCall"}, seen);
    }

    private static UpdateModel update(boolean hasUser, String url) {
        UpdateModel model = new UpdateModel();
        model.hasUser = hasUser;
        model.versionCode = 7;
        model.url = url;
        return model;
    }

    @Test
    @SuppressWarnings("removal")
    public void forcedUpdateExitsOnCancelAndOnAFailedDownload() throws Exception {
        serve(new File("stubs/server/www"));
        Activity activity = Robolectric.buildActivity(About.class).setup().get();
        BlockingQueue<Integer> exits = new LinkedBlockingQueue<>();
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exits.add(status);
                // an Error: the dialog's catch (Exception) must not call exit again once the test is over
                throw new Error("exit " + status);
            }
        });
        try {
            try {
                new UpdateDialog(activity, update(false, "http://www.imageapp.example/none.apk")).cancel();
            } catch (Error exited) {
            }
            assertEquals(Integer.valueOf(0), exits.poll());
            // the served host has no none.apk, so the download on the IO pool fails
            new UpdateDialog(activity, update(false, "http://www.imageapp.example/none.apk")).startUpdate();
            assertEquals(Integer.valueOf(0), exits.poll(10, TimeUnit.SECONDS));
        } finally {
            System.setSecurityManager(previous);
        }
    }

    @Test
    public void pageRequestsForAppFilesAssetsAndResourcesAreServed() throws Exception {
        Web web = Robolectric.buildActivity(Web.class, Web.createIntent(RuntimeEnvironment.getApplication(),
                "http://www.imageapp.example/processing/static/processing/agreement.html")).setup().get();
        android.webkit.WebView view = Apps.find(web, com.tortazo.webview.android.WebView.class);
        File file = new File(web.getCacheDir(), "page.txt");
        Files.write(file.toPath(), "a saved file".getBytes("UTF-8"));
        String[][] served = {
                {"http://app-file/" + file.getAbsolutePath(), "a saved file"},
                {"http://app-asset/javascript_bridge.js", new String(Files.readAllBytes(new File("src/main/assets/javascript_bridge.js").toPath()), "UTF-8")},
                {"http://app-resource/raw/wifi_manufacture.txt", new String(Files.readAllBytes(new File("src/main/res/raw/wifi_manufacture.txt").toPath()), "UTF-8")},
        };
        for (String[] request : served) {
            // as the engine asks the page's client for each resource
            WebResourceResponse response = shadowOf(view).getWebViewClient().shouldInterceptRequest(view, request[0]);
            assertEquals(request[0], request[1], new String(response.getData().readAllBytes(), "UTF-8"));
        }
    }

    @Test
    @Config(application = Application.class)
    public void newerUpdateAtTheStartShowsTheDialogAndConfirmInstallsTheServedFile() throws Exception {
        File root = StartSupport.servedRoot();
        StartSupport.forgetPreferences();
        StartSupport.forgetFileProviderRoots();
        RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit().putBoolean("agreement", true).commit();
        byte[] apk = "served update".getBytes("UTF-8");
        Files.write(new File(root, "update.apk").toPath(), apk);
        StartSupport.serve("update.json", "{\"hasUser\":true,\"versionCode\":7,"
                + "\"url\":\"http://www.imageapp.example/update.apk\",\"version\":\"1.0.2.4\",\"content\":\"new\"}");
        proxyTo(System.getProperty("processing.base.url"));

        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, StartSupport.nextStarted(splash, 20000)).setup().get();
        StartSupport.settle(200);
        UpdateDialog dialog = null;
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof UpdateDialog && shown.isShowing()) {
                dialog = (UpdateDialog) shown;
            }
        }
        assertNotNull("UpdateDialog shown", dialog);
        DialogUpdateBinding binding = (DialogUpdateBinding) dialog.getDataBinding().getBinding();
        assertEquals("1.0.2.4", binding.titleText.getText().toString());

        binding.confirmButton.performClick();
        Intent install = StartSupport.nextStarted(main, 10000);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File file = new File(main.getCacheDir(), "update/update.apk");
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        assertEquals("content://com.caldetra.image.processing/cache/update/update.apk", install.getDataString());
    }

    @Test
    public void backTwiceWithinThreeSecondsExitsWithTheAnimation() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the window is measured from the last press; uptime starts near 0 here, unlike a phone's
        idleFor(3001);
        main.onBackPressed();
        assertEquals("再次返回将退出应用", ShadowToast.getTextOfLatestToast());
        idleFor(3001);
        main.onBackPressed();
        idleFor(2000);
        assertFalse("a press after 3 s starts the window again", main.isFinishing());

        main.onBackPressed();
        ActivityMainBinding binding = (ActivityMainBinding) main.getDataBinding().getBinding();
        assertEquals(View.VISIBLE, binding.frameLayout.getVisibility());
        assertEquals(1, binding.frameLayout.getChildCount());
        idleFor(1799);
        assertFalse(main.isFinishing());
        idleFor(1);
        assertTrue(main.isFinishing());
    }
}
