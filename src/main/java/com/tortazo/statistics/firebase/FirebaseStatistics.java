/*
 * Sends events, user properties and the user id to Firebase Analytics. The analytics instance
 * exists only after init, and every method that reaches it checks for null first, so anything
 * called earlier is silently dropped. All event overloads funnel into the map variant, which
 * copies the string pairs into a Bundle for logEvent.
 */
package com.tortazo.statistics.firebase;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.tortazo.statistics.Config;
import com.tortazo.statistics.IStatistics;

import java.util.HashMap;
import java.util.Map;

public class FirebaseStatistics implements IStatistics {

    private Context context;
    /**
     * Null until init; the null checks treat that as not yet started.
     */
    FirebaseAnalytics analytics;
    private FirebaseConfig config;

    public FirebaseStatistics(Context context) {
        this.context = context.getApplicationContext();
    }


    @Override
    public void addProperty(String key, String value) {
        if (analytics == null)
            return;
        analytics.setUserProperty(key, value);
    }

    @Override
    public void init() {
        analytics = FirebaseAnalytics.getInstance(context);
    }

    @Override
    public void login(String userId) {
        if (analytics == null)
            return;
        analytics.setUserId(userId);
    }

    @Override
    public void postEvent(String eventName) {
        // A null map leads to an empty Bundle, so the event is logged with no parameters.
        postEvent(eventName, (Map<String, String>) null);
    }

    @Override
    public void postPay(String orderId, String payType, String currencyType, float currencyAmount) {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("pay_type", payType);
        params.put("currency_type", currencyType);
        // The float amount is sent as text, e.g. 9.99f becomes 9.99, since every parameter here is
        // a string.
        params.put("currency_amount", String.valueOf(currencyAmount));
        postEvent("pay", params);
    }

    @Override
    public void preInit(Config config) {
        // The cast throws ClassCastException if another Config subclass is passed.
        this.config = (FirebaseConfig) config;
    }

    @Override
    public void setDebug(boolean debug) {

    }

    @Override
    public void postEvent(String eventName, String value) {
        Map<String, String> params = new HashMap<>();
        params.put("value", value);
        postEvent(eventName, params);
    }

    @Override
    public void postEvent(String eventName, Map<String, String> params) {
        if (analytics == null)
            return;
        Bundle bundle = new Bundle();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
        }
        analytics.logEvent(eventName, bundle);
    }
}
