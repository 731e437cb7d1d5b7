package com.tortazo.special.effects.camera;

import android.content.Context;
import android.opengl.EGLContext;

import java.io.IOException;

/**
 * Records the frames a render hands it (encodeFrame, on the GL thread that owns eglContext) into
 * the file at path. The video encoder behind it is a device and is not rebuilt here: a recording
 * keeps its size, path and frame count, and stop reports the path to the listener.
 */
public class MediaRecord {

    private final Context context;
    private final EGLContext eglContext;
    private String path;
    private int width;
    private int height;
    private OnRecordFinishListener listener;
    private boolean recording;
    private float speed;
    private long frames;

    public MediaRecord(Context context, EGLContext eglContext) {
        this.context = context;
        this.eglContext = eglContext;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setOnRecordFinishListener(OnRecordFinishListener listener) {
        this.listener = listener;
    }

    /**
     * @param speed playback speed of the recording, 1 is real time
     */
    public synchronized void start(float speed) throws IOException {
        if (path == null) {
            throw new IOException("no path");
        }
        this.speed = speed;
        frames = 0;
        recording = true;
    }

    /**
     * Frames arriving while nothing records are dropped.
     */
    public synchronized void encodeFrame(int textureId, long timestampNanos) {
        if (recording) {
            frames++;
        }
    }

    public synchronized void stop() {
        if (!recording) {
            return;
        }
        recording = false;
        if (listener != null) {
            listener.onRecordFinish(path);
        }
    }

    public interface OnRecordFinishListener {
        void onRecordFinish(String path);
    }
}
