/*
 * Deferred click action that calls huangLi on a CalendarFragment it holds only weakly, set up with
 * zero delay, zero period and one run.
 */
package com.caldetra.image.processing.ui.fragments;

import com.tortazo.click.invoke.UiInvoke;

import java.lang.ref.WeakReference;

public final class CalendarFragmentClickHuangLi extends UiInvoke {

    private WeakReference reference;

    public CalendarFragmentClickHuangLi(CalendarFragment fragment) {
        reference = new WeakReference(fragment);
        setDelay(0L);
        setPeriod(0L);
        setTimes(1);
    }

    @Override
    public boolean otherInvoke() {
        CalendarFragment fragment = (CalendarFragment) reference.get();
        // If the fragment has been collected, the action reports false instead of calling it.
        if (fragment == null) return false;
        fragment.huangLi();
        return true;
    }
}
