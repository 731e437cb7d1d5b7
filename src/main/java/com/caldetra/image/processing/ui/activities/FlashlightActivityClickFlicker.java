/*
 * Click action that calls startFlicker on the FlashlightActivity it was built for, holding it
 * weakly so a pending click does not keep the activity alive.
 */
package com.caldetra.image.processing.ui.activities;

import com.tortazo.click.invoke.UiInvoke;

import java.lang.ref.WeakReference;

public final class FlashlightActivityClickFlicker extends UiInvoke {

    private WeakReference<FlashlightActivity> reference;

    public FlashlightActivityClickFlicker(FlashlightActivity target) {
        this.reference = new WeakReference<>(target);

        // Runs once, with no delay and no repeat period.
        setDelay(0);
        setPeriod(0);
        setTimes(1);

    }

    @Override
    public boolean otherInvoke() {
        FlashlightActivity target = reference.get();

        if (target == null) {
            // Returns false if the activity is already gone; otherwise starts flicker and returns
            // true.
            return false;
        }

        target.startFlicker();

        return true;
    }


}
