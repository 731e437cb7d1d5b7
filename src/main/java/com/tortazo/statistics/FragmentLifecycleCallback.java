/*
 * Measures how long each fragment stays attached and how long it stays resumed, and posts each
 * span in milliseconds as fragment_attach_time or fragment_resume_time with the fragment class
 * name. Start times are stored on attach and resume and removed on detach and pause, so each end
 * event matches exactly one start.
 */
package com.tortazo.statistics;

import android.content.Context;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.HashMap;
import java.util.Map;

class FragmentLifecycleCallback extends FragmentManager.FragmentLifecycleCallbacks {

    private Statistics statistics;

    /**
     * Resume start per fragment, cleared on pause; the attach map below works the same way between
     * attach and detach.
     */
    private Map<Fragment, Long> fragmentResumeTime = new HashMap<>();

    private Map<Fragment, Long> fragmentAttachedTime = new HashMap<>();

    FragmentLifecycleCallback(Statistics statistics) {
        this.statistics = statistics;
    }


    @Override
    public void onFragmentAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context) {
        super.onFragmentAttached(fm, f, context);
        fragmentAttachedTime.put(f, SystemClock.uptimeMillis());
    }

    @Override
    public void onFragmentDetached(@NonNull FragmentManager fm, @NonNull Fragment f) {
        super.onFragmentDetached(fm, f);
        Long attachTime = fragmentAttachedTime.remove(f);
        // A fragment attached before this callback was registered has no start time, so no event
        // is posted for it.
        if (attachTime == null)
            return;
        Map<String, String> params = new HashMap<>();
        params.put("name", f.getClass().getName());
        params.put("attach_time", String.valueOf(SystemClock.uptimeMillis() - attachTime));
        statistics.postEvent("fragment_attach_time", params);

    }

    @Override
    public void onFragmentPaused(@NonNull FragmentManager fm, @NonNull Fragment f) {
        super.onFragmentPaused(fm, f);
        // A missing entry means the resume happened before registration; the pause is skipped
        // rather than reporting a wrong span.
        Long resumeTime = fragmentResumeTime.remove(f);
        if (resumeTime == null)
            return;
        Map<String, String> params = new HashMap<>();
        params.put("name", f.getClass().getName());
        params.put("resume_time", String.valueOf(SystemClock.uptimeMillis() - resumeTime));
        statistics.postEvent("fragment_resume_time", params);
    }

    @Override
    public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
        super.onFragmentResumed(fm, f);
        fragmentResumeTime.put(f, SystemClock.uptimeMillis());
    }
}
