package com.syvorix.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import control.Task;
import dlna.task.ResultListener;
import upnp.Renderer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DeviceManagerTest {

    private static final String TV = "uuid:renderer-under-test";

    private final List<String> steps = new ArrayList<>();

    private final Task task = new Task() {
        @Override
        public void start() {
            steps.add("start");
        }

        @Override
        public void finish() {
            steps.add("finish");
        }
    };

    private void awaitStep() throws InterruptedException {
        for (int i = 0; i < 200 && steps.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @After
    public void tearDown() {
        Renderer.stop(TV);
    }

    @Test
    public void castsUrlStopSetPlayAndStopsChainOnFailure() throws Exception {
        Renderer tv = Renderer.start(TV);
        DeviceManager manager = new DeviceManager(RuntimeEnvironment.getApplication());
        assertNull(manager.createCallback("uuid:nobody"));
        ResultListener control = manager.createPlayControl(TV);

        control.onBegin(task);   // Play with no media: the device refuses, the step finishes
        awaitStep();
        assertEquals("[finish]", steps.toString());
        steps.clear();

        String url = "http://media.example/a.mp4?x=1&y=2";
        control.onName(url, task);
        awaitStep();
        assertEquals("[start]", steps.toString());
        assertEquals("PLAYING", tv.get("TransportState"));
        assertEquals(url, tv.get("AVTransportURI"));
        assertTrue(tv.get("AVTransportURIMetaData").contains("<res protocolInfo=\"http-get:*:*:*\">"
                + "http://media.example/a.mp4?x=1&amp;y=2</res>"));
        steps.clear();

        control.onIndex(30, task);
        control.onIndex(80, task);   // within 500 ms of the last call: dropped
        awaitStep();
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[start]", steps.toString());
        assertEquals("30", tv.get("Volume"));
        // A drag that goes on: a change 500 ms after the last one sent is sent, however close the
        // dropped ones came.
        Thread.sleep(600);
        long sent = System.currentTimeMillis();
        control.onIndex(40, task);
        Thread.sleep(300);
        control.onIndex(50, task);
        Thread.sleep(Math.max(0, sent + 600 - System.currentTimeMillis()));
        control.onIndex(60, task);
        for (int i = 0; i < 200 && !"60".equals(tv.get("Volume")); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("60", tv.get("Volume"));
        manager.cancel();
    }
}
