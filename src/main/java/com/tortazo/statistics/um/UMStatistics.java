/*
 * Forwards analytics calls to the Umeng SDK through static UMConfigure and MobclickAgent calls.
 * preInit stores the config and pre-initializes the SDK, and init goes ahead only after that has
 * happened. User-profile properties added before login are held in propertyMap. login signs the
 * user in, marks the instance as logged in and replays the held properties to
 * MobclickAgent.userProfile. Events go straight to MobclickAgent.onEvent whatever the init state.
 */
package com.tortazo.statistics.um;

import android.content.Context;

import com.tortazo.statistics.Config;
import com.tortazo.statistics.IStatistics;
import com.tortazo.statistics.Util;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class UMStatistics implements IStatistics {

    private Context context;
    private UMConfig config;
    /**
     * Holds properties set before login, keyed by name, so a later value for the same name
     * replaces the earlier one.
     */
    private Map<String, String> propertyMap = new HashMap<>();
    /**
     * Set only by preInit, and guards init against a null config.
     */
    private boolean isPre = false;
    private boolean login = false;

    public UMStatistics(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void init() {
        if (!isPre) {
            return;
        }
        UMConfigure.init(context, config.appKey, config.channel, UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    @Override
    public void login(String userId) {
        MobclickAgent.onProfileSignIn(userId);
        // login is still false at this point, so app_version goes into the buffer and is sent with
        // the replay below.
        addProperty("app_version", Util.appVersion(context));
        // Must be set before the replay, so addProperty sends each entry instead of buffering it
        // again.
        login = true;
        if (propertyMap.size() > 0) {
            Set<Map.Entry<String, String>> entrySet = propertyMap.entrySet();
            Iterator<Map.Entry<String, String>> iterator = entrySet.iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                addProperty(entry.getKey(), entry.getValue());
            }
        }
        // After this, later addProperty calls go directly to the SDK.
        propertyMap.clear();
    }

    @Override
    public void addProperty(String name, String value) {
        if (!login) {
            propertyMap.put(name, value);
            return;
        }
        MobclickAgent.userProfile(name, value);
    }

    @Override
    public void postEvent(String eventName) {
        MobclickAgent.onEvent(context, eventName);
    }

    @Override
    public void postPay(String orderNum, String payType, String productName, float realPrice) {
        Map<String, String> map = new HashMap<>();
        map.put("order_id", orderNum);
        map.put("pay_type", payType);
        map.put("currency_type", productName);
        map.put("currency_amount", String.valueOf(realPrice));
        postEvent("pay", map);
    }

    @Override
    public void preInit(Config config) {
        this.config = (UMConfig) config;
        // Pre-initialization runs here, before init. A non-UMConfig argument fails the cast before
        // this call.
        UMConfigure.preInit(context, this.config.appKey, this.config.channel);
        isPre = true;
    }

    @Override
    public void setDebug(boolean debug) {
        UMConfigure.setLogEnabled(debug);
    }

    @Override
    public void postEvent(String eventName, String value) {
        MobclickAgent.onEvent(context, eventName, value);
    }

    @Override
    public void postEvent(String eventName, Map<String, String> map) {
        MobclickAgent.onEvent(context, eventName, map);
    }
}
