/*
 * Click action that runs once, immediately, and cancels a weakly held paint-size dialog.
 */
package com.caldetra.image.processing.ui.dialogs;

import com.tortazo.click.invoke.UiInvoke;

import java.lang.ref.WeakReference;

final public class SetPaintSizeClickCancel extends UiInvoke{
	private WeakReference reference;

	public SetPaintSizeClickCancel(SetPaintSize dialog){
		reference=new WeakReference(dialog);
		setDelay(0);
		setPeriod(0);
		setTimes(1);
	}

	@Override
	public boolean otherInvoke(){
		SetPaintSize dialog=(SetPaintSize)reference.get();
		// A collected dialog yields false and nothing runs.
		if(dialog == null)return false;
		dialog.cancel();
		return true;
	}

}
