/*
 * Compile-time constants for the ad layer: a debug flag, the package name and build type, and the
 * slot id AdDispatcher passes for each ad kind.
 */
package com.caldetra.image.ad;

public final class AdBuildConfig {
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.caldetra.image.ad";
    public static final String BUILD_TYPE = "release";
    /**
     * Banners use DEFAULT_SLOT_ID and native express ads use FALLBACK_SLOT_ID, and the two hold
     * the same value.
     */
    public static final String DEFAULT_SLOT_ID = "aaa";
    public static final String INTERACTION_SLOT_ID = "YOUR_INTERACTION_SLOT_ID";
    public static final String FALLBACK_SLOT_ID = "aaa";
    public static final String INCENTIVE_SLOT_ID = "YOUR_INCENTIVE_SLOT_ID";
    public static final String SPLASH_SLOT_ID = "YOUR_SPLASH_SLOT_ID";
}
