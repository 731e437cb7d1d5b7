/*
 * Click action that starts PictureFrameShow.saveImage. The activity is held weakly, and
 * otherInvoke returns false once it has been collected.
 */
package com.caldetra.image.processing.ui.activities;

import com.tortazo.click.invoke.UiInvoke;

import java.lang.ref.WeakReference;

public final class PictureFrameShowClickSave extends UiInvoke {
    private WeakReference reference;

    public PictureFrameShowClickSave(PictureFrameShow activity) {
        reference = new WeakReference(activity);
        setDelay(0L);
        setPeriod(0L);
        setTimes(1);
    }

    @Override
    public boolean otherInvoke() {
        PictureFrameShow activity = ((PictureFrameShow) reference.get());
        if (activity == null) {
            return false;
        }
        activity.saveImage();
        return true;
    }
}
