/*
 * Click handler that finishes a BlackBoard, set up with zero delay, zero period and one run. It
 * holds the board weakly and returns false once it has been collected.
 */
package com.caldetra.image.processing.ui.activities;

import com.tortazo.click.invoke.UiInvoke;

import java.lang.ref.WeakReference;

public final class BlackBoardClickFinish extends UiInvoke {
    private WeakReference reference;

    public BlackBoardClickFinish(BlackBoard target) {
        this.reference = new WeakReference(target);
        setDelay(0L);
        setPeriod(0L);
        setTimes(1);
    }

    @Override
    public boolean otherInvoke() {
        BlackBoard target = ((BlackBoard)reference.get());
        if (target == null) return false;
        target.finish();
        return true;
    }
}
