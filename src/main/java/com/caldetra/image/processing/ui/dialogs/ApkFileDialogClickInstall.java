package com.caldetra.image.processing.ui.dialogs;

import com.tortazo.click.invoke.UiInvoke;

import java.lang.ref.WeakReference;

/**
 * Holds the dialog weakly so a click cannot keep it alive; returns false once it is collected.
 */
@SuppressWarnings("unused")
public final class ApkFileDialogClickInstall extends UiInvoke {
    private WeakReference reference;

    public ApkFileDialogClickInstall(ApkFileDialog target) {
        reference = new WeakReference<ApkFileDialog>(target);
        setDelay(0L);
        setPeriod(0L);
        setTimes(1);
    }

    @Override
    public boolean otherInvoke() {
        ApkFileDialog target = (ApkFileDialog) reference.get();
        if (target == null) {
            return false;
        }
        target.install();
        return true;
    }
}
