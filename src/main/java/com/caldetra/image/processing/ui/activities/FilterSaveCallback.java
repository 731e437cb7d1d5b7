/*
 * Receives the bitmap rendered by the filter view. On an IO thread it rotates the bitmap 180
 * degrees, writes it as a quality-100 JPEG to pic.jpeg in the cache directory, and passes that
 * file to the activity's Result for saving to the album, with AlbumSaveCallback reporting back.
 */
package com.caldetra.image.processing.ui.activities;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.tortazo.special.effects.FilterBitmapCallback;
import com.tortazo.thread.PoolManager;
import com.tortazo.utils.BitmapUtil;

import java.io.File;

class FilterSaveCallback implements FilterBitmapCallback {
	final ImageFilterActivity activity;

	FilterSaveCallback(ImageFilterActivity activity) {
		this.activity = activity;
	}

	private void saveFilteredBitmap(Bitmap bitmap) {
		File dest = new File(activity.getCacheDir(), "pic.jpeg");
		Matrix matrix = new Matrix();
		matrix.postRotate(180);
		bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		// Every save reuses the same cache file; if writing it fails, only the loading dialog is
		// closed and no toast is shown.
		if (BitmapUtil.save(bitmap, dest, Bitmap.CompressFormat.JPEG, 100))
			activity.result.save2Album(dest, new AlbumSaveCallback(this));
		else
			PoolManager.runUiThread(() -> dismissLoading());
	}

	private void dismissLoading() {
		activity.loadingDialog.dismiss();
	}

	@Override
	public void onFilterBitmapCallback(Bitmap bitmap) {
		PoolManager.io(() -> saveFilteredBitmap(bitmap));
	}
}
