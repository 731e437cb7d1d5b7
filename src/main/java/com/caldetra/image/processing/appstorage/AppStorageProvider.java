package com.caldetra.image.processing.appstorage;

import android.content.Context;

/**
 * Looks up the storage one installed app uses.
 */
public interface AppStorageProvider {

    /**
     * Returns null only when the package is not installed.
     */
    AppStorageInfo getAppStorageInfo(String packageName);

    class AppStorageProviderFactory {

        private final Context context;

        public AppStorageProviderFactory(Context context) {
            this.context = context.getApplicationContext();
        }

        public AppStorageProvider create() {
            return new StorageStatsProvider(context);
        }
    }
}
