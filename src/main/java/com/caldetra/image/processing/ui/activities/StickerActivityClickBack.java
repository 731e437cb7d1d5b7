/*
 * Back-click handler that keeps its StickerActivity only through a weak reference. It returns
 * false when the activity has already been collected, and otherwise calls closeSticker and returns
 * true.
 */
package com.caldetra.image.processing.ui.activities;

import com.tortazo.click.invoke.UiInvoke;

import java.lang.ref.WeakReference;

public final class StickerActivityClickBack extends UiInvoke {
    private WeakReference reference;

    public StickerActivityClickBack(StickerActivity target) {
        reference = new WeakReference<StickerActivity>(target);
        setDelay(0L);
        setPeriod(0L);
        setTimes(1);
    }

    @Override
    public boolean otherInvoke() {
        StickerActivity obj = (StickerActivity) reference.get();
        if (obj == null) {
            return false;
        }
        obj.closeSticker();
        return true;
    }
}
