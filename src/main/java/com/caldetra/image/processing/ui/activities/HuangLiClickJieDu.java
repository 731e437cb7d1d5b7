/*
 * Calls HuangLi.showRewardAdForJieDu(), whose ad close or error then opens the reading page; the
 * activity is held weakly, and a collected one yields false.
 */
package com.caldetra.image.processing.ui.activities;

import com.tortazo.click.invoke.UiInvoke;

import java.lang.ref.WeakReference;

public final class HuangLiClickJieDu extends UiInvoke {
    private WeakReference reference;
    public HuangLiClickJieDu(HuangLi owner) {
        reference = new WeakReference(owner);
        setDelay(0);
        setPeriod(0);
        setTimes(1);
    }

    @Override
    public boolean otherInvoke() {
        HuangLi owner = ((HuangLi) reference.get());
        if(null == owner) return false;
        owner.showRewardAdForJieDu();
        return true;
    }
}
