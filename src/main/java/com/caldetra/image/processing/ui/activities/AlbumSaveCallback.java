/*
 * Reports how saving the filtered image to the album ended: each outcome closes the activity's
 * loading dialog and shows a short failure or success toast.
 */
package com.caldetra.image.processing.ui.activities;

import android.widget.Toast;

import com.tortazo.result.SaveAlbumListener;
import com.tortazo.thread.PoolManager;

class AlbumSaveCallback implements SaveAlbumListener {
	final FilterSaveCallback filterCallback;

	AlbumSaveCallback(FilterSaveCallback filterCallback) {
		this.filterCallback = filterCallback;
	}

	private void showSaveError() {
		filterCallback.activity.loadingDialog.dismiss();
		Toast.makeText(filterCallback.activity, "保存失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onError() {
		// Dialog and toast work is posted with runUiThread so it runs on the UI thread whichever
		// thread reports the outcome; onSuccess does the same.
		PoolManager.runUiThread(() -> showSaveError());
	}

	private void showSaveSuccess() {
		filterCallback.activity.loadingDialog.dismiss();
		Toast.makeText(filterCallback.activity, "保存成功", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess() {
		PoolManager.runUiThread(() -> showSaveSuccess());
	}
}
