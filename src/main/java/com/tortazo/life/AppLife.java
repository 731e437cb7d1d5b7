package com.tortazo.life;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tracks whether any activity of the app is started. The last activity stopping pauses the app;
 * the first one starting after that resumes it. The newest instance is the one getLife returns.
 */
public class AppLife implements Application.ActivityLifecycleCallbacks {
    private static AppLife life;

    private final List<AppLifeListener> listeners = new CopyOnWriteArrayList<>();
    private int started;
    private boolean paused;

    public AppLife(Application application) {
        application.registerActivityLifecycleCallbacks(this);
        life = this;
    }

    public static AppLife getLife() {
        return life;
    }

    public void registerAppLifeListener(AppLifeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
        if (started == 1 && paused) {
            paused = false;
            for (AppLifeListener listener : listeners) {
                listener.onAppResume();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (started > 0) started--;
        // A configuration change restarts the activity at once; that is no trip to the background.
        if (started == 0 && !activity.isChangingConfigurations()) {
            paused = true;
            for (AppLifeListener listener : listeners) {
                listener.onAppPause();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
