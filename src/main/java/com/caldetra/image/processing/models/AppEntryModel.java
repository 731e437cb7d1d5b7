/*
 * Holds display and file details of one app. Equality and hashing are based only on packageName,
 * compared case-insensitively.
 */
package com.caldetra.image.processing.models;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.tortazo.utils.ObjectUtil;

public class AppEntryModel {
    public String name;
    public String packageName;
    public String version;
    public String path;
    public long date;
    public long size;
    public boolean select;
    public Drawable icon;

    @Override
    public boolean equals(@Nullable Object obj) {
        // An entry without a package name is never equal to anything, not even itself; hashCode
        // matches this by falling back to identity.
        if (ObjectUtil.isEmpty(packageName)) return false;
        if (ObjectUtil.isEmpty(obj)) return false;
        if (!(obj instanceof AppEntryModel)) return false;
        String otherPackageName = ((AppEntryModel) obj).packageName;
        // Both sides are lowercased, so names differing only in case count as equal; hashCode
        // lowercases too, to stay consistent.
        return otherPackageName != null && packageName.toLowerCase().equals(otherPackageName.toLowerCase());
    }

    @Override
    public int hashCode() {
        return ObjectUtil.isEmpty(packageName) ? super.hashCode() : packageName.toLowerCase().hashCode();
    }
}
