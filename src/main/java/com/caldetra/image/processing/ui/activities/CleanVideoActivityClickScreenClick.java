/*
 * Click handler that calls openScreenClean on CleanVideoActivity, which opens
 * SelectVideoCleanActivity with false. It is configured for a single immediate run and holds the
 * activity only weakly. It returns false without acting once the activity is gone.
 */
package com.caldetra.image.processing.ui.activities;

import com.tortazo.click.invoke.UiInvoke;

import java.lang.ref.WeakReference;

public final class CleanVideoActivityClickScreenClick extends UiInvoke {

    private WeakReference reference;

    public CleanVideoActivityClickScreenClick(CleanVideoActivity reference) {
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

        object.openScreenClean();
        return true;
    }
}
