/*
 * Opens a camera and streams its preview into an OES texture through a SurfaceTexture. Each frame,
 * render() pulls in the newest camera image, passes it through frameRender into an offscreen
 * texture, draws that texture with ImageRender and hands it to MediaRecord for encoding. onCreate
 * must run with a current EGL context, and before resize and render, because the camera, texture
 * and recorder are created there.
 */
package com.tortazo.special.effects.renders;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;

import com.tortazo.camera.Camera;
import com.tortazo.camera.CameraImpl;
import com.tortazo.camera.CameraListener;
import com.tortazo.special.effects.camera.ImageRender;
import com.tortazo.special.effects.camera.MediaRecord;
import com.tortazo.special.effects.draw.OESTexture;

import java.io.IOException;

public class BaseCameraRender extends AbsRender {

    private Camera camera;
    private OESTexture texture;
    private SurfaceTexture surfaceTexture;
    private MediaRecord record;

    private CameraFrameRender frameRender;
    private ImageRender render = new ImageRender();

    public BaseCameraRender(CameraFrameRender frameRender) {
        this.frameRender = frameRender;
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        camera = new CameraImpl(context);
        texture = new OESTexture();
        // The SurfaceTexture writes camera frames into the OES texture's id, which is the texture
        // frameRender later reads.
        surfaceTexture = new SurfaceTexture(texture.getTextureId());
        surfaceTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
            @Override
            public void onFrameAvailable(SurfaceTexture surfaceTexture) {

            }
        });
        // Shares the current EGL context with the recorder, so this must run on the thread where
        // that context is current.
        record = new MediaRecord(context, EGL14.eglGetCurrentContext());
        // Preview starts only inside onSuccess, once the camera has opened; onFailure does
        // nothing.
        camera.open(1, new CameraListener() {
            @Override
            public void onSuccess(Camera camera) {
                camera.setSurface(surfaceTexture);
                camera.startPreview();
            }

            @Override
            public void onFailure() {

            }
        });
        frameRender.onCreate(context);
        render.onCreate(context);
    }

    @Override
    public void onPause() {
        super.onPause();
        camera.stopPreview();
    }

    @Override
    public void onResume() {
        super.onResume();
        camera.startPreview();
    }

    @Override
    public void onDestroy() {
        camera.destory();
        surfaceTexture.release();
        texture.destroy();
        frameRender.onDestroy();
    }

    @Override
    public void render(float delta) {
        super.render(delta);
        // Latches the newest camera image into the OES texture; it must come before frameRender
        // reads that texture.
        surfaceTexture.updateTexImage();
        frameRender.render(texture);
        // The same offscreen texture goes to both the screen and the encoder, so the recording
        // matches what is shown.
        render.render(frameRender.getTextureId());
        // 画面录制
        record.encodeFrame(frameRender.getTextureId(), System.nanoTime());
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
        // The recording size follows the surface size on every resize.
        record.setWidth(width);
        record.setHeight(height);
        frameRender.resize(width, height);
        render.resize(width, height);
    }

    @Override
    public void startRecord(String path, MediaRecord.OnRecordFinishListener listener) {
        record.setPath(path);
        // The wrapper checks for null, so callers may pass no listener.
        record.setOnRecordFinishListener(new MediaRecord.OnRecordFinishListener() {
            @Override
            public void onRecordFinish(String path) {
                if (listener != null) listener.onRecordFinish(path);
            }
        });
        // An IOException from start is only printed, and startRecord still returns normally.
        try {
            record.start(1);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopRecord() {
        record.stop();
    }

}
