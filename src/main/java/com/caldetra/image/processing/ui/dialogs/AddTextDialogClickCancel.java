package com.caldetra.image.processing.ui.dialogs;

import com.tortazo.click.invoke.UiInvoke;

import java.lang.ref.WeakReference;

/**
 * Forwards a click to AddTextDialog.cancel while holding the dialog only through a weak reference.
 */
@SuppressWarnings("unused")
public final class AddTextDialogClickCancel extends UiInvoke {
    private WeakReference reference;

    public AddTextDialogClickCancel(AddTextDialog target) {
        reference = new WeakReference<AddTextDialog>(target);
        // Sets zero delay, zero period and a count of 1 on the base UiInvoke.
        setDelay(0L);
        setPeriod(0L);
        setTimes(1);
    }

    @Override
    public boolean otherInvoke() {
        AddTextDialog target = (AddTextDialog) reference.get();
        // Returns false once the dialog has been collected; otherwise cancels it and returns true.
        if (target == null) {
            return false;
        }
        target.cancel();
        return true;
    }
}
