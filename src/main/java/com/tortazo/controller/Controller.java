package com.tortazo.controller;

/**
 * Process-wide mutable switch; loadAd starts false, so ads stay off until set.
 */
public class Controller {
    /**
     * true 加载广告
     * false 不加载广告
     */
    public static boolean loadAd = false;
}
