// Stand-in for the ThinkingData Android SDK, which no registry here serves: accepts the calls, sends nothing.
package cn.thinkingdata.android;

import android.content.Context;

import org.json.JSONObject;

import java.util.List;

public class ThinkingAnalyticsSDK {
    public enum AutoTrackEventType {APP_INSTALL, APP_START, APP_END, APP_VIEW_SCREEN, APP_CLICK, APP_CRASH}

    private static ThinkingAnalyticsSDK instance;
    private static boolean trackLog;
    private String accountId;
    private JSONObject superProperties = new JSONObject();

    public static synchronized ThinkingAnalyticsSDK sharedInstance(Context context, String appId, String serverUrl) {
        if (instance == null) instance = new ThinkingAnalyticsSDK();
        return instance;
    }

    public static void enableTrackLog(boolean enable) {
        trackLog = enable;
    }

    public void enableAutoTrack(List<AutoTrackEventType> types) {
    }

    public void login(String id) {
        accountId = id;
    }

    public void setSuperProperties(JSONObject properties) {
        superProperties = properties;
    }

    public void track(String eventName) {
    }

    public void track(String eventName, JSONObject properties) {
    }
}
