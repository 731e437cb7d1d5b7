/*
 * Click callback that calls DoodleActivity.finish through a weak reference, so the callback object
 * does not keep the activity alive.
 */
package com.caldetra.image.processing.ui.activities;

import com.tortazo.click.invoke.UiInvoke;

/**
 * to--DoodleActivity 方法finish点击事件回调封装类
 */
public final class DoodleActivityClickFinish extends UiInvoke {

	private java.lang.ref.WeakReference reference;

	public DoodleActivityClickFinish(com.caldetra.image.processing.ui.activities.DoodleActivity _viewModel) {
		reference = new java.lang.ref.WeakReference(_viewModel);
		setDelay(0);
		setPeriod(0);
		setTimes(1);
	}

	@Override
	public boolean otherInvoke() {
		com.caldetra.image.processing.ui.activities.DoodleActivity _viewModel = (com.caldetra.image.processing.ui.activities.DoodleActivity) this.reference.get();
		// If the activity has already been collected, nothing is finished and false is returned.
		if (_viewModel == null) {
			return false;
		}
		_viewModel.finish();
		return true;
	}
}
