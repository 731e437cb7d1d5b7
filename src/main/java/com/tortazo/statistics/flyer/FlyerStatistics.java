/*
 * Forwards analytics calls to the AppsFlyer SDK singleton. preInit must run before init, because
 * init returns without doing anything while no config is stored. The conversion listener passed to
 * the SDK ignores every callback. Every event variant ends in the map-based postEvent, which
 * copies the string values into an Object map for logEvent. login and addProperty do nothing.
 */
package com.tortazo.statistics.flyer;

import android.content.Context;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.tortazo.statistics.Config;
import com.tortazo.statistics.IStatistics;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class FlyerStatistics implements IStatistics {
    private Context context;
    private FlyerConfig config;

    public FlyerStatistics(Context context) {
        // Keeps the application context, so the stored reference does not hold on to a short-lived
        // Activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public void init() {
        if (config == null) {
            return;
        }
        AppsFlyerLib.getInstance().init(config.appKey, new AppsFlyerConversionListener() {

            @Override
            public void onConversionDataSuccess(Map<String, Object> map) {

            }

            @Override
            public void onConversionDataFail(String s) {

            }

            @Override
            public void onAppOpenAttribution(Map<String, String> map) {

            }

            @Override
            public void onAttributionFailure(String s) {

            }
        }, context);
        AppsFlyerLib.getInstance().start(context);
    }

    @Override
    public void login(String userId) {
    }

    @Override
    public void addProperty(String name, String value) {
    }

    @Override
    public void postEvent(String eventName) {
        Map<String, String> map = new HashMap<>();
        // Single-argument events still send a one-entry map with a fixed "value" key and value.
        map.put("value", "value");
        postEvent(eventName, map);
    }

    @Override
    public void postPay(String orderNum, String payType, String productName, float realPrice) {
        Map<String, String> map = new HashMap<>();
        map.put("order_id", orderNum);
        map.put("pay_type", payType);
        map.put("currency_type", productName);
        // The amount is sent as text, so 9.99f becomes "9.99".
        map.put("currency_amount", String.valueOf(realPrice));
        postEvent("pay", map);
    }

    @Override
    public void preInit(Config config) {
        // A Config of any other subclass throws ClassCastException here. A null config is stored
        // as null, so init later returns early.
        this.config = (FlyerConfig) config;
    }

    @Override
    public void setDebug(boolean debug) {
        AppsFlyerLib.getInstance().setDebugLog(debug);
    }

    @Override
    public void postEvent(String eventName, String value) {
        Map<String, String> map = new HashMap<>();
        map.put("value", value);
        postEvent(eventName, map);
    }

    @Override
    public void postEvent(String eventName, Map<String, String> map) {
        // A null map drops the event entirely instead of logging it without parameters.
        if (map == null) {
            return;
        }
        Map<String, Object> infoMap = new HashMap<>();

        Set<Map.Entry<String, String>> entrySet = map.entrySet();
        Iterator<Map.Entry<String, String>> iterator = entrySet.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            // Copies into a Map<String, Object> because that is the value type logEvent takes.
            infoMap.put(entry.getKey(), entry.getValue());
        }
        AppsFlyerLib.getInstance().logEvent(context, eventName, infoMap);
    }
}
