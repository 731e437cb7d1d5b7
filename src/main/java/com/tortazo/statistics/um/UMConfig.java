/*
 * Holds the Umeng app key and channel that UMStatistics passes to both UMConfigure.preInit and
 * init.
 */
package com.tortazo.statistics.um;

import com.tortazo.statistics.Config;

public class UMConfig extends Config {
    String appKey;
    String channel;

    public UMConfig(String appKey, String channel) {
        this.appKey = appKey;
        this.channel = channel;
    }
}
