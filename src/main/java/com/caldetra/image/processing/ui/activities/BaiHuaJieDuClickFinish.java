/*
 * Calls finish() on a weakly held BaiHuaJieDu, set for zero delay and period and one run;
 * otherInvoke returns false if the activity is already collected.
 */
package com.caldetra.image.processing.ui.activities;

import com.tortazo.click.invoke.UiInvoke;

import java.lang.ref.WeakReference;

public final class BaiHuaJieDuClickFinish extends UiInvoke {
    private WeakReference reference;
    public BaiHuaJieDuClickFinish(BaiHuaJieDu owner) {
        reference = new WeakReference(owner);
        setDelay(0);
        setPeriod(0);
        setTimes(1);
    }

    @Override
    public boolean otherInvoke() {
        BaiHuaJieDu owner = ((BaiHuaJieDu) reference.get());
        if(null == owner) return false;
        owner.finish();
        return true;
    }
}
