/*
 * Holds one package's name, version, date, size, icon and selection state. Equality and hashing
 * use packageName alone, compared exactly.
 */
package com.caldetra.image.processing.models;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.tortazo.utils.ObjectUtil;

import java.io.Serializable;

public class InstallApkModel implements Serializable {
    public String packageName;
    public String name;
    public String version;
    public long date;
    public long size;
    public boolean select = false;
    public Drawable ico;

    /**
     * Leaves packageName null, so it must be set before equals or hashCode, which both dereference
     * it.
     */
    public InstallApkModel() {
    }

    public InstallApkModel(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (ObjectUtil.isEmpty(obj)) return false;
        // Case-sensitive, so "com.A" and "com.a" are different packages here.
        if (obj instanceof InstallApkModel)
            return packageName.equals(((InstallApkModel) obj).packageName);
        return false;
    }

    @Override
    public int hashCode() {
        return packageName.hashCode();
    }
}
