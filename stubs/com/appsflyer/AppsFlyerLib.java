// Stand-in for the AppsFlyer SDK (AppsFlyerLib), which no registry here serves: accepts the calls, sends nothing.
package com.appsflyer;

import android.content.Context;

import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib instance = new AppsFlyerLib();
    private String devKey;
    private AppsFlyerConversionListener listener;
    private boolean debugLog;

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public AppsFlyerLib init(String key, AppsFlyerConversionListener conversionListener, Context context) {
        devKey = key;
        listener = conversionListener;
        return this;
    }

    public void start(Context context) {
    }

    public void setDebugLog(boolean debug) {
        debugLog = debug;
    }

    public void logEvent(Context context, String eventName, Map<String, Object> values) {
    }
}
