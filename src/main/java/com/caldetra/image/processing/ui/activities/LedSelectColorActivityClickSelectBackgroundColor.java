/*
 * A UiInvoke that opens the background color dialog of LedSelectColorActivity, referencing the
 * activity weakly.
 */
package com.caldetra.image.processing.ui.activities;

import com.tortazo.click.invoke.UiInvoke;

import java.lang.ref.WeakReference;

public final class LedSelectColorActivityClickSelectBackgroundColor extends UiInvoke {
	private WeakReference reference;

	public LedSelectColorActivityClickSelectBackgroundColor(LedSelectColorActivity activity) {
		this.reference = new WeakReference<>(activity);
		setDelay(0);
		setPeriod(0);
		setTimes(1);
	}

	@Override
	public boolean otherInvoke() {
		LedSelectColorActivity activity;
		// Returns false without doing anything once the activity has been collected, otherwise
		// shows the dialog and returns true.
		if (((activity = ((LedSelectColorActivity) reference.get())) == null)) {
			return false;
		}
		activity.showBackgroundColorDialog();
		return true;
	}
}
