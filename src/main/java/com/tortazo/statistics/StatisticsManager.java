/*
 * Exposes a single eagerly created instance as the public entry point, with fluent methods that
 * return the same manager for chaining. Until initManager creates the Statistics aggregate, every
 * other method does nothing and just returns this, so calls made too early are lost rather than
 * failing. A typical chain is getInstance().initManager(context).preInit(config).init() before
 * posting events.
 */
package com.tortazo.statistics;

import android.content.Context;

import java.util.Map;

public class StatisticsManager {

    private static StatisticsManager manager = new StatisticsManager();
    private Statistics statistics;

    public static StatisticsManager getInstance() {
        return manager;
    }

    public StatisticsManager addProperty(String key, String value) {
        if (statistics == null)
            return this;
        statistics.addProperty(key, value);
        return this;
    }

    public StatisticsManager init() {
        if (statistics == null)
            return this;
        statistics.init();
        return this;
    }

    public StatisticsManager initManager(Context context) {
        // Each call builds a fresh Statistics, replacing the previous one together with any
        // backends added through preInit.
        statistics = new Statistics(context);
        return this;
    }

    public StatisticsManager login(String userId) {
        if (statistics == null)
            return this;
        statistics.login(userId);
        return this;
    }

    public StatisticsManager postEvent(String eventName) {
        if (statistics == null)
            return this;
        statistics.postEvent(eventName);
        return this;
    }

    public StatisticsManager preInit(Config config) {
        // Without initManager first, the config is dropped and no backend is created.
        if (statistics == null)
            return this;
        statistics.preInit(config);
        return this;
    }

    public StatisticsManager setDebug(boolean debug) {
        if (statistics == null)
            return this;
        statistics.setDebug(debug);
        return this;
    }

    public StatisticsManager postEvent(String eventName, String value) {
        if (statistics == null)
            return this;
        statistics.postEvent(eventName, value);
        return this;
    }

    public StatisticsManager postEvent(String eventName, Map<String, String> params) {
        if (statistics == null)
            return this;
        statistics.postEvent(eventName, params);
        return this;
    }
}
