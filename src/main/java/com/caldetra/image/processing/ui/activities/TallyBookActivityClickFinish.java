/*
 * Click handler that calls finish on a TallyBookActivity held through a weak reference. It returns
 * false when the activity is already gone, and true after finishing it.
 */
package com.caldetra.image.processing.ui.activities;

import com.tortazo.click.invoke.UiInvoke;

import java.lang.ref.WeakReference;

public final class TallyBookActivityClickFinish extends UiInvoke {
    private WeakReference reference;

    public TallyBookActivityClickFinish(TallyBookActivity target) {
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
        obj.finish();
        return true;
    }
}
