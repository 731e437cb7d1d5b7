/*
 * Click action that keeps its FunCameraActivity only through a weak reference and, when invoked,
 * calls switchCamera on it, returning false once the activity has been garbage collected.
 */
package com.caldetra.image.processing.ui.activities;

import com.tortazo.click.invoke.UiInvoke;

public final class FunCameraActivityClickSwitchCamera extends UiInvoke {

	private java.lang.ref.WeakReference reference;

	public FunCameraActivityClickSwitchCamera(FunCameraActivity object) {
		this.reference = new java.lang.ref.WeakReference(object);

		setDelay(0);
		setPeriod(0);
		setTimes(1);
	}

	@Override
	public 	boolean otherInvoke() {
		FunCameraActivity object = (FunCameraActivity) reference.get();

		if (object == null) {
			return false;
		}

		object.switchCamera();
		return true;
	}

}
