package com.caldetra.image.processing.ui.dialogs;

import com.tortazo.click.invoke.UiInvoke;

import java.lang.ref.WeakReference;

/**
 * The dialog is held weakly so this handler cannot keep it alive; returns false once collected.
 */
@SuppressWarnings("unused")
public final class ApkFileDialogClickClean extends UiInvoke {
    private WeakReference reference;

    public ApkFileDialogClickClean(ApkFileDialog target) {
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
        target.clean();
        return true;
    }
}
