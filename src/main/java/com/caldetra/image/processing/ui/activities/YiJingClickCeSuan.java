/*
 * Runs YiJing.calculate through a weakly held reference. It returns false if the activity has
 * already been collected, and true once calculate has been called.
 */
package com.caldetra.image.processing.ui.activities;

import com.tortazo.click.invoke.UiInvoke;

import java.lang.ref.WeakReference;

public final class YiJingClickCeSuan extends UiInvoke {

    private WeakReference reference;

    public YiJingClickCeSuan(YiJing yiJing) {
        this.reference = new WeakReference(yiJing);
        // Zero delay, zero period and one time are set on the UiInvoke base.
        setDelay(0L);
        setPeriod(0L);
        setTimes(1);
    }

    @Override
    public boolean otherInvoke() {
        YiJing yiJing = (YiJing) reference.get();
        if (yiJing == null) {
            return false;
        }
        yiJing.calculate();
        return true;
    }

} // YiJingClickCeSuan
