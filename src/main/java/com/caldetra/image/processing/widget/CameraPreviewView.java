/*
 * Shows a camera preview on this SurfaceView's surface. A new CameraImpl is created each time the
 * view is attached to a window. When the surface is created, the callback opens that camera, gives
 * it the surface holder and starts the preview. Surface destruction and window detachment both
 * call destory on it. The camera field is set only in onAttachedToWindow, so the surface callbacks
 * and setZoom depend on attachment having already happened.
 */
package com.caldetra.image.processing.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.NonNull;

import com.tortazo.camera.Camera;
import com.tortazo.camera.CameraImpl;
import com.tortazo.camera.CameraListener;

public class CameraPreviewView extends SurfaceView {

    /**
     * Null until onAttachedToWindow runs, and replaced by a new CameraImpl on every attach.
     */
    private Camera camera;
    private CameraStateListener listener;

    public CameraPreviewView(Context context) {
        super(context);
        initCallback();
    }

    /**
     * All four constructors call this, so the callback is registered however the view is built or
     * inflated.
     */
    private void initCallback(){
        getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(@NonNull SurfaceHolder holder) {
                camera.open(1, new CameraListener() {
                    @Override
                    public void onSuccess(Camera camera) {

                    }

                    @Override
                    public void onFailure() {

                    }
                });
                // The surface is set and the preview started right after open is called, without
                // waiting for the open listener's onSuccess.
                camera.setSurface(holder);
                camera.startPreview();
            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                camera.destory();
            }
        });
    }

    public void setCameraListener(CameraStateListener listener) {
        this.listener = listener;
    }

    /**
     * Passes the value straight to the camera, so calling this before the view is attached meets a
     * null camera.
     */
    public void setZoom(float zoom){
        this.camera.zoom(zoom);
    }

    public CameraPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCallback();
    }

    public CameraPreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCallback();
    }

    public CameraPreviewView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initCallback();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        camera = new CameraImpl(getContext());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        camera.destory();
    }

    public interface CameraStateListener {
        void onSuccess();
        void onFailure();
    }
}
