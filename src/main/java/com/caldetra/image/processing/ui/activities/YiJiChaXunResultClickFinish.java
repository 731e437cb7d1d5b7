/*
 * Holds a YiJiChaXunResult through a WeakReference and calls its finish when otherInvoke runs. The
 * base is set to zero delay, zero period and one time.
 */
package com.caldetra.image.processing.ui.activities;

import com.tortazo.click.invoke.UiInvoke;

import java.lang.ref.WeakReference;

public final class YiJiChaXunResultClickFinish extends UiInvoke {

    private WeakReference reference;

    public YiJiChaXunResultClickFinish(YiJiChaXunResult yiJiChaXunResult) {
        this.reference = new WeakReference(yiJiChaXunResult);
        setDelay(0L);
        setPeriod(0L);
        setTimes(1);
    }

    @Override
    public boolean otherInvoke() {
        YiJiChaXunResult yiJiChaXunResult = (YiJiChaXunResult) reference.get();
        // If the activity is already gone, this returns false and does nothing.
        if (yiJiChaXunResult == null) {
            return false;
        }
        yiJiChaXunResult.finish();
        return true;
    }

} // YiJiChaXunResultClickFinish
