/*
 * Click action that closes a WifiSpeedActivity a single time. The activity is held weakly, so if
 * it has already been collected the invoke returns false and nothing happens.
 */
package com.caldetra.image.processing.ui.activities;

import com.tortazo.click.invoke.UiInvoke;

import java.lang.ref.WeakReference;

public final class WifiSpeedActivityClickBack extends UiInvoke {

    private WeakReference reference;

    public WifiSpeedActivityClickBack(WifiSpeedActivity t) {
        reference = new WeakReference(t);
        setDelay(0);
        setPeriod(0);
        setTimes(1);
    }

    @Override
    public boolean otherInvoke() {
        WifiSpeedActivity t = (WifiSpeedActivity) reference.get();
        if (null == t) return false;
        t.close();
        return true;
    }
}
