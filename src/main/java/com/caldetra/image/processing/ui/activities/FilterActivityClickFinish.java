/*
 * Click action that finishes the FilterActivity it was built for, holding it weakly so a pending
 * click does not keep the activity alive.
 */
package com.caldetra.image.processing.ui.activities;

import com.tortazo.click.invoke.UiInvoke;

import java.lang.ref.WeakReference;

public final class FilterActivityClickFinish extends UiInvoke {

    private WeakReference<FilterActivity> reference;

    public FilterActivityClickFinish(FilterActivity target) {
        this.reference = new WeakReference<>(target);

        // Runs once, with no delay and no repeat period.
        setDelay(0);
        setPeriod(0);
        setTimes(1);

    }

    @Override
    public boolean otherInvoke() {
        FilterActivity target = reference.get();

        if (target == null) {
            // Returns false if the activity is already gone; otherwise finishes it and returns
            // true.
            return false;
        }

        target.finish();

        return true;
    }


}
