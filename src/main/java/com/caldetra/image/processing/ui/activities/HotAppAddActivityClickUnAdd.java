/*
 * A UiInvoke that switches HotAppAddActivity to its first page, holding the activity weakly so it
 * can still be collected.
 */
package com.caldetra.image.processing.ui.activities;

import com.tortazo.click.invoke.UiInvoke;

import java.lang.ref.WeakReference;

public final class HotAppAddActivityClickUnAdd extends UiInvoke {
	private WeakReference reference;

	public HotAppAddActivityClickUnAdd(HotAppAddActivity activity) {
		this.reference = new WeakReference<>(activity);
		setDelay(0);
		setPeriod(0);
		setTimes(1);
	}

	@Override
	public boolean otherInvoke() {
		HotAppAddActivity activity;
		// False means the activity is gone and nothing happened; true means selectFirstPage ran.
		if (((activity = ((HotAppAddActivity) reference.get())) == null)) {
			return false;
		}
		activity.selectFirstPage();
		return true;
	}
}
