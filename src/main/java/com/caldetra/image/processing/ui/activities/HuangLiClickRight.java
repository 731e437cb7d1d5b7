/*
 * Holds a HuangLi through a WeakReference and calls its nextDay when otherInvoke runs. The
 * constructor sets the UiInvoke base to zero delay, zero period and one time.
 */
package com.caldetra.image.processing.ui.activities;

import com.tortazo.click.invoke.UiInvoke;

import java.lang.ref.WeakReference;

public final class HuangLiClickRight extends UiInvoke {

    private WeakReference reference;

    public HuangLiClickRight(HuangLi huangLi) {
        this.reference = new WeakReference(huangLi);
        setDelay(0L);
        setPeriod(0L);
        setTimes(1);
    }

    @Override
    public boolean otherInvoke() {
        HuangLi huangLi = (HuangLi) reference.get();
        // Once the HuangLi has been garbage-collected, this returns false without acting.
        if (huangLi == null) {
            return false;
        }
        huangLi.nextDay();
        return true;
    }

} // HuangLiClickRight
