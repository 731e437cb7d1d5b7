/*
 * Click action that runs once, immediately, and calls confirm on a weakly held colour dialog.
 * Confirm delivers the picked colour to its listener.
 */
package com.caldetra.image.processing.ui.dialogs;

import com.tortazo.click.invoke.UiInvoke;

import java.lang.ref.WeakReference;

final public class SelectColorDialogClickConfirm extends UiInvoke{
	private WeakReference reference;

	public SelectColorDialogClickConfirm(SelectColorDialog dialog){
		reference=new WeakReference(dialog);
		setDelay(0);
		setPeriod(0);
		setTimes(1);
	}

	@Override
	public boolean otherInvoke(){
		SelectColorDialog dialog=(SelectColorDialog)reference.get();
		// Returns false when the dialog has already been collected, and confirm is skipped.
		if(dialog == null)return false;
		dialog.confirm();
		return true;
	}

}
