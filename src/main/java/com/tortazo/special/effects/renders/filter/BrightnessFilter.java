/*
 * Brightness pass built on AbsFrameFilter. Its program samples the previous stage's texture and
 * adds one offset to the red, green and blue channels. onCreate builds the program, the unit-quad
 * buffers and the VAO. draw runs inside render with this filter's framebuffer bound and uploads
 * the matrix and current offset before drawing. setBrightnessValue changes the offset used by
 * later draws, and onDestroy frees the GL objects after the superclass's framebuffer cleanup.
 */
package com.tortazo.special.effects.renders.filter;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLES30;

import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.utils.Util;

/**
 * 明亮度
 */
public class BrightnessFilter extends AbsFrameFilter {
    private int program;
    private int uMVPMatrix;
    private int sTexture;
    /**
     * Holds the location of the brightness uniform. The value itself is kept in brightnessValue.
     */
    private int brightness;
    private int aPosition;
    private int aTexColor;
    private int[] pointBuff = {0, 0};
    private int[] vao = {0};
    /**
     * Running sum of the time argument passed to draw.
     */
    private float time;
    /**
     * Offset added to each color channel, with a default of 0.5.
     */
    private float brightnessValue = 0.5f;

    private static final String VERTEX =
            "#version 300 es\n" +
                    "uniform mat4 uMVPMatrix;//总变换矩阵\n"
                    + "in vec3 aPosition;//顶点位置\n"
                    + "in vec2 aTexColor;//顶点纹理坐标\n"
                    + "out vec2 vTextureCoord;//传递给片元的纹理坐标\n"
                    + "void main(){\n"
                    + "    gl_Position  = uMVPMatrix * vec4(aPosition,1.0);\n"
                    + "    vTextureCoord = aTexColor;\n"
                    + "}";

    /**
     * Alpha is left unchanged. With the default 0.5, a red of 0.3 becomes 0.8, while 0.7 becomes
     * 1.2, which the RGBA8 target stores as 1.0. A negative offset darkens the image instead.
     */
    private static final String FRAGMENT =
            "#version 300 es\n" +
                    "#define PI 3.1415926\n" +
                    "precision highp float;\n" +
                    "in vec2 vTextureCoord;\n" +
                    "uniform sampler2D sTexture;\n" +
                    "uniform float brightness;\n" +
                    "out vec4 fragColor;\n" +
                    "\n\n" +
                    "void main() {\n" +
                    "    fragColor = texture(sTexture, vTextureCoord);\n" +
                    "    fragColor = vec4(fragColor.rgb + vec3(brightness), fragColor.w);\n" +
                    "}";

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        program = Util.createProgram(VERTEX, FRAGMENT);
        uMVPMatrix = Util.getUniformLocation(program, "uMVPMatrix");
        sTexture = Util.getUniformLocation(program, "sTexture");
        brightness = Util.getUniformLocation(program, "brightness");
        aPosition = Util.getAttribLocation(program, "aPosition");
        aTexColor = Util.getAttribLocation(program, "aTexColor");

        // This is the unit quad in strip order, with texture coordinates equal to x and y, so the
        // input covers the whole target.
        float[] pots = {
                0, 1, 0,
                0, 0, 0,
                1, 1, 0,
                1, 0, 0
        };
        GLES20.glGenBuffers(pointBuff.length, pointBuff, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[0]);
        // The sizes are 4 vertices × 3 floats × 4 bytes = 48 and 4 × 2 × 4 = 32.
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, 48, Util.createBuffer(pots), GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[1]);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, 32, Util.createBuffer(new float[]{
                0, 1,
                0, 0,
                1, 1,
                1, 0,
        }), GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);

        //创建vao
        GLES30.glGenVertexArrays(1, vao, 0);
        //绑定vao
        GLES30.glBindVertexArray(vao[0]);
        //顶点位置
        Util.enableVertexAttribArray(aPosition);
        Util.enableVertexAttribArray(aTexColor);
        // The VAO keeps the buffer bound at each pointer call, so unbinding afterwards is
        // harmless.
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[0]);
        // 设置顶点属性指针，描述了顶点数据的布局和使用方式
        GLES20.glVertexAttribPointer(aPosition, 3, GLES20.GL_FLOAT, false, 12, 0);// 访问第一部分数据 x,y,z
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[1]);
        GLES20.glVertexAttribPointer(aTexColor, 2, GLES20.GL_FLOAT, false, 8, 0);// 访问第二部分数据 s,t
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        GLES30.glBindVertexArray(0);

    }

    @Override
    public void onDestroy() {
        // The superclass frees the framebuffer and texture before this filter's program, VAO and
        // buffers are deleted.
        super.onDestroy();
        GLES20.glDeleteProgram(program);
        GLES30.glDeleteVertexArrays(1, vao, 0);
        GLES20.glDeleteBuffers(pointBuff.length, pointBuff, 0);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * @param time 时间
     * @param draw 前一个filter画好的texture
     */
    @Override
    protected void draw(float time, IDraw draw) {
        // Adds each call's time to the accumulated total.
        this.time += time;
        // 激活着色器程序
        GLES20.glUseProgram(program);

        // 设置 MVP 矩阵
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        // The offset is uploaded on every draw, so a new value from setBrightnessValue appears on
        // the next frame.
        Util.setUniform(brightness, new float[]{this.brightnessValue});

        // 绑定顶点数组对象
        GLES30.glBindVertexArray(vao[0]);
        //绑定输入纹理
        draw.draw(sTexture);
        // 绘制三角形
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glFlush();
    }

    /**
     * No range is applied. A value of 1 or more turns every channel white, and -1 or less turns it
     * black.
     */
    public void setBrightnessValue(float brightnessValue) {
        this.brightnessValue = brightnessValue;
    }
}
