package com.tortazo.image;

import android.graphics.Bitmap;

public class ImageUtil {

    /**
     * 把图片缩放到 width x height（先高后宽）
     */
    public static Bitmap zoom(int height, int width, Bitmap bitmap) {
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
