/*
 * Click action that calls setWallpaper on a VideoFragment held through a weak reference, so it
 * never keeps the fragment alive.
 */
package com.caldetra.image.processing.ui.fragments;

import com.tortazo.click.invoke.UiInvoke;

import java.lang.ref.WeakReference;

public final class VideoFragmentClickWallpaper extends UiInvoke
{
    private WeakReference <VideoFragment> reference;

    public VideoFragmentClickWallpaper(VideoFragment my)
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
        VideoFragment my = this.reference.get();
        // Returns false without setting the wallpaper once the fragment has been collected.
        if ( my == null )
        {
            return false;
        }
        my.setWallpaper();
        return true;
    }
}
