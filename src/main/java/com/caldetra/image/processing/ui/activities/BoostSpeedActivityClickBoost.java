/*
 * Click handler that calls boostSpeed on a BoostSpeedActivity through IOInvoke rather than
 * UiInvoke, with zero delay, zero period and one run. It holds the activity weakly and returns
 * false once it has been collected.
 */
package com.caldetra.image.processing.ui.activities;

import com.tortazo.click.invoke.IOInvoke;

import java.lang.ref.WeakReference;

public final class BoostSpeedActivityClickBoost extends IOInvoke {
    private WeakReference reference;

    public BoostSpeedActivityClickBoost(BoostSpeedActivity target) {
        this.reference = new WeakReference(target);
        setDelay(0L);
        setPeriod(0L);
        setTimes(1);
    }

    @Override
    public boolean otherInvoke() {
        BoostSpeedActivity target = ((BoostSpeedActivity)reference.get());
        if (target == null) return false;
        target.boostSpeed();
        return true;
    }
}
