package com.caldetra.image.processing.ui.dialogs;

import com.tortazo.click.invoke.UiInvoke;

import java.lang.ref.WeakReference;

/**
 * Forwards a click to AuthorityDialog.cancel while holding the dialog only through a weak
 * reference.
 */
@SuppressWarnings("unused")
public final class AuthorityDialogClickCancel extends UiInvoke {
    private WeakReference reference;

    public AuthorityDialogClickCancel(AuthorityDialog target) {
        reference = new WeakReference<AuthorityDialog>(target);
        // Sets zero delay, zero period and a count of 1 on the base UiInvoke.
        setDelay(0L);
        setPeriod(0L);
        setTimes(1);
    }

    @Override
    public boolean otherInvoke() {
        AuthorityDialog target = (AuthorityDialog) reference.get();
        // Returns false once the dialog has been collected; otherwise cancels it and returns true.
        if (target == null) {
            return false;
        }
        target.cancel();
        return true;
    }
}
