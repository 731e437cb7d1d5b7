/*
 * Repeating task that calls flickerTick on the FlashlightActivity it weakly references, so each
 * run toggles the torch once.
 */
package com.caldetra.image.processing.ui.activities;

import com.tortazo.thread.UiInvoke;

import java.lang.ref.WeakReference;

public final class FlashlightActivityThreadFlicker_ extends UiInvoke {

    private WeakReference<FlashlightActivity> reference;

    public FlashlightActivityThreadFlicker_(FlashlightActivity target) {
        this.reference = new WeakReference<>(target);

        setDelay(0);
        // Period 2000 and times -1, unlike the single-run click actions; FlashlightActivity ends
        // it through cancel.
        setPeriod(2000);
        setTimes(-1);

    }

    @Override
    public boolean otherInvoke() {
        FlashlightActivity target = reference.get();

        if (target == null) {
            // Returns false once the activity has been collected; otherwise ticks and returns
            // true.
            return false;
        }

        target.flickerTick();

        return true;
    }


}
