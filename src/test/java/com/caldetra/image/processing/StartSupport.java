package com.caldetra.image.processing;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Shadows;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.time.Duration;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

import server.StaticServer;

/**
 * Runs the stand-in server once per JVM over a copy of stubs/server/www and points
 * ProcessingService at it (system property processing.base.url), then drives the start.
 */
final class StartSupport {
    private StartSupport() {
    }

    /** The served directory; tests write static/processing/*.json into it. */
    static File servedRoot() throws IOException {
        String root = System.getProperty("start.served.root");
        if (root != null) {
            // Bugly (initialised once the agreement is accepted) reports to this machine as well
            CrashReport.setServerUrl(System.getProperty("processing.base.url") + "bugly");
            return new File(root);
        }
        Path dir = Files.createTempDirectory("served");
        Path from = new File("stubs/server/www").toPath();
        try (Stream<Path> files = Files.walk(from)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                Path to = dir.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(to);
                } else {
                    Files.copy(p, to, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        StaticServer server = StaticServer.start(dir.toFile(), 0);
        System.setProperty("processing.base.url", server.baseUrl());
        System.setProperty("start.served.root", dir.toString());
        return servedRoot();
    }

    static void serve(String name, String json) throws IOException {
        File file = new File(servedRoot(), "static/processing/" + name);
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Runs the main looper until the activity has started another one (the splash's 101 ticks take
     * about 6 s). The looper's clock moves on with the wall clock, so delayed and periodic tasks
     * (also those of the pool's background loopers) come due.
     */
    static Intent nextStarted(Activity activity, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(20);
        }
        return null;
    }

    /** Runs the main looper for a while, so that results posted from the IO pool arrive. */
    static void settle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Forgets the preferences the app opened in an earlier test (their maps outlive the test's application). */
    static void forgetPreferences() throws ReflectiveOperationException {
        java.lang.reflect.Field opened = Class.forName("com.tortazo.shared.AndroidSharedPreferences").getDeclaredField("sharedPreferencesMap");
        opened.setAccessible(true);
        ((java.util.Map<?, ?>) opened.get(null)).clear();
        com.tortazo.shared.SharedManager.sharedPreferencesMap.clear();
    }

    /** Forgets the FileProvider roots an earlier test resolved (kept in a static map; each test has its own dirs). */
    static void forgetFileProviderRoots() throws ReflectiveOperationException {
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }
}
