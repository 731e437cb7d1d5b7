/*
 * Base filter that draws straight into whatever framebuffer is already bound. It keeps the
 * context, surface size, background color and a MatrixState for subclasses. The constructor
 * unpacks the packed background color into four 0..1 floats, and resize applies them together with
 * the depth test, alpha blending, viewport and projection. The lifecycle and touch hooks do
 * nothing, and render returns null unless a subclass overrides it.
 */
package com.tortazo.special.effects.renders.filter;

import android.content.Context;
import android.opengl.GLES20;

import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.utils.MatrixState;

public class AbsFilter implements FilterRender {
    protected Context context;
    protected int width;
    protected int height;

    protected float backgroundR;
    protected float backgroundG;
    protected float backgroundB;
    protected float backgroundA;
    protected MatrixState matrixState;

    /**
     * backgroundColor() runs during superclass construction, so an override executes before
     * subclass fields are initialized and must not depend on them. Each channel is shifted down
     * and masked to 0..255, then divided by 255. For example, 0x80FF0000 gives A 128/255≈0.502, R
     * 1.0, G 0 and B 0.
     */
    public AbsFilter() {
        int backgroundColor = backgroundColor();
        this.backgroundA = ((backgroundColor >> 24) & 0xff) / 255.0f;
        this.backgroundR = ((backgroundColor >> 16) & 0xff) / 255.0f;
        this.backgroundG = ((backgroundColor >> 8) & 0xff) / 255.0f;
        this.backgroundB = (backgroundColor & 0xff) / 255.0f;
        this.matrixState = new MatrixState();
    }

    /**
     * 背景颜色 0xaarrggbb
     */
    @Override
    public int backgroundColor() {
        return FilterRenderHelper.getInvalidId(this);
    }

    @Override
    public void onCreate(Context context) {
        this.context = context;
    }

    @Override
    public void onResume() {

    }

    @Override
    public void resize(int width, int height) {
        GLES20.glClearColor(this.backgroundR, this.backgroundG, this.backgroundB, this.backgroundA);
        GLES20.glEnable(GLES20.GL_DEPTH_TEST);
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        GLES20.glViewport(0, 0, width, height);
        // The third and fourth frustum arguments here are 1, 0, whereas the frame filters pass 0,
        // 1.
        this.matrixState.setProjectFrustum(0, 1, 1, 0, 1, 10);
        this.matrixState.setCamera(0, 0, 1.0001f, 0, 0, 0, 0, 1.0f, 0.0f);
        this.width = width;
        this.height = height;
    }

    @Override
    public IDraw render(float time, IDraw draw) {
        return null;
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public boolean onTouchEvent(Event event) {
        return false;
    }
}
