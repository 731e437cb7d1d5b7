/*
 * Ping-pong base for filters that need their own previous output. resize builds two framebuffers,
 * each with a surface-sized texture as its color attachment. Each render switches to the other
 * framebuffer and calls the subclass's draw with the input IDraw plus the texture written on the
 * previous render, then returns the texture just written. This lets effects such as trails build
 * up over frames. resize must run before render, because render reads mFrameBuffers and textures
 * without checking them.
 */
package com.tortazo.special.effects.renders.filter;

import android.content.Context;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.draw.Texture;
import com.tortazo.special.effects.utils.MatrixState;

public abstract class AbsTwoFrameFilter implements FilterRender {
    protected Context context;
    protected int width;
    protected int height;

    protected float backgroundR;
    protected float backgroundG;
    protected float backgroundB;
    protected float backgroundA;
    protected MatrixState matrixState;

    /**
     * Holds two framebuffer names. Entry i renders into textures[i].
     */
    protected int[] mFrameBuffers;
    private Texture texture, texture1;
    private Texture[] textures;
    /**
     * Index of the framebuffer written by the last render. It starts at -1 so that the first
     * render selects 0.
     */
    private int index;

    public AbsTwoFrameFilter() {
        int backgroundColor = backgroundColor();
        this.backgroundA = ((backgroundColor >> 24) & 0xff) / 255.0f;
        this.backgroundR = ((backgroundColor >> 16) & 0xff) / 255.0f;
        this.backgroundG = ((backgroundColor >> 8) & 0xff) / 255.0f;
        this.backgroundB = (backgroundColor & 0xff) / 255.0f;
        this.matrixState = new MatrixState();
        this.index = -1;

    }

    @Override
    public int backgroundColor() {
        return FilterRenderHelper.getInvalidId(this);
    }

    /**
     * destroyFrameBuffers expects both textures to exist, meaning resize has run. onDestroy only
     * calls it when mFrameBuffers is non-null.
     */
    public void destroyFrameBuffers() {
        this.texture.destroy();
        this.texture1.destroy();
        this.texture = null;
        if (this.mFrameBuffers != null) {
            GLES20.glDeleteFramebuffers(2, this.mFrameBuffers, 0);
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
     * Traced from the start: index -1 becomes 0, so the filter draws into framebuffer 0 with
     * textures[1] as temp and returns textures[0]. The next call gives index 1, draws into
     * framebuffer 1 with textures[0] as temp and returns textures[1]. Because index is reduced
     * modulo 2 on every call, it stays 0 or 1 and never overflows.
     */
    @Override
    public final IDraw render(float time, IDraw draw) {
        index = (++index) % 2;
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.mFrameBuffers[index]);
        draw(time, draw, textures[(index + 1) % 2]);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glFlush();
        return textures[index];
    }

    protected abstract void draw(float time, IDraw draw,IDraw temp);

    /**
     * Both textures are allocated without pixel data, and index is not reset here. The temp
     * texture on the first render after a resize therefore holds undefined content, and the method
     * ends with framebuffer 1 still bound.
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

        mFrameBuffers = new int[2];
        GLES20.glGenFramebuffers(mFrameBuffers.length, mFrameBuffers, 0);

        this.texture = new Texture();
        this.texture1 = new Texture();
        this.textures = new Texture[]{this.texture, this.texture1};
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.texture.getTextureId());
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFrameBuffers[0]);
        //将绘制目标（和帧缓冲关联的texture）和 COLOR_ATTACHMENT0相关联
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, this.texture.getTextureId(), 0);



        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.texture1.getTextureId());
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFrameBuffers[1]);
        //将绘制目标（和帧缓冲关联的texture）和 COLOR_ATTACHMENT0相关联
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, this.texture1.getTextureId(), 0);
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {
        if (mFrameBuffers != null) {
            destroyFrameBuffers();
        }
    }

    @Override
    public boolean onTouchEvent(Event event) {
        return false;
    }
}
