/*
 * IOInvoke task that calls loadTallies on a weakly held TallyBookActivity. It returns false when
 * the activity has been collected, so no query runs for a dead screen.
 */
package com.caldetra.image.processing.ui.activities;

import com.tortazo.thread.IOInvoke;

import java.lang.ref.WeakReference;

public final class TallyBookActivityThreadSearch extends IOInvoke {
    private WeakReference reference;

    public TallyBookActivityThreadSearch(TallyBookActivity target) {
        reference = new WeakReference<TallyBookActivity>(target);
        setDelay(0L);
        setPeriod(0L);
        setTimes(1);
    }

    @Override
    public boolean otherInvoke() {
        TallyBookActivity obj = (TallyBookActivity) reference.get();
        if (obj == null) {
            return false;
        }
        obj.loadTallies();
        return true;
    }
}
