/*
 * Holds the project id and server URL that ThinkingStatistics passes to the ThinkingData SDK
 * instance.
 */
package com.tortazo.statistics.thinking;

import com.tortazo.statistics.Config;

public class ThinkingConfig extends Config {
    String id;
    String serverUrl;

    public ThinkingConfig(String id, String serverUrl) {
        this.id = id;
        this.serverUrl = serverUrl;
    }
}
