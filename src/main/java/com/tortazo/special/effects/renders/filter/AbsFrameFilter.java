/*
 * Base for filters that draw into an offscreen texture instead of the screen. resize (re)creates
 * one framebuffer whose color attachment is a texture sized to the surface. The final render binds
 * that framebuffer, lets the subclass's draw fill it, restores the default framebuffer and returns
 * the texture as the output IDraw for the next stage. onDestroy frees the framebuffer and texture
 * through destroyFrameBuffers.
 */
package com.tortazo.special.effects.renders.filter;

import android.content.Context;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.draw.Texture;
import com.tortazo.special.effects.utils.MatrixState;

public abstract class AbsFrameFilter implements FilterRender {
    protected Context context;
    protected int width;
    protected int height;

    protected float backgroundR;
    protected float backgroundG;
    protected float backgroundB;
    protected float backgroundA;
    protected MatrixState matrixState;

    /**
     * Holds one framebuffer name. It is null before resize and after destroyFrameBuffers, and
     * render uses that null to detect that no target exists yet.
     */
    protected int[] mFrameBuffers;
    private Texture texture;

    public AbsFrameFilter() {
        int backgroundColor = backgroundColor();
        this.backgroundA = ((backgroundColor >> 24) & 0xff) / 255.0f;
        this.backgroundR = ((backgroundColor >> 16) & 0xff) / 255.0f;
        this.backgroundG = ((backgroundColor >> 8) & 0xff) / 255.0f;
        this.backgroundB = (backgroundColor & 0xff) / 255.0f;
        this.matrixState = new MatrixState();

    }

    @Override
    public int backgroundColor() {
        return FilterRenderHelper.getInvalidId(this);
    }

    /**
     * Releases the color texture first and then the framebuffer. Both steps check for null, so
     * calling this twice, or before any resize, does nothing.
     */
    public void destroyFrameBuffers() {
        if (this.texture != null) {
            this.texture.destroy();
        }
        this.texture = null;
        if (this.mFrameBuffers != null) {
            GLES20.glDeleteFramebuffers(1, this.mFrameBuffers, 0);
            this.mFrameBuffers = null;
        }
    }

    @Override
    public void onCreate(Context context) {
        this.context = context;
    }

    @Override
    public void onResume() {

    }

    /**
     * render is final, so subclasses implement only draw. Before the first resize it returns null
     * rather than drawing.
     */
    @Override
    public final IDraw render(float time, IDraw draw) {
        if (this.mFrameBuffers == null) {
            return null;
        }
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.mFrameBuffers[0]);
        draw(time, draw);
        // Clears the external OES texture binding and returns to framebuffer 0, so drawing done
        // after this filter goes to the default target. The flush then submits the commands before
        // the texture is handed on.
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glFlush();
        return this.texture;
    }

    protected abstract void draw(float time, IDraw draw);

    /**
     * resize reallocates on every call. Any earlier framebuffer and texture are freed, then a
     * width×height RGBA texture with no initial pixel data is attached as color attachment 0. The
     * viewport is not set here, and the method returns with this framebuffer still bound.
     */
    @Override
    public void resize(int width, int height) {
        GLES20.glClearColor(this.backgroundR, this.backgroundG, this.backgroundB, this.backgroundA);
        GLES20.glEnable(GLES20.GL_DEPTH_TEST);
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        this.matrixState.setProjectFrustum(0, 1, 0, 1, 1, 10);
        this.matrixState.setCamera(0, 0, 1.0001f, 0, 0, 0, 0, 1.0f, 0.0f);
        this.width = width;
        this.height = height;

        if (mFrameBuffers!=null) {
            destroyFrameBuffers();
        }

        mFrameBuffers = new int[1];
        GLES20.glGenFramebuffers(mFrameBuffers.length, mFrameBuffers, 0);

        texture = new Texture();
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture.getTextureId());
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFrameBuffers[0]);

        //将绘制目标（和帧缓冲关联的texture）和 COLOR_ATTACHMENT0相关联
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, texture.getTextureId(), 0);
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {
        destroyFrameBuffers();
    }

    @Override
    public boolean onTouchEvent(Event event) {
        return false;
    }
}
