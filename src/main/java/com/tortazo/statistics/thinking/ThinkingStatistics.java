/*
 * Wraps a ThinkingData SDK instance behind IStatistics. preInit stores the config, and init builds
 * the instance, turns on automatic tracking of install, start, end, screen, click and crash
 * events, and registers app name and version as super properties. Until init has run, sdk is null,
 * and login, addProperty and the event methods return without doing anything. Super properties
 * build up in one shared JSONObject, so each addProperty call resends every property set so far.
 */
package com.tortazo.statistics.thinking;

import android.content.Context;

import cn.thinkingdata.android.ThinkingAnalyticsSDK;

import com.tortazo.statistics.Config;
import com.tortazo.statistics.IStatistics;
import com.tortazo.statistics.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class ThinkingStatistics implements IStatistics {
    private Context context;
    private ThinkingConfig config;
    /**
     * Collects all super properties across calls and is never cleared here, so a repeated name
     * overwrites its earlier value.
     */
    private JSONObject jsonObject = new JSONObject();
    private ThinkingAnalyticsSDK sdk;

    public ThinkingStatistics(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void init() {
        // config is read without a null check, so preInit must run first or this line throws
        // NullPointerException.
        sdk = ThinkingAnalyticsSDK.sharedInstance(context, config.id, config.serverUrl);
        List<ThinkingAnalyticsSDK.AutoTrackEventType> eventTypeList = new ArrayList<>();
        eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_INSTALL);
        eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_START);
        eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_END);
        eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_VIEW_SCREEN);
        eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_CLICK);
        eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_CRASH);
        sdk.enableAutoTrack(eventTypeList);

        addProperty("app_name", Util.appName(context));
        addProperty("app_version", Util.appVersion(context));
    }

    @Override
    public void login(String userId) {
        if (sdk == null) {
            return;
        }
        sdk.login(userId);
    }

    @Override
    public void addProperty(String name, String value) {
        if (sdk == null) {
            return;
        }
        try {
            // A failed put is printed and skipped, but the properties already collected are still
            // sent below.
            jsonObject.put(name, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sends the whole collected object, not only the new pair.
        sdk.setSuperProperties(jsonObject);
    }

    @Override
    public void postEvent(String eventName) {
        if (sdk == null) {
            return;
        }
        sdk.track(eventName);
    }

    @Override
    public void postPay(String orderNum, String payType, String productName, float realPrice) {
        // Sent through the map-based postEvent as a "pay" event, so it is dropped while sdk is
        // null.
        Map<String, String> map = new HashMap<>();
        map.put("order_id", orderNum);
        map.put("pay_type", payType);
        map.put("currency_type", productName);
        map.put("currency_amount", String.valueOf(realPrice));
        postEvent("pay", map);
    }

    @Override
    public void preInit(Config config) {
        this.config = (ThinkingConfig) config;
    }

    @Override
    public void setDebug(boolean debug) {
        ThinkingAnalyticsSDK.enableTrackLog(debug);
    }

    @Override
    public void postEvent(String eventName, String value) {
        Map<String, String> map = new HashMap<>();
        map.put("value", value);
        postEvent(eventName, map);
    }

    @Override
    public void postEvent(String eventName, Map<String, String> map) {
        if (sdk == null) {
            return;
        }
        // A fresh local object for each event hides the field of the same name, so event
        // parameters never mix into the super properties.
        JSONObject jsonObject = new JSONObject();
        // There is no null check on map, so a null map throws NullPointerException here once sdk
        // exists.
        Set<Map.Entry<String, String>> entrySet = map.entrySet();
        Iterator<Map.Entry<String, String>> iterator = entrySet.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            try {
                jsonObject.put(entry.getKey(), entry.getValue());
            } catch (JSONException e) {
            }
        }
        sdk.track(eventName, jsonObject);
    }
}
