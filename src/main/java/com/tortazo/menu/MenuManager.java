/*
 * Registers a new MenuActivityLifecycleCallbacks on the application when constructed; any Context
 * works because its application context is used.
 */
package com.tortazo.menu;

import android.app.Application;
import android.content.Context;

public class MenuManager {
    private Application context;

    public MenuManager(Context context) {
        this.context = (Application) context.getApplicationContext();
        this.context.registerActivityLifecycleCallbacks(new MenuActivityLifecycleCallbacks());
    }

}
