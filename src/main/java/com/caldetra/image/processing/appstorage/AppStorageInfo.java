package com.caldetra.image.processing.appstorage;

import android.graphics.drawable.Drawable;

/**
 * Storage used by one installed app. cacheBytes and dataBytes do not overlap: cache plus data is
 * everything the app has stored, appBytes is the installed code.
 */
public class AppStorageInfo {
    public String packageName;
    public Drawable drawable;
    public long appBytes;
    public long dataBytes;
    public long cacheBytes;
}
