/*
 * Receives the filtered bitmap and writes it on an io thread as a JPEG in the cache directory.
 * When the write succeeds it passes the file to Result.save2Album with a FunCameraSaveListener.
 */
package com.caldetra.image.processing.ui.activities;

import android.graphics.Bitmap;

import com.tortazo.special.effects.FilterBitmapCallback;
import com.tortazo.thread.PoolManager;
import com.tortazo.utils.BitmapUtil;

import java.io.File;

class FunCameraBitmapSaver implements FilterBitmapCallback {

    final FunCameraActivity activity;

     FunCameraBitmapSaver(FunCameraActivity activity) {
         this.activity = activity;
     }

    private void saveBitmap(Bitmap bitmap, File file) {
        // Quality is 100; a failed write ends here without any callback.
        if (BitmapUtil.save(bitmap, file, Bitmap.CompressFormat.JPEG, 100)) {

            activity.result.save2Album(file, new FunCameraSaveListener(this));

        }
    }

    @Override
    public void onFilterBitmapCallback(Bitmap bitmap) {

        // The name comes from the current time in milliseconds on the calling thread, so captures
        // made in different milliseconds get separate files.
        File file = new File(activity.getCacheDir(), System.currentTimeMillis() + ".jpeg");

        PoolManager.io(() -> {
            saveBitmap(bitmap, file);
        });

    }
}
