/*
 * Click handler that calls finish on a weakly held TallyBookDetailsActivity. It returns false when
 * the activity is already gone, and true after finishing it.
 */
package com.caldetra.image.processing.ui.activities;

import com.tortazo.click.invoke.UiInvoke;

import java.lang.ref.WeakReference;

public final class TallyBookDetailsActivityClickFinish extends UiInvoke {
    private WeakReference reference;

    public TallyBookDetailsActivityClickFinish(TallyBookDetailsActivity target) {
        reference = new WeakReference<TallyBookDetailsActivity>(target);
        setDelay(0L);
        setPeriod(0L);
        setTimes(1);
    }

    @Override
    public boolean otherInvoke() {
        TallyBookDetailsActivity obj = (TallyBookDetailsActivity) reference.get();
        if (obj == null) {
            return false;
        }
        obj.finish();
        return true;
    }
}
