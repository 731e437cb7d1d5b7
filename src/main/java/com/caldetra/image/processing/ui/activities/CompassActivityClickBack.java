/*
 * Click callback that calls CompassActivity.exit through a weak reference, so the callback object
 * does not keep the activity alive.
 */
package com.caldetra.image.processing.ui.activities;

import com.tortazo.click.invoke.UiInvoke;

/**
 * to--CompassActivity 方法exit点击事件回调封装类
 */
public final class CompassActivityClickBack extends UiInvoke {

	private java.lang.ref.WeakReference reference;

	public CompassActivityClickBack(com.caldetra.image.processing.ui.activities.CompassActivity _viewModel) {
		reference = new java.lang.ref.WeakReference(_viewModel);
		setDelay(0);
		setPeriod(0);
		setTimes(1);
	}

	@Override
	public boolean otherInvoke() {
		com.caldetra.image.processing.ui.activities.CompassActivity _viewModel = (com.caldetra.image.processing.ui.activities.CompassActivity) this.reference.get();
		// The activity has already been garbage-collected, so nothing runs and false is returned.
		if (_viewModel == null) {
			return false;
		}
		_viewModel.exit();
		return true;
	}
}
