package com.tortazo.camera;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.List;

/**
 * A camera device: open, show its preview on a surface, zoom, switch lens, take a picture.
 */
public interface Camera {

    void destory();

    List<Size> getPictureSizes();

    void open(int id, CameraListener listener);

    void setFlashMode(int flashMode);

    void setFocusMode(int focusMode);

    void setPictureFormat(int previewFormat);

    void setPictureSize(int width, int height);

    void setPreviewSize(int width, int height);

    void setSceneMode(int sceneMode);

    void setSurface(SurfaceTexture surface);

    void setSurface(SurfaceHolder holder);

    void setSurface(Surface surface);

    void startPreview();

    void stopPreview();

    void switchCamera(CameraListener listener);

    void takePic(TakePictureListener listener, boolean play);

    /**
     * @param radio share of the camera's zoom range, 0 = no zoom, 1 = its maximum
     */
    void zoom(float radio);
}
