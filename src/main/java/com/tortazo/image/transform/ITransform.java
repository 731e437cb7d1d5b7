package com.tortazo.image.transform;

import android.graphics.Bitmap;

/**
 * Changes a loaded bitmap before it is shown (crop, round corners, blur…).
 */
public interface ITransform {
    Bitmap transform(Bitmap bitmap);
}
