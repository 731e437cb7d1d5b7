/*
 * Deferred click action that calls click2 on a JiRiChaXunAdapterVh it holds only weakly, set up
 * with zero delay, zero period and one run.
 */
package com.caldetra.image.processing.ui.vh;

import com.tortazo.click.invoke.UiInvoke;

import java.lang.ref.WeakReference;

public final class JiRiChaXunAdapterVhClickClick2 extends UiInvoke {

    private WeakReference reference;

    public JiRiChaXunAdapterVhClickClick2(JiRiChaXunAdapterVh vh) {
        reference = new WeakReference(vh);
        setDelay(0L);
        setPeriod(0L);
        setTimes(1);
    }

    @Override
    public boolean otherInvoke() {
        JiRiChaXunAdapterVh vh = (JiRiChaXunAdapterVh) reference.get();
        // If the holder has been collected, it reports false without calling click2.
        if (vh == null) return false;
        vh.click2();
        return true;
    }
}
