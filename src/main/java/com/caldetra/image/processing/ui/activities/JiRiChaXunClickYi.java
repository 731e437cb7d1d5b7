/*
 * Calls showYi on a weakly held JiRiChaXun when otherInvoke runs, and returns true only if the
 * activity was still reachable.
 */
package com.caldetra.image.processing.ui.activities;

import com.tortazo.click.invoke.UiInvoke;

import java.lang.ref.WeakReference;

public final class JiRiChaXunClickYi extends UiInvoke {

    private WeakReference reference;

    public JiRiChaXunClickYi(JiRiChaXun jiRiChaXun) {
        this.reference = new WeakReference(jiRiChaXun);
        // Zero delay, zero period and one time are set on the UiInvoke base for this action.
        setDelay(0L);
        setPeriod(0L);
        setTimes(1);
    }

    @Override
    public boolean otherInvoke() {
        JiRiChaXun jiRiChaXun = (JiRiChaXun) reference.get();
        if (jiRiChaXun == null) {
            return false;
        }
        jiRiChaXun.showYi();
        return true;
    }

} // JiRiChaXunClickYi
