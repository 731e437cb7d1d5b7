/*
 * Draws the camera's external OES texture, turned -90 degrees about the quad centre, into an
 * offscreen framebuffer, and exposes that framebuffer's colour texture to later stages. onCreate()
 * builds the program, two vertex buffers and a VAO that records the attribute bindings. resize()
 * creates the framebuffer and a colour texture the size of the surface. render(OESTexture) draws
 * into that framebuffer. The calls must come in the order onCreate, resize, render, because render
 * uses both the VAO and mFrameBuffers[0].
 */
package com.tortazo.special.effects.renders;

import android.content.Context;
import android.opengl.GLES11Ext;
import android.opengl.GLES30;

import com.tortazo.special.effects.draw.OESTexture;
import com.tortazo.special.effects.draw.Texture;
import com.tortazo.special.effects.renders.filter.FilterRender;
import com.tortazo.special.effects.utils.Util;

public class BaseCameraFrameRender extends AbsCameraFrameRender {

    private static final String VERTEX = "#version 300 es\n" +
            "uniform mat4 uMVPMatrix;//总变换矩阵\n" +
            "in vec3 aPosition;//顶点位置\n" +
            "in vec2 aTexColor;//顶点纹理坐标\n" +
            "out vec2 vTextureCoord;//传递给片元的纹理坐标\n" +
            "void main(){\n" +
            "    gl_Position  = uMVPMatrix * vec4(aPosition,1.0);\n" +
            "    vTextureCoord = aTexColor;\n" +
            "}";

    private static final String FRAGMENT = "" +
            "#version 300 es\n" +
            "#extension GL_OES_EGL_image_external:require\n" +
            "precision mediump float;\n" +
            "in vec2 vTextureCoord;\n" +
            "uniform samplerExternalOES sTexture;\n" +
            "out vec4 fragColor;\n" +
            "// 边界值处理\n" +
            "void main() {\n" +
            "    fragColor=texture(sTexture, vTextureCoord);\n" +
            "}\n";


    private int program;
    private int uMVPMatrix;
    private int aPosition;
    private int aTexColor;
    private int sTexture;

    /**
     * Index 0 holds the corner positions and index 1 the texture coordinates.
     */
    private int[] pointBuff = {0, 0};
    private int[] vao = {0};

    private Texture texture;

    protected int[] mFrameBuffers;

    public BaseCameraFrameRender() {
    }

    @Override
    public Render addFilterRender(FilterRender render) {
        return null;
    }

    @Override
    public Render removeFilterRender(FilterRender render) {
        return null;
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        program = Util.createProgram(VERTEX, FRAGMENT);
        uMVPMatrix = Util.getUniformLocation(program, "uMVPMatrix");
        sTexture = Util.getUniformLocation(program, "sTexture");
        aPosition = Util.getAttribLocation(program, "aPosition");
        aTexColor = Util.getAttribLocation(program, "aTexColor");

        // Unit-square corners in triangle-strip order, matching the 0..1 frustum set up by the
        // superclass.
        float[] vertex = {
                // 顶点坐标
                0f, 1f, 0f,
                0f, 0f, 0f,
                1f, 1f, 0f,
                1f, 0f, 0f,
        };
        // Paired with the corners above, so the corner at y 1 takes v 0 and the corner at y 0
        // takes v 1, flipping the image vertically.
        float[] fragment = {
                0f, 0f,
                0f, 1f,
                1f, 0f,
                1f, 1f,
        };

        // 创建几何数据
        GLES30.glGenBuffers(2, pointBuff, 0);
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, pointBuff[0]);
        GLES30.glBufferData(GLES30.GL_ARRAY_BUFFER, vertex.length * Float.BYTES, Util.createBuffer(vertex), GLES30.GL_STATIC_DRAW);
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, pointBuff[1]);
        GLES30.glBufferData(GLES30.GL_ARRAY_BUFFER, fragment.length * Float.BYTES, Util.createBuffer(fragment), GLES30.GL_STATIC_DRAW);
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, 0);

        // While the VAO is bound it records the enabled attributes and each pointer with its
        // buffer, so render only has to bind the VAO.
        GLES30.glGenVertexArrays(1, vao, 0);
        GLES30.glBindVertexArray(vao[0]);
        Util.enableVertexAttribArray(aPosition);
        Util.enableVertexAttribArray(aTexColor);

        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, pointBuff[0]);
        // Offset 0 refers to the buffer bound at this moment, which is why each pointer call
        // follows its own glBindBuffer.
        GLES30.glVertexAttribPointer(aPosition, 3, GLES30.GL_FLOAT, false, 3 * Float.BYTES, 0);
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, pointBuff[1]);
        GLES30.glVertexAttribPointer(aTexColor, 2, GLES30.GL_FLOAT, false, 2 * Float.BYTES, 0);

        // Unbinding the array buffer leaves the recorded pointers in the VAO, and unbinding the
        // VAO keeps later calls from changing it.
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, 0);
        GLES30.glBindVertexArray(0);
    }

    @Override
    public void onDestroy() {
        GLES30.glDeleteProgram(program);
        GLES30.glDeleteVertexArrays(1, vao, 0);
        GLES30.glDeleteBuffers(2, pointBuff, 0);
        destroyFrameBuffers();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void render(OESTexture texture) {
        // Output goes to the offscreen texture, not the screen.
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, mFrameBuffers[0]);
        GLES30.glUseProgram(program);

        // Moving to the centre, rotating and moving back turns the quad about (0.5, 0.5), so it
        // stays in the unit square; popMatrix restores the unrotated matrix for the next frame.
        matrixState.pushMatrix();
        matrixState.translateX(0.5f);
        matrixState.translateY(0.5f);
        matrixState.rotateZ(-90f);
        matrixState.translateX(-0.5f);
        matrixState.translateY(-0.5f);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();

        GLES30.glBindVertexArray(vao[0]);
        texture.draw(sTexture);
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4);
        // Unbinds the external texture and the framebuffer so that drawing after this call goes to
        // the default framebuffer.
        GLES30.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, 0);
        GLES30.glFlush();
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
        // Frees the previous framebuffer and texture so that each resize replaces them instead of
        // adding new ones.
        if (mFrameBuffers != null) {
            destroyFrameBuffers();
        }
        mFrameBuffers = new int[1];
        GLES30.glGenFramebuffers(mFrameBuffers.length, mFrameBuffers, 0);
        this.texture = new Texture();
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, texture.getTextureId());
        // Allocates empty RGBA storage at the surface size; null data leaves the contents
        // undefined until render draws into it.
        GLES30.glTexImage2D(GLES30.GL_TEXTURE_2D, 0, GLES30.GL_RGBA, width, height, 0, GLES30.GL_RGBA, GLES30.GL_UNSIGNED_BYTE, null);
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, mFrameBuffers[0]);
        // The framebuffer is still bound when resize returns; render binds it again and unbinds it
        // at the end.
        GLES30.glFramebufferTexture2D(GLES30.GL_FRAMEBUFFER, GLES30.GL_COLOR_ATTACHMENT0, GLES30.GL_TEXTURE_2D, texture.getTextureId(), 0);
    }

    @Override
    public int getTextureId() {
        return texture.getTextureId();
    }

    /**
     * Nulls both fields after freeing them, so calling it again does nothing.
     */
    public void destroyFrameBuffers() {
        if (texture != null) {
            texture.destroy();
            texture = null;
        }
        if (mFrameBuffers != null) {
            GLES30.glDeleteFramebuffers(1, mFrameBuffers, 0);
            mFrameBuffers = null;
        }
    }



}
