/*
 * Receives the filtered bitmap from the camera view and writes it on an io thread as a JPEG in the
 * cache directory. On success it hands the file to Result.save2Album with a FilterSaveListener; on
 * failure it only dismisses the loading dialog.
 */
package com.caldetra.image.processing.ui.activities;

import android.graphics.Bitmap;

import com.tortazo.special.effects.FilterBitmapCallback;
import com.tortazo.thread.PoolManager;
import com.tortazo.utils.BitmapUtil;

import java.io.File;

 class FilterBitmapSaver implements FilterBitmapCallback {

    final FilterActivity activity;

     FilterBitmapSaver(FilterActivity activity) {
         this.activity = activity;
     }

    private void dismissLoading() {
        activity.loadingDialog.dismiss();
    }

    private void saveBitmap(Bitmap bitmap) {
        // The fixed name means each save overwrites the previous cached copy before that copy goes
        // to the album.
        File file = new File(activity.getCacheDir(), "pic.jpeg");
        // Quality is 100, the JPEG maximum.
        if (BitmapUtil.save(bitmap, file, Bitmap.CompressFormat.JPEG, 100)) {


            activity.result.save2Album(file, new FilterSaveListener(this));

        } else {
            // No listener runs after a failed write, so the loading dialog is dismissed here on
            // the UI thread.
            PoolManager.runUiThread(() -> dismissLoading());
        }
    }

    @Override
    public void onFilterBitmapCallback(Bitmap bitmap) {
        PoolManager.io(() -> {
            saveBitmap(bitmap);
        });
    }
}
