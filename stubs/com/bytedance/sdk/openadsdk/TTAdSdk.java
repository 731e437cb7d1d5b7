// Stand-in for the Pangle/CSJ ad SDK (GroMore mediation), which no registry serves: only the members the app calls.
// Initialises at once and hands out TTAdNative loaders that answer every request with "no ad".
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static TTAdConfig config;
    private static boolean initSuccess;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    /** Reports success once init has been given a config, failure otherwise. */
    public static void start(Callback callback) {
        initSuccess = config != null;
        if (callback == null) return;
        if (initSuccess) callback.success();
        else callback.fail(4000, "init not called");
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static TTAdManager getAdManager() {
        return TTAdNative::new;
    }
}
