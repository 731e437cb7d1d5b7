/*
 * Gives the wallpaper code two shared queues. One Handler on the main looper takes UI work that
 * can be delayed or removed. The other sits on a background HandlerThread, which is started once
 * when the class loads, and takes io work.
 */
package com.tortazo.wallpaper;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class ThreadUtil {

    private static Handler ui = new Handler(Looper.getMainLooper());
    private static Handler work;

    static {
        HandlerThread workThread = new HandlerThread("wallpaper-work");
        workThread.start();
        work = new Handler(workThread.getLooper());
    }

    public static void io(Runnable runnable) {
        work.post(runnable);
    }

    public static void removeUi(Runnable runnable) {
        ui.removeCallbacks(runnable);
    }

    public static void runUiThread(Runnable runnable, long delayed) {
        ui.postDelayed(runnable, delayed);
    }

    public static void runUiThread(Runnable runnable) {
        ui.post(runnable);
    }
}
