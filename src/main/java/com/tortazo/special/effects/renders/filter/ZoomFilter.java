/*
 * Draws a unit quad and samples only a centred square window of the texture, so the image appears
 * magnified. The positions and texture coordinates are client-side buffers handed to the
 * attributes on every draw, with no buffer object. setScale swaps in new texture coordinates,
 * which the next draw picks up. onCreate must run before draw to build the program and find its
 * locations, and onDestroy deletes the program.
 */
package com.tortazo.special.effects.renders.filter;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLES30;

import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.utils.Util;

import java.nio.Buffer;

public class ZoomFilter extends AbsFrameFilter {

    private static final String VERTEX = "#version 300 es\n" +
            "uniform mat4 uMVPMatrix;//总变换矩阵\n" +
            "in vec3 aPosition;//顶点位置\n" +
            "in vec2 aTexColor;//顶点纹理坐标\n" +
            "out vec2 vTextureCoord;//传递给片元的纹理坐标\n" +
            "void main(){\n" +
            "    gl_Position  = uMVPMatrix * vec4(aPosition,1.0);\n" +
            "    vTextureCoord = aTexColor;\n" +
            "}";
    private static final String FRAGMENT = "#version 300 es\n" +
            "precision mediump float;\n" +
            "in vec2 vTextureCoord;\n" +
            "uniform sampler2D sTexture;//纹理采样器，代表一副纹理\n" +
            "out vec4 fragColor;\n" +
            "// 边界值处理\n" +
            "void main() {\n" +
            "    fragColor=texture(sTexture, vTextureCoord);\n" +
            "}\n";

    private int uMVPMatrix;

    private int aPosition;
    private int aTexColor;

    private int sTexture;

    private int program;
    /**
     * Positions for a triangle strip over the unit square, (0,1), (0,0), (1,1), (1,0) with z 0;
     * textureBuff starts with the matching full 0–1 coordinates, meaning no zoom.
     */
    private Buffer pointBuff = com.tortazo.special.effects.utils.Util.createBuffer(new float[]{0f, 1f, 0f, 0f, 0f, 0f,
            1f, 1f, 0f, 1f, 0f, 0f});
    private Buffer textureBuff = com.tortazo.special.effects.utils.Util.createBuffer(new float[]{0f, 1f, 0f, 0f, 1f, 1f, 1f, 0f});
    @Override
    protected void draw(float currentFrameTime, IDraw lastDraw) {
        // Client-side attribute arrays work only with the default vertex array bound, so any
        // vertex array left bound elsewhere is cleared first.
        GLES30.glBindVertexArray(0);
        GLES20.glUseProgram(program);
        com.tortazo.special.effects.utils.Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        // Attributes are set again on every draw because setScale may have replaced textureBuff
        // since the last frame.
        com.tortazo.special.effects.utils.Util.setVertexAttribFloat(aPosition, 3, pointBuff);
        com.tortazo.special.effects.utils.Util.enableVertexAttribArray(aPosition);
        com.tortazo.special.effects.utils.Util.setVertexAttribFloat(aTexColor, 2, textureBuff);
        com.tortazo.special.effects.utils.Util.enableVertexAttribArray(aTexColor);

        lastDraw.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP,0, 4);
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        program = com.tortazo.special.effects.utils.Util.createProgram(VERTEX, FRAGMENT);
        uMVPMatrix = com.tortazo.special.effects.utils.Util.getUniformLocation(program, "uMVPMatrix");
        //纹理1相关
        sTexture = com.tortazo.special.effects.utils.Util.getUniformLocation(program, "sTexture");
        //顶点
        aPosition = com.tortazo.special.effects.utils.Util.getAttribLocation(program, "aPosition");
        aTexColor = com.tortazo.special.effects.utils.Util.getAttribLocation(program, "aTexColor");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GLES20.glDeleteProgram(program);
    }

    public void setScale(float scale) {
        // Clamps to 1–10: below 1 the window would reach past the 0–1 texture range, and at 10 it
        // shows a tenth of each side.
        if (scale < 1) {
            scale = 1;
        } else if(scale > 10)
            scale = 10;
        // The window is centred at 0.5 with half-width 0.5/scale. Scale 2 gives v = 0.25, so
        // coordinates run from 0.25 to 0.75 and the middle half fills the quad at twice the size;
        // scale 1 gives the full 0–1 range.
        float v = 0.5f / scale;
        float max = 0.5f + v;
        float min = 0.5f - v;
        // The order matches the initial coordinates (0,1), (0,0), (1,1), (1,0), so each corner
        // still pairs with the same strip vertex.
        textureBuff = com.tortazo.special.effects.utils.Util.createBuffer(new float[]{min, max, min, min, max, max, max, min});
    }

}
