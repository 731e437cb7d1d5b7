/*
 * Fans out every analytics call to a list of backends built from configs, and hooks activity and
 * fragment timing into the same path. The constructor registers an ActivityLifecycleCallback on
 * the Application, which posts events back through this object, so lifecycle events reach
 * whichever backends exist at that moment. Backends are added only by preInit, so calls made
 * before it reach nothing; the expected order is preInit for each config, then init, then events.
 */
package com.tortazo.statistics;

import android.app.Application;
import android.content.Context;

import com.tortazo.statistics.flyer.FlyerConfig;
import com.tortazo.statistics.flyer.FlyerStatistics;
import com.tortazo.statistics.thinking.ThinkingConfig;
import com.tortazo.statistics.thinking.ThinkingStatistics;
import com.tortazo.statistics.um.UMConfig;
import com.tortazo.statistics.um.UMStatistics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class Statistics implements IStatistics {

    /**
     * Backends in the order their configs were passed to preInit; every call reaches them in that
     * order.
     */
    private List<IStatistics> statistics = new ArrayList<>();

    private Application context;

    public Statistics(Context context) {
        this.context = (Application) context.getApplicationContext();
        this.context.registerActivityLifecycleCallbacks(new ActivityLifecycleCallback(this));
    }

    @Override
    public void addProperty(String key, String value) {
        for (IStatistics statistics : this.statistics) {
            statistics.addProperty(key, value);
        }
    }

    @Override
    public void init() {
        for (IStatistics statistics : this.statistics) {
            statistics.init();
        }
    }

    @Override
    public void login(String userId) {
        for (IStatistics statistics : this.statistics) {
            statistics.login(userId);
        }
    }

    @Override
    public void postEvent(String eventName) {
        for (IStatistics statistics : this.statistics) {
            statistics.postEvent(eventName);
        }
    }

    @Override
    public void postPay(String orderId, String payType, String currencyType, float currencyAmount) {
        for (IStatistics statistics : this.statistics) {
            statistics.postPay(orderId, payType, currencyType, currencyAmount);
        }
    }

    @Override
    public void preInit(Config config) {
        IStatistics statistics = null;
        // The config's runtime class selects the backend; any other Config subclass matches no
        // branch and is ignored.
        if (config instanceof UMConfig) {
            statistics = new UMStatistics(context);
        } else if (config instanceof ThinkingConfig) {
            statistics = new ThinkingStatistics(context);
        } else if (config instanceof FlyerConfig) {
            statistics = new FlyerStatistics(context);
        }
        if (statistics == null)
            return;
        // The backend receives its config before joining the list, so a later init finds it
        // already configured.
        statistics.preInit(config);
        this.statistics.add(statistics);
    }

    @Override
    public void setDebug(boolean debug) {
        for (IStatistics statistics : this.statistics) {
            statistics.setDebug(debug);
        }
    }

    @Override
    public void postEvent(String eventName, String value) {
        for (IStatistics statistics : this.statistics) {
            statistics.postEvent(eventName, value);
        }
    }

    @Override
    public void postEvent(String eventName, Map<String, String> params) {
        for (IStatistics statistics : this.statistics) {
            statistics.postEvent(eventName, params);
        }
    }
}
