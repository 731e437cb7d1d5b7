/*
 * Click handler that calls closeActivity on a BoostSpeedActivity, set up with zero delay, zero
 * period and one run. It holds the activity weakly and returns false once it has been collected.
 */
package com.caldetra.image.processing.ui.activities;

import com.tortazo.click.invoke.UiInvoke;

import java.lang.ref.WeakReference;

public final class BoostSpeedActivityClickBack extends UiInvoke {
    private WeakReference reference;

    public BoostSpeedActivityClickBack(BoostSpeedActivity target) {
        this.reference = new WeakReference(target);
        setDelay(0L);
        setPeriod(0L);
        setTimes(1);
    }

    @Override
    public boolean otherInvoke() {
        BoostSpeedActivity target = ((BoostSpeedActivity)reference.get());
        if (target == null) return false;
        target.closeActivity();
        return true;
    }
}
