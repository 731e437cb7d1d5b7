/*
 * Click callback that calls CpuCoolerActivity.exit through a weak reference, so the callback
 * object does not keep the activity alive.
 */
package com.caldetra.image.processing.ui.activities;

import com.tortazo.click.invoke.UiInvoke;

/**
 * to--CpuCoolerActivity 方法exit点击事件回调封装类
 */
public final class CpuCoolerActivityClickBack extends UiInvoke {

	private java.lang.ref.WeakReference reference;

	public CpuCoolerActivityClickBack(com.caldetra.image.processing.ui.activities.CpuCoolerActivity _viewModel) {
		reference = new java.lang.ref.WeakReference(_viewModel);
		setDelay(0);
		setPeriod(0);
		setTimes(1);
	}

	@Override
	public boolean otherInvoke() {
		com.caldetra.image.processing.ui.activities.CpuCoolerActivity _viewModel = (com.caldetra.image.processing.ui.activities.CpuCoolerActivity) this.reference.get();
		// Returns false without acting when the activity has already been collected.
		if (_viewModel == null) {
			return false;
		}
		_viewModel.exit();
		return true;
	}
}
