/*
 * Click handler holding My weakly; invoking it calls openAgreement and returns true, or returns
 * false if the fragment has been collected.
 */
package com.caldetra.image.processing.ui.fragments;

import com.tortazo.click.invoke.UiInvoke;

import java.lang.ref.WeakReference;

public final class MyClickAgreement extends UiInvoke
{
	private WeakReference reference;

	public MyClickAgreement(My obj)
	{
		reference=new WeakReference<>(obj);
		setDelay( 0 );
		setPeriod(0);
		setTimes(1);
	}

	@Override
	public boolean otherInvoke()
	{
		My obj = (My) reference.get();

		if(obj == null) return false;

		obj.openAgreement();

		return true;
	}
}
