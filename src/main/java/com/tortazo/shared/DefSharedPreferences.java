/*
 * Provides a SharedPreferences that stores nothing: each read hands back the caller's default,
 * contains is false, and every editor call only logs and discards its input. One static instance
 * is created when the class loads and is handed out when no Context is available. Every method
 * logs its own name at error level under one tag.
 */
package com.tortazo.shared;

import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

class DefSharedPreferences implements SharedPreferences {
    private static final String TAG = "DefSharedPreferences";
    /**
     * Created empty per instance and never filled, so getAll always returns an empty map.
     */
    private Map<String, ?> all;

    /**
     * The single instance that Builder and SharedManager return when their Context is null.
     */
    public static DefSharedPreferences sharedPreferences;

    private Editor editor;

    static {
        sharedPreferences = new DefSharedPreferences();
    }

    {

        all = new HashMap<>();

        // One Editor per instance; each put, remove and clear only logs and returns this same
        // editor, so chained calls keep working while nothing is written.
        editor = new Editor() {
            @Override
            public Editor putString(String key, @Nullable String value) {
                Log.e(TAG, "putString");
                return this;
            }

            @Override
            public Editor putStringSet(String key, @Nullable Set<String> values) {
                Log.e(TAG, "putStringSet");
                return this;
            }

            @Override
            public Editor putInt(String key, int value) {
                Log.e(TAG, "putInt");
                return this;
            }

            @Override
            public Editor putLong(String key, long value) {
                Log.e(TAG, "putLong");
                return this;
            }

            @Override
            public Editor putFloat(String key, float value) {
                Log.e(TAG, "putFloat");
                return this;
            }

            @Override
            public Editor putBoolean(String key, boolean value) {
                Log.e(TAG, "putBoolean");
                return this;
            }

            @Override
            public Editor remove(String key) {
                Log.e(TAG, "remove");
                return this;
            }

            @Override
            public Editor clear() {
                Log.e(TAG, "clear");
                return this;
            }

            @Override
            public boolean commit() {
                Log.e(TAG, "commit");
                // Reports false, as no write ever takes place.
                return false;
            }

            @Override
            public void apply() {
                Log.e(TAG, "apply");
            }
        };

    }

    @Override
    public Map<String, ?> getAll() {
        Log.e(TAG, "getAll");
        return all;
    }

    @Nullable
    @Override
    public String getString(String key, @Nullable String defValue) {
        Log.e(TAG, "getString");
        // The key is ignored; for example getString("user", "guest") returns "guest" whatever was
        // put before.
        return defValue;
    }

    @Nullable
    @Override
    public Set<String> getStringSet(String key, @Nullable Set<String> defValues) {
        Log.e(TAG, "getStringSet");
        return defValues;
    }

    @Override
    public int getInt(String key, int defValue) {
        Log.e(TAG, "getInt");
        return defValue;
    }

    @Override
    public long getLong(String key, long defValue) {
        Log.e(TAG, "getLong");
        return defValue;
    }

    @Override
    public float getFloat(String key, float defValue) {
        Log.e(TAG, "getFloat");
        return defValue;
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        Log.e(TAG, "getBoolean");
        return defValue;
    }

    @Override
    public boolean contains(String key) {
        Log.e(TAG, "contains");
        // Always false, matching the fact that no key is ever stored.
        return false;
    }

    @Override
    public Editor edit() {
        Log.e(TAG, "edit");
        // The same editor object is returned on every call.
        return editor;
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        // The listener is not kept, so it is never notified.
        Log.e(TAG, "registerOnSharedPreferenceChangeListener");
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        Log.e(TAG, "unregisterOnSharedPreferenceChangeListener");
    }

}
