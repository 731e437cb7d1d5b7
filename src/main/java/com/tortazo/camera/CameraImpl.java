package com.tortazo.camera;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Camera on android.hardware.Camera. Ids follow that API (0 back, 1 front); the surface given last
 * is kept, so a switched lens previews on it too. Settings nothing here uses stay DefCamera's.
 */
@SuppressWarnings("deprecation")
public class CameraImpl extends DefCamera {

    private static final String TAG = "CameraImpl";
    private final Context context;
    private android.hardware.Camera camera;
    private int id;
    private SurfaceTexture surfaceTexture;
    private SurfaceHolder holder;

    public CameraImpl(Context context) {
        this.context = context;
    }

    @Override
    public void open(int id, CameraListener listener) {
        destory();
        this.id = id;
        try {
            camera = android.hardware.Camera.open(id);
        } catch (RuntimeException e) {
            Log.e(TAG, "open " + id, e);
            camera = null;
            if (listener != null) {
                listener.onFailure();
            }
            return;
        }
        CameraHooks.onCameraAttached(this);
        applySurface();
        if (listener != null) {
            listener.onSuccess(this);
        }
    }

    @Override
    public void switchCamera(CameraListener listener) {
        open(id == 0 ? 1 : 0, listener);
        startPreview();
    }

    @Override
    public void destory() {
        if (camera == null) {
            return;
        }
        camera.stopPreview();
        camera.release();
        camera = null;
        CameraHooks.onCameraDetached(this);
    }

    @Override
    public void setSurface(SurfaceTexture surface) {
        surfaceTexture = surface;
        holder = null;
        applySurface();
    }

    @Override
    public void setSurface(SurfaceHolder holder) {
        this.holder = holder;
        surfaceTexture = null;
        applySurface();
    }

    /**
     * android.hardware.Camera previews only into a SurfaceTexture or a SurfaceHolder.
     */
    @Override
    public void setSurface(Surface surface) {
        Log.e(TAG, "setSurface(Surface) unsupported");
    }

    private void applySurface() {
        if (camera == null) {
            return;
        }
        try {
            if (surfaceTexture != null) {
                camera.setPreviewTexture(surfaceTexture);
            } else if (holder != null) {
                camera.setPreviewDisplay(holder);
            }
        } catch (IOException e) {
            Log.e(TAG, "setSurface", e);
        }
    }

    @Override
    public void startPreview() {
        if (camera != null) {
            camera.startPreview();
        }
    }

    @Override
    public void stopPreview() {
        if (camera != null) {
            camera.stopPreview();
        }
    }

    @Override
    public void zoom(float radio) {
        if (camera == null) {
            return;
        }
        android.hardware.Camera.Parameters parameters = camera.getParameters();
        if (!parameters.isZoomSupported()) {
            return;
        }
        int max = parameters.getMaxZoom();
        parameters.setZoom(Math.max(0, Math.min(max, Math.round(radio * max))));
        camera.setParameters(parameters);
    }
}
