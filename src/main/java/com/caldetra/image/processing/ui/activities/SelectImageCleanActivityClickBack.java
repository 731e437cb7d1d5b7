/*
 * Forwards a click to goBack on SelectImageCleanActivity, holding the activity through a
 * WeakReference so this handler does not keep a destroyed screen in memory.
 */
package com.caldetra.image.processing.ui.activities;

import com.tortazo.click.invoke.UiInvoke;

import java.lang.ref.WeakReference;

public final class SelectImageCleanActivityClickBack extends UiInvoke {

    private WeakReference reference;


    public SelectImageCleanActivityClickBack(SelectImageCleanActivity reference) {
        this.reference = new WeakReference(reference);
        this.setDelay(0L);
        this.setPeriod(0L);
        this.setTimes(1);

    }

    /**
     * Returns false without acting once the activity has been collected, and true after
     * forwarding.
     */
    public boolean otherInvoke() {
        SelectImageCleanActivity ui = (SelectImageCleanActivity) reference.get();
        if(ui == null) {
            return false;
        } else {
            ui.goBack();
            return true;
        }
    }

}
