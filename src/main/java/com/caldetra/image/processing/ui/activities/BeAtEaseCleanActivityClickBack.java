/*
 * Click handler that calls closeActivity on a BeAtEaseCleanActivity, set up with zero delay, zero
 * period and one run. It holds the activity weakly so a pending click does not keep it alive, and
 * returns false once it has been collected.
 */
package com.caldetra.image.processing.ui.activities;

import com.tortazo.click.invoke.UiInvoke;

import java.lang.ref.WeakReference;

public final class BeAtEaseCleanActivityClickBack extends UiInvoke {
    private WeakReference reference;

    public BeAtEaseCleanActivityClickBack(BeAtEaseCleanActivity target) {
        this.reference = new WeakReference(target);
        setDelay(0L);
        setPeriod(0L);
        setTimes(1);
    }

    @Override
    public boolean otherInvoke() {
        BeAtEaseCleanActivity target = ((BeAtEaseCleanActivity)reference.get());
        if (target == null) return false;
        target.closeActivity();
        return true;
    }
}
