/*
 * Click action that holds HotAppActivity only weakly and calls openWeixin when invoked, returning
 * false without acting once the activity has been collected.
 */
package com.caldetra.image.processing.ui.activities;

import com.tortazo.click.invoke.UiInvoke;

public final class HotAppActivityClickWeixin extends UiInvoke {

	private java.lang.ref.WeakReference reference;

	public HotAppActivityClickWeixin(HotAppActivity object) {
		this.reference = new java.lang.ref.WeakReference(object);

		setDelay(0);
		setPeriod(0);
		setTimes(1);
	}

	@Override
	public 	boolean otherInvoke() {
		HotAppActivity object = (HotAppActivity) reference.get();

		if (object == null) {
			return false;
		}

		object.openWeixin();
		return true;
	}

}
