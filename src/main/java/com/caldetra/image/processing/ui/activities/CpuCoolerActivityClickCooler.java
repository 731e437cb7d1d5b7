/*
 * Click callback that calls CpuCoolerActivity.startCooling through a weak reference, so the
 * callback object does not keep the activity in memory.
 */
package com.caldetra.image.processing.ui.activities;

import com.tortazo.click.invoke.UiInvoke;

/**
 * to--CpuCoolerActivity 方法startCooling点击事件回调封装类
 */
public final class CpuCoolerActivityClickCooler extends UiInvoke {

	private java.lang.ref.WeakReference reference;

	public CpuCoolerActivityClickCooler(com.caldetra.image.processing.ui.activities.CpuCoolerActivity _viewModel) {
		reference = new java.lang.ref.WeakReference(_viewModel);
		setDelay(0);
		setPeriod(0);
		setTimes(1);
	}

	@Override
	public boolean otherInvoke() {
		com.caldetra.image.processing.ui.activities.CpuCoolerActivity _viewModel = (com.caldetra.image.processing.ui.activities.CpuCoolerActivity) this.reference.get();
		// A collected activity means no cooling is started and false is returned.
		if (_viewModel == null) {
			return false;
		}
		_viewModel.startCooling();
		return true;
	}
}
