/*
 * A UiInvoke that finishes ImageFilterActivity, holding it weakly so the action cannot keep it
 * alive.
 */
package com.caldetra.image.processing.ui.activities;

import com.tortazo.click.invoke.UiInvoke;

import java.lang.ref.WeakReference;

public final class ImageFilterActivityClickFinish extends UiInvoke {
	private WeakReference reference;

	public ImageFilterActivityClickFinish(ImageFilterActivity activity) {
		this.reference = new WeakReference<>(activity);
		setDelay(0);
		setPeriod(0);
		setTimes(1);
	}

	@Override
	public boolean otherInvoke() {
		ImageFilterActivity activity;
		// Returns false if the activity was already collected, true once finish ran.
		if (((activity = ((ImageFilterActivity) reference.get())) == null)) {
			return false;
		}
		activity.finish();
		return true;
	}
}
