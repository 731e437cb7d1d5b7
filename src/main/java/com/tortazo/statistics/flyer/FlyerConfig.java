/*
 * Holds the AppsFlyer app key that FlyerStatistics reads when it initializes the SDK.
 */
package com.tortazo.statistics.flyer;

import com.tortazo.statistics.Config;

public class FlyerConfig extends Config {
    String appKey;

    public FlyerConfig(String appKey) {
        this.appKey = appKey;
    }
}
