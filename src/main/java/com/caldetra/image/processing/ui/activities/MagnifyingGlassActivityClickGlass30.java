/*
 * Click handler that holds MagnifyingGlassActivity through a weak reference and calls zoomLevel3
 * on it, set to run once with no delay or period.
 */
package com.caldetra.image.processing.ui.activities;

import com.tortazo.click.invoke.UiInvoke;

import java.lang.ref.WeakReference;

/**
 * 处理 setOnClick 功能
 **/
public final class MagnifyingGlassActivityClickGlass30 extends UiInvoke {

    private WeakReference reference;

    public MagnifyingGlassActivityClickGlass30(MagnifyingGlassActivity object) {
        this.reference = new WeakReference(object);
        this.setDelay(0);
        this.setPeriod(0);
        this.setTimes(1);
    }

    @Override
    public boolean otherInvoke() {
        MagnifyingGlassActivity object = (MagnifyingGlassActivity) this.reference.get();
        // Returns false once the activity has been collected, true after forwarding.
        if (object == null) {
            return false;
        }
        object.zoomLevel3();
        return true;
    }
}
