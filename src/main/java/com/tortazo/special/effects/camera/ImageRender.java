package com.tortazo.special.effects.camera;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLES30;

import com.tortazo.special.effects.utils.MatrixState;
import com.tortazo.special.effects.utils.Util;

/**
 * Draws a 2D texture, by id, over the whole viewport (the last step of BaseCameraRender).
 */
public class ImageRender {

    private static final String VERTEX = "#version 300 es\n" +
            "uniform mat4 uMVPMatrix;\n" +
            "in vec3 aPosition;\n" +
            "in vec2 aTexColor;\n" +
            "out vec2 vTextureCoord;\n" +
            "void main(){\n" +
            "    gl_Position  = uMVPMatrix * vec4(aPosition,1.0);\n" +
            "    vTextureCoord = aTexColor;\n" +
            "}";

    private static final String FRAGMENT = "#version 300 es\n" +
            "precision mediump float;\n" +
            "in vec2 vTextureCoord;\n" +
            "uniform sampler2D sTexture;\n" +
            "out vec4 fragColor;\n" +
            "void main() {\n" +
            "    fragColor=texture(sTexture, vTextureCoord);\n" +
            "}\n";

    private final MatrixState matrixState = new MatrixState();
    private int program;
    private int uMVPMatrix;
    private int sTexture;
    private int[] pointBuff = new int[]{0, 0};
    private int[] vao = new int[]{0};

    public void onCreate(Context context) {
        program = Util.createProgram(VERTEX, FRAGMENT);
        uMVPMatrix = Util.getUniformLocation(program, "uMVPMatrix");
        sTexture = Util.getUniformLocation(program, "sTexture");
        int aPosition = Util.getAttribLocation(program, "aPosition");
        int aTexColor = Util.getAttribLocation(program, "aTexColor");
        float[] vertex = {0, 1, 0, 0, 0, 0, 1, 1, 0, 1, 0, 0};
        float[] texture = {0, 1, 0, 0, 1, 1, 1, 0};
        GLES20.glGenBuffers(2, pointBuff, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[0]);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, 48, Util.createBuffer(vertex), GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[1]);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, 32, Util.createBuffer(texture), GLES20.GL_STATIC_DRAW);
        GLES30.glGenVertexArrays(1, vao, 0);
        GLES30.glBindVertexArray(vao[0]);
        Util.enableVertexAttribArray(aPosition);
        Util.enableVertexAttribArray(aTexColor);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[0]);
        GLES20.glVertexAttribPointer(aPosition, 3, GLES20.GL_FLOAT, false, 12, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[1]);
        GLES20.glVertexAttribPointer(aTexColor, 2, GLES20.GL_FLOAT, false, 8, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        GLES30.glBindVertexArray(0);
    }

    public void resize(int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        matrixState.setProjectFrustum(0, 1, 1, 0, 1, 10);
        matrixState.setCamera(0, 0, 1.0001f, 0, 0, 0, 0, 1, 0);
    }

    public void render(int textureId) {
        GLES20.glUseProgram(program);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        GLES30.glBindVertexArray(vao[0]);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLES20.glUniform1i(sTexture, 0);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES30.glBindVertexArray(0);
    }
}
