/*
 * Adapts an MMKV instance to the SharedPreferences interface: reads map to MMKV decode calls that
 * take the caller's default, and edits go through an inner Editor that writes to MMKV on each
 * call. MMKV is initialized once per process on first construction, and each name's MMKV instance
 * is cached in a static map, so wrappers with the same name share one store. Builder catches an
 * UnsatisfiedLinkError from this constructor and falls back to platform preferences.
 */
package com.tortazo.shared;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.tencent.mmkv.MMKV;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

class MMKVSharedPreferences implements SharedPreferences {

    /**
     * Name-to-instance cache shared by all wrappers; the check-then-put in the constructor locks
     * on this map.
     */
    private static Map<String, MMKV> mmkvMap;
    /**
     * Set once MMKV.initialize has run; read before locking on the class and again inside the
     * lock.
     */
    private static boolean init;

    static {
        mmkvMap = Collections.synchronizedMap(new HashMap<>());
        init = false;
    }


    private com.tencent.mmkv.MMKV config;

    MMKVSharedPreferences(Context context, String name) {
        if (!init) {
            synchronized (MMKVSharedPreferences.class) {
                if (!init) {
                    // Must run before mmkvWithID below; the application Context is used whichever
                    // Context was passed in.
                    MMKV.initialize(context.getApplicationContext());
                    init = true;
                }
            }
        }
        if (mmkvMap.containsKey(name)) {
            config = mmkvMap.get(name);
            return;
        }

        synchronized (mmkvMap) {
            // Rechecked under the lock so two threads cannot open two instances for one name.
            if (mmkvMap.containsKey(name)) {
                config = mmkvMap.get(name);
                return;
            }
            // Opens or creates the MMKV store whose ID is the preference name.
            config = MMKV.mmkvWithID(name);
            mmkvMap.put(name, config);
        }
    }

    @Override
    public Map<String, ?> getAll() {
        return config.getAll();
    }

    @Nullable
    @Override
    public String getString(String key, @Nullable String defValue) {
        return config.decodeString(key, defValue);
    }

    @Nullable
    @Override
    public Set<String> getStringSet(String key, @Nullable Set<String> defValues) {
        return config.decodeStringSet(key, defValues);
    }

    @Override
    public int getInt(String key, int defValue) {
        return config.decodeInt(key, defValue);
    }

    @Override
    public long getLong(String key, long defValue) {
        return config.decodeLong(key, defValue);
    }

    @Override
    public float getFloat(String key, float defValue) {
        return config.decodeFloat(key, defValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return config.decodeBool(key, defValue);
    }

    @Override
    public boolean contains(String key) {
        return config.contains(key);
    }

    @Override
    public Editor edit() {
        // A fresh editor on each call, but all of them write to this wrapper's shared config, so
        // edits from any editor reach the same store.
        return new MyEditor();
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        config.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        config.unregisterOnSharedPreferenceChangeListener(listener);
    }

    /**
     * Unlike a platform Editor, each put, remove and clear here is written to MMKV as soon as it
     * is called rather than held until commit or apply.
     */
    private class MyEditor implements Editor {

        @Override
        public Editor putString(String key, @Nullable String value) {
            config.encode(key, value);
            return this;
        }

        @Override
        public Editor putStringSet(String key, @Nullable Set<String> values) {
            config.encode(key, values);
            return this;
        }

        @Override
        public Editor putInt(String key, int value) {
            config.encode(key, value);
            return this;
        }

        @Override
        public Editor putLong(String key, long value) {
            config.encode(key, value);
            return this;
        }

        @Override
        public Editor putFloat(String key, float value) {
            config.encode(key, value);
            return this;
        }

        @Override
        public Editor putBoolean(String key, boolean value) {
            config.encode(key, value);
            return this;
        }

        @Override
        public Editor remove(String key) {
            config.remove(key);
            return this;
        }

        @Override
        public Editor clear() {
            // clearAll empties the whole MMKV store, not only keys written through this editor.
            config.clearAll();
            return this;
        }

        @Override
        public boolean commit() {
            // Delegates to MMKV's commit; the earlier put and remove calls have already written
            // their values.
            return config.commit();
        }

        @Override
        public void apply() {
            config.apply();
        }
    }
}
