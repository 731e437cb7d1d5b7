/*
 * Turns activity lifecycle events into timing events posted through a Statistics object. Each span
 * from resume to pause of an activity becomes an activity_use_time event with the class name. The
 * span during which at least one activity is started becomes a use_time event. For every
 * FragmentActivity it creates a FragmentLifecycleCallback on creation and removes it on
 * destruction, so fragment timings reach the same Statistics.
 */
package com.tortazo.statistics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.HashMap;
import java.util.Map;

class ActivityLifecycleCallback implements Application.ActivityLifecycleCallbacks {

    /**
     * Number of activities currently between started and stopped; 0 means none is visible.
     */
    private int resumeCount = 0;
    /**
     * Uptime when resumeCount last went from 0 to 1; only meaningful while resumeCount is above 0.
     */
    private long resumeTime;

    private Statistics statistics;

    /**
     * One fragment callback per FragmentActivity, kept so the same instance can be unregistered on
     * destroy.
     */
    private Map<Activity, FragmentLifecycleCallback> fragmentLifecycleMap = new HashMap<>();

    private Map<Activity, Long> activityResumeTime = new HashMap<>();

    ActivityLifecycleCallback(Statistics statistics) {
        this.statistics = statistics;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity instanceof FragmentActivity) {
            FragmentLifecycleCallback callback = new FragmentLifecycleCallback(statistics);
            fragmentLifecycleMap.put(activity, callback);
            FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
            // Recursive registration also reports fragments nested inside other fragments.
            manager.registerFragmentLifecycleCallbacks(callback, true);
        }
    }

    /**
     * 解除监听Fragment生命周期
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity instanceof FragmentActivity) {
            FragmentLifecycleCallback callback = fragmentLifecycleMap.remove(activity);
            // An activity created before this callback was registered has no entry, so there is
            // nothing to unregister.
            if (callback == null)
                return;
            FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
            manager.unregisterFragmentLifecycleCallbacks(callback);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Removing the entry pairs each pause with the single resume before it; with no recorded
        // resume no event is posted.
        Long resumeTime = activityResumeTime.remove(activity);
        if (resumeTime == null)
            return;
        Map<String, String> params = new HashMap<>();
        params.put("name", activity.getClass().getName());
        params.put("use_time", String.valueOf(SystemClock.uptimeMillis() - resumeTime));
        statistics.postEvent("activity_use_time", params);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        activityResumeTime.put(activity, SystemClock.uptimeMillis());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Start at uptime 1000 (count 1), a second activity starts (count 2), the first stops
        // (count 1), the second stops at 9000 (count 0): one use_time event of 8000 ms, so
        // switching between activities does not split the session.
        if (resumeCount == 0) {
            resumeTime = SystemClock.uptimeMillis();
        }
        resumeCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        resumeCount--;
        if (resumeCount == 0) {
            long time = SystemClock.uptimeMillis() - resumeTime;
            statistics.postEvent("use_time", String.valueOf(time));
        }
    }
}
