// Stand-in for com.atech.glcamera.views.CameraView of the GL filter-camera library (not served by
// any registry). A camera is a device: this plain view shows no preview; takePicture hands on one
// frame, the view's own drawing at its size, on the main thread; switchCamera turns the view to the
// other camera, which it only keeps (it starts with the back camera).
package com.atech.glcamera.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.atech.glcamera.interfaces.FilteredBitmapCallback;

public class CameraView extends FrameLayout {
    private boolean front;

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void switchCamera() {
        front = !front;
    }

    public boolean isFrontCamera() {
        return front;
    }

    public void takePicture(FilteredBitmapCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Bitmap frame = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
            draw(new Canvas(frame));
            callback.onData(frame);
        });
    }
}
