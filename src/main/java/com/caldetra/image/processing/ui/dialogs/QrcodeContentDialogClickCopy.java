package com.caldetra.image.processing.ui.dialogs;

import com.tortazo.click.invoke.UiInvoke;

import java.lang.ref.WeakReference;

/**
 * Holds the dialog weakly so a pending click cannot keep it alive; returns false once it is
 * collected.
 */
@SuppressWarnings("unused")
public final class QrcodeContentDialogClickCopy extends UiInvoke {
    private WeakReference reference;

    public QrcodeContentDialogClickCopy(QrcodeContentDialog target) {
        reference = new WeakReference<QrcodeContentDialog>(target);
        setDelay(0L);
        setPeriod(0L);
        setTimes(1);
    }

    @Override
    public boolean otherInvoke() {
        QrcodeContentDialog target = (QrcodeContentDialog) reference.get();
        if (target == null) {
            return false;
        }
        target.copyContent();
        return true;
    }
}
