/*
 * Click handler that calls exit on CleanShortVideoActivity. It keeps only a WeakReference, so it
 * does not hold the screen in memory, and it is configured for a single run with no delay or
 * period. It reports false when the activity has already been collected.
 */
package com.caldetra.image.processing.ui.activities;

import com.tortazo.click.invoke.UiInvoke;

import java.lang.ref.WeakReference;

public final class CleanShortVideoActivityClickBack extends UiInvoke {

    private WeakReference reference;

    public CleanShortVideoActivityClickBack(CleanShortVideoActivity reference) {
        this.reference = new WeakReference(reference);

        setDelay(0);
        setPeriod(0);
        setTimes(1);
    }

    @Override
    public boolean otherInvoke() {
        CleanShortVideoActivity object = (CleanShortVideoActivity) reference.get();
        if (object == null) {
            return false;
        }

        object.exit();
        return true;
    }
}
