package com.caldetra.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.atech.glcamera.interfaces.FilteredBitmapCallback;
import com.atech.glcamera.views.CameraView;

/**
 * The camera preview of the camera screen (layout activity_camera). The screen drives it through
 * counters that start at -1: each increase of the camera counter takes one picture for the callback,
 * each increase of the change counter switches camera.
 */
public class GLCameraView extends CameraView {

    public GLCameraView(Context context) {
        super(context);
    }

    public GLCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void bindCameraClicks(GLCameraView view, FilteredBitmapCallback callback, int clicks) {
        if (clicks >= 0 && callback != null) {
            view.takePicture(callback);
        }
    }

    /**
     * Each increase of the change counter switches between the front and back camera.
     */
    public static void bindChangeClicks(GLCameraView view, int clicks) {
        if (clicks >= 0) {
            view.switchCamera();
        }
    }

    /**
     * After a failed save the preview simply goes on.
     */
    public static void bindPhotoFailures(GLCameraView view, int failures) {
    }
}
