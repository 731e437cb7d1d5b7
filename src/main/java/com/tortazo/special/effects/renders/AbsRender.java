/*
 * Base for screen renders. The constructor turns the ARGB value from backgroundColor() into the GL
 * clear-colour floats. resize() sets depth test, alpha blending, the viewport and a frustum that
 * maps 0..1 coordinates onto the viewport, and render() clears both buffers. Pause, resume,
 * default colour and recording go to RenderDefaults, touches are not consumed, and the filter
 * methods add nothing and return null.
 */
package com.tortazo.special.effects.renders;

import android.content.Context;
import android.opengl.GLES20;
import android.view.MotionEvent;

import com.tortazo.special.effects.renders.filter.FilterRender;
import com.tortazo.special.effects.utils.MatrixState;
import com.tortazo.special.effects.camera.MediaRecord;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsRender implements Render {

    private static final String TAG = "AbsRender";

    protected Context context;
    protected MediaRecord mediaRecord;
    protected MatrixState matrixState;

    private List<FilterRender> renders = new ArrayList<>();

    protected int width;
    protected int height;
    protected float backgroundR;
    protected float backgroundG;
    protected float backgroundB;
    protected float backgroundA;

    public AbsRender() {
        // Called from the constructor, so an override runs before the subclass's fields are
        // initialized and must not depend on them.
        int config = backgroundColor();
        // Shift and mask pull out each byte and divide it by 255: alpha 0x80 becomes about 0.502.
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
        GLES20.glClearColor(backgroundR, backgroundG, backgroundB, backgroundA);
        GLES20.glEnable(GLES20.GL_DEPTH_TEST);
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        GLES20.glViewport(0, 0, width, height);
        // Left 0, right 1, bottom 1, top 0 with near 1 and the camera at z 1.0001 make quads at z
        // 0 span the viewport from 0 to 1, with y pointing down.
        matrixState.setProjectFrustum(0, 1, 1, 0, 1, 10);
        matrixState.setCamera(0, 0, 1.0001f, 0, 0, 0, 0, 1, 0);
        this.width = width;
        this.height = height;
    }

    @Override
    public void render(float delta) {
        // Subclasses call this first so each frame starts from the background colour with a
        // cleared depth buffer.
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

    @Override
    public Render addFilterRender(FilterRender filterRender) {
        return null;
    }

    @Override
    public Render removeFilterRender(FilterRender filterRender) {
        return null;
    }

}
