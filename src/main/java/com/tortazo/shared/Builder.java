/*
 * Collects a Context, a name and a store type, and build() picks the backing SharedPreferences:
 * the shared no-op default when no Context is set, an MMKV store when that type is asked for and
 * MMKV has not failed before, else platform preferences. Setters return this so calls chain before
 * build().
 */
package com.tortazo.shared;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Builder {

    private Context context;
    private String name;
    private int type = TYPE_ANDROID;

    public static final int TYPE_ANDROID = 0;
    public static final int TYPE_MMKV = 1;

    @IntDef(flag = false, value = {
            TYPE_ANDROID,
            TYPE_MMKV
    })
    @Retention(RetentionPolicy.SOURCE)
    @interface Types {
    }

    /**
     * Static and shared by all builders; once cleared after a load failure, every later MMKV
     * request goes straight to platform preferences.
     */
    static boolean hasMMKV = true;


    public SharedPreferences build() {

        if (context == null)
            return DefSharedPreferences.sharedPreferences;

        if (this.type == TYPE_MMKV && hasMMKV) {
            try {
                return new MMKVSharedPreferences(context.getApplicationContext(), this.name);
            } catch (UnsatisfiedLinkError e) {
                // MMKV's native library is not there: MMKV is not usable in this process.
                hasMMKV = false;
            }
        }
        return new AndroidSharedPreferences(context.getApplicationContext(), this.name);

    }


    public Builder setContext(Context context) {
        this.context = context;
        return this;
    }

    public Builder setName(String name) {
        this.name = name;
        return this;
    }

    public Builder setType(@Types int type) {
        this.type = type;
        return this;
    }

}
