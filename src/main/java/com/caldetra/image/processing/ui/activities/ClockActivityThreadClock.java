/*
 * Repeating task that refreshes ClockActivity's time text. It uses delay 0 and period 1000, with
 * times -1 where the click handlers use 1. It reaches the activity through a WeakReference, so a
 * closed clock can be collected, and it returns false without work once that happens.
 */
package com.caldetra.image.processing.ui.activities;

import com.tortazo.thread.UiInvoke;

import java.lang.ref.WeakReference;

public final class ClockActivityThreadClock extends UiInvoke {

    private WeakReference reference;

    public ClockActivityThreadClock(ClockActivity reference) {
        this.reference = new WeakReference(reference);

        setDelay(0);
        setPeriod(1000);
        setTimes(-1);
    }

    @Override
    public boolean otherInvoke() {
        ClockActivity object = (ClockActivity) reference.get();
        if (object == null) {
            return false;
        }

        object.updateTime();
        return true;
    }
}
