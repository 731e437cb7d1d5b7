package com.caldetra.image.processing.ui.dialogs;

import com.tortazo.click.invoke.UiInvoke;

import java.lang.ref.WeakReference;

/**
 * Forwards a click to AgreementDialog.agree while holding the dialog only through a weak
 * reference.
 */
@SuppressWarnings("unused")
public final class AgreementDialogClickConfirm extends UiInvoke {
    private WeakReference reference;

    public AgreementDialogClickConfirm(AgreementDialog target) {
        reference = new WeakReference<AgreementDialog>(target);
        // Sets zero delay, zero period and a count of 1 on the base UiInvoke.
        setDelay(0L);
        setPeriod(0L);
        setTimes(1);
    }

    @Override
    public boolean otherInvoke() {
        AgreementDialog target = (AgreementDialog) reference.get();
        // Returns false once the dialog has been collected; otherwise records agreement and
        // returns true.
        if (target == null) {
            return false;
        }
        target.agree();
        return true;
    }
}
