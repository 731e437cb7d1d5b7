package com.tortazo.special.effects;

import android.graphics.Bitmap;

/**
 * Receives the frame that OpenGLView or OpenGLView1 read back after filterBitmap, on the GL thread.
 */
public interface FilterBitmapCallback {
    void onFilterBitmapCallback(Bitmap bitmap);
}
