/*
 * A UiInvoke that starts saving the filtered image in ImageFilterActivity, holding the activity
 * only weakly.
 */
package com.caldetra.image.processing.ui.activities;

import com.tortazo.click.invoke.UiInvoke;

import java.lang.ref.WeakReference;

public final class ImageFilterActivityClickPicture extends UiInvoke {
	private WeakReference reference;

	public ImageFilterActivityClickPicture(ImageFilterActivity activity) {
		this.reference = new WeakReference<>(activity);
		setDelay(0);
		setPeriod(0);
		setTimes(1);
	}

	@Override
	public boolean otherInvoke() {
		ImageFilterActivity activity;
		// False means the activity is gone and nothing was saved; true means saveFilteredImage was
		// called.
		if (((activity = ((ImageFilterActivity) reference.get())) == null)) {
			return false;
		}
		activity.saveFilteredImage();
		return true;
	}
}
