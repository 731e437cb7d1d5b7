/*
 * Recolours an image by mapping each pixel's brightness onto a gradient between two RGB colours.
 * onCreate builds the program, finds the matrix, sampler, colour and attribute locations, and
 * records a unit square's positions and texture coordinates in two buffers and a vertex array
 * object. draw binds the program, sends the matrix and both colours, and hands the sampler
 * location to the parent IDraw. It then draws the square as a triangle strip. The two colour
 * arrays are shared between the setters and draw, and onDestroy deletes the program, the VAO and
 * both buffers.
 */
package com.tortazo.special.effects.renders.filter;

import android.content.Context;
import android.opengl.GLES30;

import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.utils.Util;

import java.nio.FloatBuffer;

/**
 * 伪色彩
 */
public class FalseColorFilter extends AbsFrameFilter {
    private static final String VERTEX = "#version 300 es\n" +
            "uniform mat4 uMVPMatrix;//总变换矩阵\n" +
            "in vec3 aPosition;//顶点位置\n" +
            "in vec2 aTexColor;//顶点纹理坐标\n" +
            "out vec2 vTextureCoord;//传递给片元的纹理坐标\n" +
            "void main(){\n" +
            "    gl_Position  = uMVPMatrix * vec4(aPosition,1.0);\n" +
            "    vTextureCoord = aTexColor;\n" +
            "}";
    /**
     * The luminance weights sum to 1.0, so luminance runs from 0 for black to 1 for white, and mix
     * moves from firstColor at 0 to secondColor at 1. With the defaults, a mid-grey of 0.5 gives
     * (0.5, 0, 0.25). Alpha passes through.
     */
    private static final String FRAGMENT = "#version 300 es\n" +
            "precision highp float;\n" +
            "in vec2 vTextureCoord;\n" +
            "uniform sampler2D sTexture;\n" +
            "out vec4 fragColor;\n" +
            "uniform vec3 firstColor;\n" +
            "uniform vec3 secondColor;\n" +
            "mediump vec3 luminanceWeighting = vec3(0.2125, 0.7154, 0.0721);\n" +
            "\n" +
            "void main() {\n" +
            "    lowp vec4 textureColor = texture(sTexture, vTextureCoord);\n" +
            "    float luminance = dot(textureColor.rgb, luminanceWeighting);\n" +
            "    fragColor = vec4( mix(firstColor.rgb, secondColor.rgb, luminance), textureColor.a);\n" +
            "}";
    private int program;
    private int uMVPMatrix;
    private int sTexture;
    private int firstColor;
    private int secondColor;
    private int aPosition;
    private int aTexColor;
    private int[] pointBuff = {0, 0};
    private int[] vao = {0};
    /**
     * By default, black maps to dark blue (0, 0, 0.5) and white maps to red (1, 0, 0).
     */
    private float[] firstColorValue = new float[]{0f, 0f, 0.5f};
    private float[] secondColorValue = new float[]{1.0f, 0f, 0f};

    @Override
    protected void draw(float timestamp, IDraw parent) {
        GLES30.glUseProgram(program);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        // Both colours are uploaded on every frame, so a setter change appears on the next draw.
        Util.setUniform(firstColor, firstColorValue);
        Util.setUniform(secondColor, secondColorValue);
        GLES30.glBindVertexArray(vao[0]);
        parent.draw(sTexture);
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4);
        GLES30.glFlush();

    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        program = Util.createProgram(VERTEX, FRAGMENT);

        uMVPMatrix = Util.getUniformLocation(program, "uMVPMatrix");
        sTexture = Util.getUniformLocation(program, "sTexture");
        firstColor = Util.getUniformLocation(program, "firstColor");
        secondColor = Util.getUniformLocation(program, "secondColor");
        aPosition = Util.getAttribLocation(program, "aPosition");
        aTexColor = Util.getAttribLocation(program, "aTexColor");
        FloatBuffer bufferPosition;
        FloatBuffer bufferTexCoord;
        // The corner order top-left, bottom-left, top-right, bottom-right lets the four-vertex
        // strip cover the square with two triangles.
        float[] aPositionValue = {
                0.0f, 1.0f, 0.0f,//正面左上0
                0.0f, 0.0f, 0.0f, //正面左下1
                1.0f, 1.0f, 0.0f,//正面右上2
                1.0f, 0.0f, 0.0f //正面右下3
        };

        float[] aTexColorValue = {
                0, 1,
                0, 0,
                1, 1,
                1, 0
        };

        bufferPosition = Util.createBuffer(aPositionValue);
        bufferTexCoord = Util.createBuffer(aTexColorValue);

        GLES30.glGenBuffers(2, pointBuff, 0);
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, pointBuff[0]);
        // The size is in bytes at four per float: 48 bytes for the positions and 32 bytes for the
        // texture coordinates below.
        GLES30.glBufferData(GLES30.GL_ARRAY_BUFFER, aPositionValue.length * 4, bufferPosition, GLES30.GL_STATIC_DRAW);

        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, pointBuff[1]);
        GLES30.glBufferData(GLES30.GL_ARRAY_BUFFER, aTexColorValue.length * 4, bufferTexCoord, GLES30.GL_STATIC_DRAW);

        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, 0);

        GLES30.glGenVertexArrays(1, vao, 0);
        GLES30.glBindVertexArray(vao[0]);

        // These enables are issued while vao[0] is bound, so they are recorded in it, and draw
        // only has to bind the VAO.
        Util.enableVertexAttribArray(aPosition);
        Util.enableVertexAttribArray(aTexColor);

        // Each pointer takes the buffer bound at that moment, so the buffer is rebound in between;
        // strides of 12 and 8 bytes match three and two floats.
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, pointBuff[0]);
        GLES30.glVertexAttribPointer(aPosition, 3, GLES30.GL_FLOAT, false, 12, 0);
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, pointBuff[1]);
        GLES30.glVertexAttribPointer(aTexColor, 2, GLES30.GL_FLOAT, false, 8, 0);
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, 0);

        GLES30.glBindVertexArray(0);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        GLES30.glDeleteProgram(program);
        GLES30.glDeleteVertexArrays(1, vao, 0);
        GLES30.glDeleteBuffers(2, pointBuff, 0);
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
     * @param firstColorValue 第一个颜色，RGB
     */
    public void setFirstColorValue(float[] firstColorValue) {
        this.firstColorValue = firstColorValue;
    }

    /**
     * @param secondColorValue 第二个颜色，RGB
     */
    public void setSecondColorValue(float[] secondColorValue) {
        this.secondColorValue = secondColorValue;
    }
}
