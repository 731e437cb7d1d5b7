// Stand-in for com.atech.glcamera.interfaces.FilteredBitmapCallback of the GL filter-camera
// library (not served by any registry): receives a captured frame.
package com.atech.glcamera.interfaces;

import android.graphics.Bitmap;

public interface FilteredBitmapCallback {
    void onData(Bitmap bitmap);
}
