/*
 * Click handler that starts a clean on CleanQQActivity. It is set for one run with no delay or
 * period and holds the activity only weakly. When the activity is gone, otherInvoke returns false
 * and calls nothing; otherwise it calls startClean.
 */
package com.caldetra.image.processing.ui.activities;

import com.tortazo.click.invoke.UiInvoke;

import java.lang.ref.WeakReference;

public final class CleanQQActivityClickClean extends UiInvoke {

    private WeakReference reference;

    public CleanQQActivityClickClean(CleanQQActivity reference) {
        this.reference = new WeakReference(reference);

        setDelay(0);
        setPeriod(0);
        setTimes(1);
    }

    @Override
    public boolean otherInvoke() {
        CleanQQActivity object = (CleanQQActivity) reference.get();
        if (object == null) {
            return false;
        }

        object.startClean();
        return true;
    }
}
