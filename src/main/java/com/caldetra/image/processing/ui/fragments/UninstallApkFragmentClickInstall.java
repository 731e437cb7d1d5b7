/*
 * Click action that calls installSelected on an UninstallApkFragment held through a weak
 * reference, so it never keeps the fragment alive.
 */
package com.caldetra.image.processing.ui.fragments;

import com.tortazo.click.invoke.UiInvoke;

import java.lang.ref.WeakReference;

public final class UninstallApkFragmentClickInstall extends UiInvoke
{
    private WeakReference <UninstallApkFragment> reference;

    public UninstallApkFragmentClickInstall(UninstallApkFragment my)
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
        UninstallApkFragment my = this.reference.get();
        // Returns false without installing once the fragment has been collected.
        if ( my == null )
        {
            return false;
        }
        my.installSelected();
        return true;
    }
}
