/*
 * Calls AddTallyBookActivity.delete() through a weak reference, so the pending invoke doesn't keep
 * the activity reachable; otherInvoke returns false once it is collected.
 */
package com.caldetra.image.processing.ui.activities;

import com.tortazo.click.invoke.UiInvoke;

import java.lang.ref.WeakReference;

public final class AddTallyBookActivityClickDelete extends UiInvoke {
    private WeakReference reference;
    public AddTallyBookActivityClickDelete(AddTallyBookActivity owner) {
        reference = new WeakReference(owner);
        setDelay(0);
        setPeriod(0);
        setTimes(1);
    }

    @Override
    public boolean otherInvoke() {
        AddTallyBookActivity owner = ((AddTallyBookActivity) reference.get());
        if(null == owner) return false;
        owner.delete();
        return true;
    }
}
