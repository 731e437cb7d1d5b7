package com.tortazo.screen;

import com.tortazo.wallpaper.WallpaperUtil;

/**
 * Screen sizes in px, from the system display metrics (no context needed).
 */
public class ScreenManager {

    public static int getWindowWidth() {
        return WallpaperUtil.getWindowWidth();
    }

    public static int getWindowHeight() {
        return WallpaperUtil.getWindowHeight();
    }

    public static int getStatusBarHeight() {
        return WallpaperUtil.getStatusBarHeight();
    }
}
