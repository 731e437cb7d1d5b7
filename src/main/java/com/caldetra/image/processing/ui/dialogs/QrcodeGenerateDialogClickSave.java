package com.caldetra.image.processing.ui.dialogs;

import com.tortazo.click.invoke.UiInvoke;

import java.lang.ref.WeakReference;

/**
 * Forwards a click to QrcodeGenerateDialog.checkPermissionAndSave while holding the dialog only
 * through a weak reference.
 */
@SuppressWarnings("unused")
public final class QrcodeGenerateDialogClickSave extends UiInvoke {
    private WeakReference reference;

    public QrcodeGenerateDialogClickSave(QrcodeGenerateDialog target) {
        reference = new WeakReference<QrcodeGenerateDialog>(target);
        // Sets zero delay, zero period and a count of 1 on the base UiInvoke.
        setDelay(0L);
        setPeriod(0L);
        setTimes(1);
    }

    @Override
    public boolean otherInvoke() {
        QrcodeGenerateDialog target = (QrcodeGenerateDialog) reference.get();
        // Returns false once the dialog has been collected; otherwise starts the save flow and
        // returns true.
        if (target == null) {
            return false;
        }
        target.checkPermissionAndSave();
        return true;
    }
}
