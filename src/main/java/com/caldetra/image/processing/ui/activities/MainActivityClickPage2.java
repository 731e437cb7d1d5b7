/*
 * Click handler that holds MainActivity through a weak reference and calls selectMyPage, setting
 * pageIndex to 1; it runs once with no delay.
 */
package com.caldetra.image.processing.ui.activities;

import com.tortazo.click.invoke.UiInvoke;

import java.lang.ref.WeakReference;

/**
 * 处理 setOnClick 功能
 **/
public final class MainActivityClickPage2 extends UiInvoke {

    private WeakReference reference;

    public MainActivityClickPage2(MainActivity object) {
        this.reference = new WeakReference(object);
        this.setDelay(0);
        this.setPeriod(0);
        this.setTimes(1);
    }

    @Override
    public boolean otherInvoke() {
        MainActivity object = (MainActivity) this.reference.get();
        // Returns false once the activity has been collected, true after forwarding.
        if (object == null) {
            return false;
        }
        object.selectMyPage();
        return true;
    }
}
