/*
 * Holds a named ad event with an integer id; REWARD carries id 0 and INTER id 1.
 */
package com.caldetra.base.models;

import java.io.Serializable;

/**
 * 广告事件类
 */
public class AdEvent implements Serializable {

    public static final AdEvent REWARD = new AdEvent("", 0); // 激励广告
    public static final AdEvent INTER = new AdEvent("", 1); // 插屏广告
    private String eventName; // 事件名称
    private int id; // 事件ID

    AdEvent(String eventName, int id) {
        this.eventName = eventName;
        this.id = id;
    }

    public String getEventName() {
        return eventName;
    }

    public int getId() {
        return id;
    }

    /**
     * Changes this instance and returns it for chaining, so calling it on REWARD or INTER alters
     * the shared constant for every user.
     */
    public AdEvent setEventName(String eventName) {
        this.eventName = eventName;
        return this;
    }
}
