/*
 * Brightens red and green of a texture to give it a warmer tint, drawn as a unit quad with OpenGL
 * ES 3.0. onCreate builds the program, looks up the locations and uploads the quad into two
 * buffers bound by a vertex array object. draw binds that state, sets the MVP matrix, lets the
 * IDraw handle the sampler and draws the strip. onCreate must run with a current GL context before
 * draw, and onDestroy releases the program, VAO and buffers.
 */
package com.tortazo.special.effects.renders.filter;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLES30;

import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.utils.Util;

/**
 * 暖色调
 */
public class WarmColorFilter extends AbsFrameFilter {

    private final static String VERTEX =
            "#version 300 es\n" +
                    "uniform mat4 uMVPMatrix;//总变换矩阵\n" +
                    "in vec3 aPosition;//顶点位置\n" +
                    "in vec2 aTexColor;//顶点纹理坐标\n" +
                    "out vec2 vTextureCoord;//传递给片元的纹理坐标\n" +
                    "void main(){\n" +
                    "    gl_Position  = uMVPMatrix * vec4(aPosition,1.0);\n" +
                    "    vTextureCoord = aTexColor;\n" +
                    "}";

    /**
     * Adds 0.2 to red and green and leaves blue and alpha as they are, so (0.5,0.5,0.5,1.0)
     * becomes (0.7,0.7,0.5,1.0). On a normalized color buffer, results above 1.0 clamp, so
     * already-bright channels saturate.
     */
    private final static String FRAGMENT =
            "#version 300 es\n" +
                    "precision mediump float;\n" +
                    "in vec2 vTextureCoord;\n" +
                    "uniform sampler2D sTexture;//纹理采样器，代表一副纹理\n" +
                    "out vec4 fragColor;\n" +
                    "// 边界值处理\n" +
                    "void main() {\n" +
                    "    vec4 nColor = texture(sTexture, vTextureCoord);//进行纹理采样,拿到当前颜色\n" +
                    "    fragColor=nColor+vec4(0.2,0.2,0.0,0.0);\n" +
                    "}\n";
    private int[] pointBuff = {0, 0};
    private int program;
    private int uMVPMatrix;
    private int aPosition;
    private int aTexColor;
    private int sTexture;
    /**
     * Records both attribute pointers in onCreate so draw needs only one bind.
     */
    private int[] vao = {0};

    @Override
    protected void draw(float time, IDraw draw) {
        // The program is made current first, because the matrix uniform is written to the program
        // in use.
        GLES20.glUseProgram(program);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        GLES30.glBindVertexArray(vao[0]);
        draw.draw(sTexture);
        // Four vertices as a triangle strip give two triangles covering the unit square.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glFlush();
    }


    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        program = Util.createProgram(VERTEX, FRAGMENT);
        uMVPMatrix = Util.getUniformLocation(program, "uMVPMatrix");
        sTexture = Util.getUniformLocation(program, "sTexture");
        aPosition = Util.getAttribLocation(program, "aPosition");
        aTexColor = Util.getAttribLocation(program, "aTexColor");
        GLES20.glGenBuffers(2, pointBuff, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[0]);
        // 4 vertices × 3 floats × 4 bytes = 48 bytes of positions; the texture buffer below takes
        // 4 × 2 × 4 = 32 bytes in the same corner order.
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, 4 * 3 * 4, Util.createBuffer(new float[]{
                0, 1, 0f,
                0, 0, 0f,
                1, 1, 0f,
                1, 0, 0f,
        }), GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[1]);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, 4 * 2 * 4, Util.createBuffer(new float[]{
                0, 1,
                0, 0,
                1, 1,
                1, 0,
        }), GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        // While this VAO is bound, the enables and pointers set below, with their source buffers,
        // are stored in it.
        GLES30.glGenVertexArrays(1, vao, 0);
        GLES30.glBindVertexArray(vao[0]);
        Util.enableVertexAttribArray(aPosition);
        Util.enableVertexAttribArray(aTexColor);

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[0]);
        GLES20.glVertexAttribPointer(aPosition, 3, GLES20.GL_FLOAT, false, 3 * 4, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[1]);
        GLES20.glVertexAttribPointer(aTexColor, 2, GLES20.GL_FLOAT, false, 2 * 4, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        // The VAO is unbound so that later attribute calls cannot change its recorded state.
        GLES30.glBindVertexArray(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Deletes the objects created in onCreate; the GL context that created them has to be
        // current.
        GLES20.glDeleteProgram(program);
        GLES30.glDeleteVertexArrays(1, vao, 0);
        GLES20.glDeleteBuffers(2, pointBuff, 0);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
