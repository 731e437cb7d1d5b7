/*
 * One-shot click action that starts the clean-up of a DownFileCleanFragment, with no delay, no
 * period and a single run. The fragment is held weakly, so once it is collected the action does
 * nothing and returns false.
 */
package com.caldetra.image.processing.ui.fragments;

import com.tortazo.click.invoke.UiInvoke;

import java.lang.ref.WeakReference;

public final class DownFileCleanFragmentClickClean extends UiInvoke {

    private WeakReference reference;

    public DownFileCleanFragmentClickClean(DownFileCleanFragment obj) {
        this.reference = new WeakReference(obj);
        setDelay(0);
        setPeriod(0);
        setTimes(1);
    }

    @Override
    public boolean otherInvoke() {
        DownFileCleanFragment obj = (DownFileCleanFragment) this.reference.get();
        if (obj == null) {
            return false;
        }
        obj.startDeleteTask();
        return true;
    }

}
