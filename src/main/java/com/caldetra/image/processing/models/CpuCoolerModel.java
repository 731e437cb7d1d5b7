/*
 * Holds one running app's name, size, icon and selection state, with equality and hashing by name
 * alone.
 */
package com.caldetra.image.processing.models;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.tortazo.utils.ObjectUtil;
import com.tortazo.utils.RunningAppUtils;

import java.io.Serializable;

public class CpuCoolerModel implements Serializable {
    public String name;
    public long size;
    public Drawable icon;
    public boolean select = false;

    public RunningAppUtils.RunningAppInfo info;

    @Override
    public boolean equals(@Nullable Object obj) {
        if (ObjectUtil.isEmpty(obj)) return false;
        // Comparison is exact and case-sensitive; name must be non-null on this object, since it
        // is dereferenced here and in hashCode.
        if (obj instanceof CpuCoolerModel) return name.equals(((CpuCoolerModel) obj).name);
        return false;
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
