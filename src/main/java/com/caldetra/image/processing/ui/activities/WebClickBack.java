/*
 * Click action that closes a Web activity once, holding it only weakly so the pending action does
 * not keep a finished activity reachable.
 */
package com.caldetra.image.processing.ui.activities;

import com.tortazo.click.invoke.UiInvoke;

import java.lang.ref.WeakReference;

public final class WebClickBack extends UiInvoke {

    private WeakReference reference;

    public WebClickBack(Web t) {
        reference = new WeakReference(t);
        setDelay(0);
        setPeriod(0);
        setTimes(1);
    }

    @Override
    public boolean otherInvoke() {
        Web t = (Web) reference.get();
        if (null == t) return false;
        t.close();
        return true;
    }
}
