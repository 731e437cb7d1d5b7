package com.caldetra.image.processing.ui.vh;

import com.tortazo.click.invoke.UiInvoke;

import java.lang.ref.WeakReference;

import callback.InstallApkViewHolder;

/**
 * One-shot click action with no delay that toggles the holder's selection.
 */
public final class InstallApkAdapterVhClickSelect extends UiInvoke {

    /**
     * A weak reference, so a pending action does not keep the view holder alive.
     */
    private WeakReference<InstallApkViewHolder> reference;

    public InstallApkAdapterVhClickSelect(InstallApkViewHolder context) {
        super();
        reference = new WeakReference<>(context);
        this.setDelay(0);
        this.setPeriod(0);
        this.setTimes(1);
    }

    @Override
    public boolean otherInvoke() {
        InstallApkViewHolder __context = reference.get();
        if (__context == null) {
            // Reports false once the holder has been collected.
            return false;
        }
        __context.toggleSelect();
        return true;
    }
}
