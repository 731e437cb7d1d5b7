/*
 * Base for camera frame renders. It turns the ARGB value from backgroundColor() into GL
 * clear-colour floats, sets the shared GL state and a unit-square projection on resize, and clears
 * the buffers on each render. Pause, resume and recording go to RenderDefaults, and touches are
 * ignored.
 */
package com.tortazo.special.effects.renders;

import android.content.Context;
import android.opengl.GLES20;
import android.view.MotionEvent;

import com.tortazo.special.effects.utils.MatrixState;
import com.tortazo.special.effects.camera.MediaRecord;

public abstract class AbsCameraFrameRender implements CameraFrameRender {

    private static final String TAG = "AbsRender";

    protected Context context;
    protected MediaRecord mediaRecord;
    protected MatrixState matrixState;

    protected int width;
    protected int height;
    protected float backgroundR;
    protected float backgroundG;
    protected float backgroundB;
    protected float backgroundA;

    public AbsCameraFrameRender() {
        // backgroundColor() runs during construction, so a subclass override runs before that
        // subclass's own fields are set.
        int config = backgroundColor();
        // Each channel is scaled to 0..1: 0xFF336699 gives A 1.0, R 0.2, G 0.4, B 0.6.
        this.backgroundA = ((float) ((config >> 24) & 0xFF)) / 0xFF;
        this.backgroundR = ((float) ((config >> 16) & 0xFF)) / 0xFF;
        this.backgroundG = ((float) ((config >> 8) & 0xFF)) / 0xFF;
        this.backgroundB = ((float) (config & 0xFF)) / 0xFF;
        this.matrixState = new MatrixState();
    }

    @Override
    public void onCreate(Context context) {
        this.context = context;
    }

    @Override
    public void resize(int width, int height) {
        // The clear colour and blend state are applied on every resize, so the stored background
        // takes effect only once resize has run.
        GLES20.glClearColor(backgroundR, backgroundG, backgroundB, backgroundA);
        GLES20.glEnable(GLES20.GL_DEPTH_TEST);
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        GLES20.glViewport(0, 0, width, height);
        matrixState.setProjectFrustum(0, 1, 1, 0, 1, 10);
        matrixState.setCamera(0, 0, 1.0001f, 0, 0, 0, 0, 1, 0);
        this.width = width;
        this.height = height;
    }

    @Override
    public void render(float delta) {
        // Clears depth and colour, so subclasses should call this before drawing their own frame.
        GLES20.glClear(GLES20.GL_DEPTH_BUFFER_BIT | GLES20.GL_COLOR_BUFFER_BIT);
    }

    @Override
    public void onPause() {
        RenderDefaults.onPauseRender(this);
    }

    @Override
    public void onResume() {
        RenderDefaults.onResumeRender(this);
    }

    @Override
    public int backgroundColor() {
        return RenderDefaults.defaultBackgroundColor(this);
    }

    @Override
    public void changeFps(int fps) {

    }

    @Override
    public void startRecord(String path, com.tortazo.special.effects.camera.MediaRecord.OnRecordFinishListener listener) {
        RenderDefaults.startRecordRender(this, path, listener);
    }

    @Override
    public void stopRecord() {
        RenderDefaults.stopRecordRender(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

}
