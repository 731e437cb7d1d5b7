/*
 * Click handler that finishes CleanVideoActivity through exit. It is set for one immediate run and
 * holds the activity through a WeakReference. It returns false without acting when the activity
 * has been collected.
 */
package com.caldetra.image.processing.ui.activities;

import com.tortazo.click.invoke.UiInvoke;

import java.lang.ref.WeakReference;

public final class CleanVideoActivityClickBack extends UiInvoke {

    private WeakReference reference;

    public CleanVideoActivityClickBack(CleanVideoActivity reference) {
        this.reference = new WeakReference(reference);

        setDelay(0);
        setPeriod(0);
        setTimes(1);
    }

    @Override
    public boolean otherInvoke() {
        CleanVideoActivity object = (CleanVideoActivity) reference.get();
        if (object == null) {
            return false;
        }

        object.exit();
        return true;
    }
}
