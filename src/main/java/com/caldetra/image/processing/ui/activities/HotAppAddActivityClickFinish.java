/*
 * A UiInvoke that finishes HotAppAddActivity, holding the activity only weakly so a pending action
 * does not keep it alive.
 */
package com.caldetra.image.processing.ui.activities;

import com.tortazo.click.invoke.UiInvoke;

import java.lang.ref.WeakReference;

public final class HotAppAddActivityClickFinish extends UiInvoke {
	private WeakReference reference;

	public HotAppAddActivityClickFinish(HotAppAddActivity activity) {
		this.reference = new WeakReference<>(activity);
		setDelay(0);
		setPeriod(0);
		setTimes(1);
	}

	@Override
	public boolean otherInvoke() {
		HotAppAddActivity activity;
		// Returns false when the activity has already been collected, true after finishing it.
		if (((activity = ((HotAppAddActivity) reference.get())) == null)) {
			return false;
		}
		activity.finish();
		return true;
	}
}
