/*
 * Click action that runs once, immediately, and cancels a weakly held uninstall dialog. It returns
 * false if the dialog is gone.
 */
package com.caldetra.image.processing.ui.dialogs;

import com.tortazo.click.invoke.UiInvoke;

import java.lang.ref.WeakReference;

final public class UninstallApkDialogClickCancel extends UiInvoke{
	private WeakReference reference;

	public UninstallApkDialogClickCancel(UninstallApkDialog dialog){
		reference=new WeakReference(dialog);
		setDelay(0);
		setPeriod(0);
		setTimes(1);
	}

	@Override
	public boolean otherInvoke(){
		UninstallApkDialog dialog=(UninstallApkDialog)reference.get();
		// A collected dialog yields false and cancel is skipped.
		if(dialog == null)return false;
		dialog.cancel();
		return true;
	}

}
