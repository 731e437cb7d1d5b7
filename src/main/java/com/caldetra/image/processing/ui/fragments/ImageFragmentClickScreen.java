/*
 * Click handler holding the image fragment weakly; invoking it calls applyLockScreen and returns
 * true, or returns false without action once the fragment has been collected.
 */
package com.caldetra.image.processing.ui.fragments;

import com.tortazo.click.invoke.UiInvoke;

import java.lang.ref.WeakReference;

public final class ImageFragmentClickScreen extends UiInvoke
{
	private WeakReference reference;

	public ImageFragmentClickScreen(ImageFragment obj)
	{
		reference=new WeakReference<>(obj);
		setDelay( 0 );
		setPeriod(0);
		setTimes(1);
	}

	@Override
	public boolean otherInvoke()
	{
		ImageFragment obj = (ImageFragment) reference.get();

		if(obj == null) return false;

		obj.applyLockScreen();

		return true;
	}
}
