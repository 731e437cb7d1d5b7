/*
 * Ends PictureFrameShow's album save: both outcomes show a toast through the application context
 * and dismiss the activity's shared loading dialog, which saveImage opened.
 */
package com.caldetra.image.processing.ui.activities;

import android.widget.Toast;

import com.tortazo.result.SaveAlbumListener;

class SaveAlbumCallback implements SaveAlbumListener {
    final PictureFrameShow activity;

    SaveAlbumCallback(PictureFrameShow activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
        Toast.makeText(activity.getApplicationContext(), "保存图片失败", Toast.LENGTH_SHORT).show();
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onSuccess() {
        Toast.makeText(activity.getApplicationContext(), "保存图片成功", Toast.LENGTH_SHORT).show();
        activity.loadingDialog.dismiss();
    }
}
