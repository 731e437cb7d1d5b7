/*
 * A SurfaceView that runs a Camera from its own lifecycle. Attaching to a window creates a
 * CameraImpl. When the surface is created, the callback opens camera id 1, hands it the holder and
 * starts the preview. Destroying the surface stops the preview, and detaching destroys the camera.
 * All four constructors register the same callback, so the camera field must already be set by
 * onAttachedToWindow when the surface callbacks run.
 */
package com.tortazo.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.NonNull;

public class CameraView extends SurfaceView {

  /**
   * Null until the view is attached, and replaced on every attach; the surface callbacks and
   * switchCamera use it without a null check.
   */
  private Camera camera;

  public CameraView(Context context) {
    super(context);
    // The camera is opened, given the holder, then started, with null as the open listener;
    // surfaceChanged ignores size and format changes, so they never reach the camera.
    getHolder().addCallback(new SurfaceHolder.Callback() {
      @Override
      public void surfaceCreated(@NonNull SurfaceHolder holder) {
        camera.open(1, null);
        camera.setSurface(holder);
        camera.startPreview();
      }

      @Override
      public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {

      }

      @Override
      public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        camera.stopPreview();
      }
    });
    getHolder().setType(SurfaceHolder.SURFACE_TYPE_NORMAL | SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
  }

  /**
   * Same callback as the one-argument constructor; any change to it has to be copied into all four
   * constructors.
   */
  public CameraView(Context context, AttributeSet attrs) {
    super(context, attrs);

    getHolder().addCallback(new SurfaceHolder.Callback() {
      @Override
      public void surfaceCreated(@NonNull SurfaceHolder holder) {
        camera.open(1, null);
        camera.setSurface(holder);
        camera.startPreview();
      }

      @Override
      public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {

      }

      @Override
      public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        camera.stopPreview();
      }
    });
    getHolder().setType(SurfaceHolder.SURFACE_TYPE_NORMAL | SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

  }

  public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    getHolder().addCallback(new SurfaceHolder.Callback() {
      @Override
      public void surfaceCreated(@NonNull SurfaceHolder holder) {
        camera.open(1, null);
        camera.setSurface(holder);
        camera.startPreview();
      }

      @Override
      public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {

      }

      @Override
      public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        camera.stopPreview();
      }
    });
    getHolder().setType(SurfaceHolder.SURFACE_TYPE_NORMAL | SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

  }

  public CameraView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);

    getHolder().addCallback(new SurfaceHolder.Callback() {
      @Override
      public void surfaceCreated(@NonNull SurfaceHolder holder) {
        camera.open(1, null);
        camera.setSurface(holder);
        camera.startPreview();
      }

      @Override
      public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {

      }

      @Override
      public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        camera.stopPreview();
      }
    });
    getHolder().setType(SurfaceHolder.SURFACE_TYPE_NORMAL | SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // A fresh instance is created on every attach, so a view that is removed and added again gets
    // a new camera after the old one was destroyed on detach.
    camera = new CameraImpl(getContext());
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Destroys the instance but keeps the reference, which the next attach overwrites.
    camera.destory();
  }

  /**
   * Throws if called before the view is attached, because camera is still null; no listener is
   * passed, so the result of the switch is not reported.
   */
  public void switchCamera() {
    camera.switchCamera(null);
  }
}
