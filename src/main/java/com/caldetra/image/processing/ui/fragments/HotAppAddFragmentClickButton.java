/*
 * Click handler holding the fragment only weakly; invoking it calls removeSelected and returns
 * true, or returns false without action once the fragment has been collected.
 */
package com.caldetra.image.processing.ui.fragments;

import com.tortazo.click.invoke.UiInvoke;

import java.lang.ref.WeakReference;

public final class HotAppAddFragmentClickButton extends UiInvoke
{
	private WeakReference reference;

	public HotAppAddFragmentClickButton(HotAppAddFragment obj)
	{
		reference=new WeakReference<>(obj);
		setDelay( 0 );
		setPeriod(0);
		setTimes(1);
	}

	@Override
	public boolean otherInvoke()
	{
		HotAppAddFragment obj = (HotAppAddFragment) reference.get();

		if(obj == null) return false;

		obj.removeSelected();

		return true;
	}
}
