/*
 * Wraps the platform SharedPreferences of a given name and forwards every read, edit and listener
 * call to it unchanged. The platform instance is looked up once per name and cached in a static
 * map shared by all wrappers, so wrappers built with the same name share one store.
 */
package com.tortazo.shared;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

class AndroidSharedPreferences implements SharedPreferences {
    private SharedPreferences config;
    /**
     * Process-wide cache from preference name to platform instance; the map is synchronized, but
     * the check-then-put in the constructor still needs the explicit lock on it.
     */
    private static Map<String, SharedPreferences> sharedPreferencesMap = Collections.synchronizedMap(new HashMap<>());


    AndroidSharedPreferences(Context context, String name) {
        // Fast path without the lock: a name already cached reuses its instance, whatever Context
        // is passed this time.
        if (sharedPreferencesMap.containsKey(name)) {
            config = sharedPreferencesMap.get(name);
            return;
        }
        synchronized (sharedPreferencesMap) {
            // Checked again under the lock because another thread may have cached the name between
            // the first check and taking the lock.
            if (sharedPreferencesMap.containsKey(name)) {
                config = sharedPreferencesMap.get(name);
                return;
            }
            // Always opened in MODE_PRIVATE; only the first construction for a name reaches this
            // line.
            config = context.getSharedPreferences(name, Context.MODE_PRIVATE);
            sharedPreferencesMap.put(name, config);
        }
    }

    @Override
    public Map<String, ?> getAll() {
        return config.getAll();
    }

    @Nullable
    @Override
    public String getString(String key, @Nullable String defValue) {
        return config.getString(key, defValue);
    }

    @Nullable
    @Override
    public Set<String> getStringSet(String key, @Nullable Set<String> defValues) {
        return config.getStringSet(key, defValues);
    }

    @Override
    public int getInt(String key, int defValue) {
        return config.getInt(key, defValue);
    }

    @Override
    public long getLong(String key, long defValue) {
        return config.getLong(key, defValue);
    }

    @Override
    public float getFloat(String key, float defValue) {
        return config.getFloat(key, defValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return config.getBoolean(key, defValue);
    }

    @Override
    public boolean contains(String key) {
        return config.contains(key);
    }

    @Override
    public Editor edit() {
        // Returns the platform Editor itself, so commit and apply behave exactly as the platform
        // defines them.
        return config.edit();
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        config.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        config.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
