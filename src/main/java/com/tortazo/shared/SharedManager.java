/*
 * Returns one SharedPreferences per name and caches it in a public static map, so repeated calls
 * with the same name give the same object. A null Context yields the shared no-op default, which
 * is not cached. Otherwise an MMKV-type store is built through Builder, which may fall back to
 * platform preferences.
 */
package com.tortazo.shared;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class SharedManager {

    public static Map<String, SharedPreferences> sharedPreferencesMap = Collections.synchronizedMap(new HashMap<>());

    public static SharedPreferences getSharedPreferences(String name, Context context) {
        if (context == null)
            return DefSharedPreferences.sharedPreferences;
        if (sharedPreferencesMap.containsKey(name)) {
            return sharedPreferencesMap.get(name);
        } else {
            synchronized (sharedPreferencesMap) {
                // Rechecked under the lock so two threads cannot build two stores for one name.
                if (sharedPreferencesMap.containsKey(name)) {
                    return sharedPreferencesMap.get(name);
                }
                SharedPreferences sharedPreferences = new Builder()
                        .setContext(context.getApplicationContext())
                        .setName(name)
                        .setType(Builder.TYPE_MMKV)
                        .build();
                sharedPreferencesMap.put(name, sharedPreferences);
                return sharedPreferences;
            }

        }


    }

}
