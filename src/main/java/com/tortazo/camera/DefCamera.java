/*
 * A Camera implementation that only logs: each method writes its own name at error level under the
 * DefCamera tag and returns. Callers get no preview, no pictures and no listener callbacks, and
 * getPictureSizes returns null.
 */
package com.tortazo.camera;

import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.List;

public class DefCamera implements Camera {

  private static final String TAG = "DefCamera";
  @Override
  public void destory() {
    Log.e(TAG, "destory");
  }

  @Override
  public List<Size> getPictureSizes() {
    Log.e(TAG, "getPictureSizes");
    // Returns null rather than an empty list, so callers that iterate the result must check for it
    // first.
    return null;
  }

  @Override
  public void open(int id, CameraListener listener) {
    Log.e(TAG, "open");
  }

  @Override
  public void setFlashMode(int flashMode) {
    Log.e(TAG, "setFlashMode");
  }

  @Override
  public void setFocusMode(int focusMode) {
    Log.e(TAG, "setFocusMode");
  }

  @Override
  public void setPictureFormat(int previewFormat) {
    Log.e(TAG, "setPictureFormat");
  }

  @Override
  public void setPictureSize(int width, int height) {
    Log.e(TAG, "setPictureSize");
  }

  @Override
  public void setPreviewSize(int width, int height) {
    Log.e(TAG, "setPreviewSize");
  }

  @Override
  public void setSceneMode(int sceneMode) {
    Log.e(TAG, "setSceneMode");
  }

  @Override
  public void setSurface(SurfaceTexture surface) {
    Log.e(TAG, "setSurface");
  }

  @Override
  public void setSurface(SurfaceHolder holder) {
    Log.e(TAG, "setSurface");
  }

  @Override
  public void setSurface(Surface surface) {
    Log.e(TAG, "setSurface");
  }

  @Override
  public void startPreview() {
    Log.e(TAG, "startPreview");
  }

  @Override
  public void stopPreview() {
    Log.e(TAG, "stopPreview");
  }

  @Override
  public void switchCamera(CameraListener listener) {
    Log.e(TAG, "switchCamera");
  }

  @Override
  public void takePic(TakePictureListener listener, boolean play) {
    Log.e(TAG, "takePic");
  }

  @Override
  public void zoom(float radio) {
    Log.e(TAG, "zoom");
  }
}
