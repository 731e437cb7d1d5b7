/*
 * Recolors the frame texture with a 4x4 color matrix and blends the result with the original by an
 * intensity factor. onCreate compiles the shaders, looks up the locations and records a unit quad
 * in two buffers behind one vertex array object. draw uploads the final transform, the current
 * matrix and the intensity, binds the VAO and draws the quad. Values changed through the setters
 * are read at the next draw, and onDestroy releases the GL objects.
 */
package com.tortazo.special.effects.renders.filter;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLES30;

import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.utils.Util;

public class ColorMatrixFilter extends AbsFrameFilter {
    /**
     * textureColor * colorMatrix treats the color as a row vector, so each output channel is its
     * dot product with one matrix column, alpha included. With intensity 0.25, an input red of 0.8
     * and a matrix red of 0.4 give 0.25*0.4 + 0.75*0.8 = 0.7; intensity 1 shows only the matrix
     * result and 0 only the original.
     */
    private static final String FRAGMENT = "#version 300 es\n" +
            "precision highp float;\n" +
            "in vec2 vTextureCoord;\n" +
            "uniform sampler2D sTexture;\n" +
            "out vec4 fragColor;\n" +
            "uniform lowp mat4 colorMatrix;\n" +
            "uniform lowp float intensity;\n" +
            "\n" +
            "\n" +
            "void main() {\n" +
            "      vec4 textureColor = texture(sTexture, vTextureCoord);\n" +
            "      vec4 outputColor = textureColor * colorMatrix;\n" +
            "      fragColor = (intensity * outputColor) + ((1.0 - intensity) * textureColor);\n" +
            "}";

    private static final String VERTEX = "#version 300 es\n" +
            "uniform mat4 uMVPMatrix;//总变换矩阵\n" +
            "in vec3 aPosition;//顶点位置\n" +
            "in vec2 aTexColor;//顶点纹理坐标\n" +
            "out vec2 vTextureCoord;//传递给片元的纹理坐标\n" +
            "void main(){\n" +
            "    gl_Position  = uMVPMatrix * vec4(aPosition,1.0);\n" +
            "    vTextureCoord = aTexColor;\n" +
            "}";

    private int program;

    private int uMVPMatrix;
    private int aTexColor;
    private int sTexture;
    private int aPosition;
    private int intensity;
    private int colorMatrix;
    /**
     * Identity matrix, so by default the output equals the input color.
     */
    private float[] colorMatrixValue = {
            1f, 0f, 0f, 0f,
            0f, 1f, 0f, 0f,
            0f, 0f, 1f, 0f,
            0f, 0f, 0f, 1f
    };
    private float intensityValue = 1f;
    private int[] pointBuff = {0, 0};
    private int[] vao = {0};

    @Override
    protected void draw(float time, IDraw drawer) {
        GLES20.glUseProgram(program);
        // Uniforms go to the program made current above; all three are resent each frame.
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix( ),4);
        Util.setUniformMatrix(colorMatrix, colorMatrixValue, 4);
        Util.setUniform(intensity, new float[]{intensityValue});
        GLES30.glBindVertexArray(vao[0]);
        drawer.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glFlush();
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        program = Util.createProgram(VERTEX, FRAGMENT);
        uMVPMatrix = Util.getUniformLocation(program, "uMVPMatrix");
        sTexture = Util.getUniformLocation(program, "sTexture");
        colorMatrix = Util.getUniformLocation(program, "colorMatrix");
        intensity = Util.getUniformLocation(program, "intensity");
        aPosition = Util.getAttribLocation(program, "aPosition");
        aTexColor = Util.getAttribLocation(program, "aTexColor");
        GLES20.glGenBuffers(2, pointBuff, 0);
        // Same unit square as the texture coordinates below, drawn as a four-vertex triangle
        // strip.
        float[] box = {
                0.0f,1.0f,0.0f,
                0.0f,0.0f,0.0f,
                1.0f,1.0f,0.0f,
                1.0f,0.0f,0.0f
        };
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[0]);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, box.length * 4, Util.createBuffer(box), GLES20.GL_STATIC_DRAW);
        float[] tex = {
                0.0f, 1.0f,
                0.0f, 0.0f,
                1.0f, 1.0f,
                1.0f, 0.0f,
        };
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[1]);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, tex.length * 4, Util.createBuffer(tex), GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        GLES30.glGenVertexArrays(1, vao, 0);
        GLES30.glBindVertexArray(vao[0]);
        Util.enableVertexAttribArray(aPosition);
        Util.enableVertexAttribArray(aTexColor);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[0]);
        GLES20.glVertexAttribPointer(aPosition, 3, GLES20.GL_FLOAT, false, 3 * 4, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[1]);
        GLES20.glVertexAttribPointer(aTexColor, 2, GLES20.GL_FLOAT, false, 2 * 4, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        GLES30.glBindVertexArray(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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

    /**
     * Keeps the caller's array rather than a copy, so later edits to it show up at the next draw;
     * the shader reads it as a mat4 of 16 values.
     */
    public void setColorMatrixValue(float[] colorMatrixValue) {
        this.colorMatrixValue = colorMatrixValue;
    }

    /**
     * Blend weight between the matrix result (1) and the original color (0).
     */
    public void setIntensityValue(float intensityValue) {
        this.intensityValue = intensityValue;
    }
}
