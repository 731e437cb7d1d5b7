/*
 * Moves HuangLi back one day via previousDay(), which requests a reward ad before redrawing;
 * otherInvoke returns false if the activity no longer exists.
 */
package com.caldetra.image.processing.ui.activities;

import com.tortazo.click.invoke.UiInvoke;

import java.lang.ref.WeakReference;

public final class HuangLiClickLeft extends UiInvoke {
    private WeakReference reference;
    public HuangLiClickLeft(HuangLi owner) {
        reference = new WeakReference(owner);
        setDelay(0);
        setPeriod(0);
        setTimes(1);
    }

    @Override
    public boolean otherInvoke() {
        HuangLi owner = ((HuangLi) reference.get());
        if(null == owner) return false;
        owner.previousDay();
        return true;
    }
}
