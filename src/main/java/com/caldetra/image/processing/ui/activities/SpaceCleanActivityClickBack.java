/*
 * Closes a SpaceCleanActivity once, with no delay, through the UiInvoke scheduler; a weak
 * reference keeps the pending task from holding the activity, and a cleared reference makes
 * otherInvoke return false.
 */
package com.caldetra.image.processing.ui.activities;

import com.tortazo.click.invoke.UiInvoke;

import java.lang.ref.WeakReference;

public final class  SpaceCleanActivityClickBack extends UiInvoke {

	private WeakReference reference;
	
	public SpaceCleanActivityClickBack(SpaceCleanActivity activity){
		reference = new WeakReference(activity);
		setDelay(0);
		setPeriod(0);
		setTimes(1);
	}
	
	@Override 
	public boolean otherInvoke() {
		SpaceCleanActivity activity = (SpaceCleanActivity) reference.get();
		if (activity == null) {
			return false;
		} else {
			activity.closeActivity();
			return true;
		}
	}

}
