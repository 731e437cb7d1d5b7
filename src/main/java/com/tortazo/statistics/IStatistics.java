/*
 * Common operations each analytics backend implements; the aggregate Statistics implements them
 * too and forwards every call to all its backends.
 */
package com.tortazo.statistics;

import java.util.Map;

public interface IStatistics {

    void addProperty(String key, String value);

    void init();

    void login(String userId);

    void postEvent(String eventName);

    void postPay(String orderId, String payType, String currencyType, float currencyAmount);

    void preInit(Config config);

    void setDebug(boolean debug);

    void postEvent(String eventName, String value);

    void postEvent(String eventName, Map<String, String> params);
}
