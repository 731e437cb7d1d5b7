/*
 * Click action that calls openPrivacy on a My instance held only through a weak reference, so the
 * action never keeps that instance from being collected.
 */
package com.caldetra.image.processing.ui.fragments;

import com.tortazo.click.invoke.UiInvoke;

import java.lang.ref.WeakReference;

public final class MyClickPrivacy extends UiInvoke
{
    private WeakReference <My> reference;

    public MyClickPrivacy(My my)
    {
        super();
        this.reference = new WeakReference <> ( my );
        this.setDelay ( 0 );
        this.setPeriod ( 0 );
        this.setTimes ( 1 );
    }

    @Override
    public boolean otherInvoke()
    {
        My my = this.reference.get();
        // Returns false without acting once the referenced My has been collected.
        if ( my == null )
        {
            return false;
        }
        my.openPrivacy();
        return true;
    }
}
