/*
 * Click handler holding the install list fragment weakly; invoking it runs uninstallSelected and
 * returns true, or returns false without action once the fragment has been collected.
 */
package com.caldetra.image.processing.ui.fragments;

import com.tortazo.click.invoke.UiInvoke;

import java.lang.ref.WeakReference;

public final class InstallApkFragmentClickUninstall extends UiInvoke
{
	private WeakReference reference;

	public InstallApkFragmentClickUninstall(InstallApkFragment obj)
	{
		reference=new WeakReference<>(obj);
		setDelay( 0 );
		setPeriod(0);
		setTimes(1);
	}

	@Override
	public boolean otherInvoke()
	{
		InstallApkFragment obj = (InstallApkFragment) reference.get();

		if(obj == null) return false;

		obj.uninstallSelected();

		return true;
	}
}
