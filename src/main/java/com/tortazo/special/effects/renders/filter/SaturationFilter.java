/*
 * Blends each texel of an input texture between its grey luminance and its own colour by one
 * adjustable factor, drawn on a unit quad. onCreate compiles the shaders, finds the matrix,
 * sampler and saturation uniforms plus both attributes, and records the quad's buffers in a VAO.
 * draw uploads the current factor along with the matrix on every frame. setSaturationValue only
 * stores the number, so it takes effect on the next draw, and onDestroy frees the program, VAO and
 * buffers.
 */
package com.tortazo.special.effects.renders.filter;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLES30;

import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.utils.Util;

/**
 * 饱和度
 */
public class SaturationFilter extends AbsFrameFilter {

    private static final String VERTEX = "" +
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
     * Luminance is a weighted sum of r, g and b, and mix(grey, colour, s) is grey + (colour -
     * grey) * s: 0 gives grey, 1 the original, and values above 1 push colours further from grey.
     * For (0.8, 0.4, 0.2), luminance is 0.17 + 0.28616 + 0.01442 = 0.47058, and s = 0.5 gives red
     * 0.635. Alpha is copied unchanged from the texel.
     */
    private static final String FRAGMENT = "" +
            "#version 300 es\n" +
            "precision highp float;\n" +
            "in vec2 vTextureCoord;\n" +
            "uniform sampler2D sTexture;\n" +
            "out vec4 fragColor;\n" +
            "uniform lowp float saturation;\n" +
            "const mediump vec3 luminanceWeighting = vec3(0.2125, 0.7154, 0.0721);\n" +
            "\n" +
            "void main() {\n" +
            "    lowp vec4 textureColor = texture(sTexture, vTextureCoord);\n" +
            "    lowp float luminance = dot(textureColor.rgb, luminanceWeighting);\n" +
            "    lowp vec3 greyScaleColor = vec3(luminance);\n" +
            "    fragColor = vec4(mix(greyScaleColor, textureColor.rgb, saturation), textureColor.w);\n" +
            "\n" +
            "\n" +
            "}";

    private int program;
    private int uMVPMatrix;
    private int sTexture;
    private int aPosition;
    private int aTexColor;
    /**
     * Location of the saturation uniform; the value itself lives in saturationValue.
     */
    private int saturation;
    /**
     * The default of 1 reproduces the input colours unchanged.
     */
    private float saturationValue = 1f;

    private int[] pointBuff = {0, 0};//顶点坐标和纹理坐标缓冲区
    private int[] vao = {0};

    @Override
    protected void draw(float presentationTimeUs, IDraw input) {
        GLES20.glUseProgram(program);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        // Uploaded after glUseProgram so it lands in this program, wrapped as a one-element array.
        Util.setUniform(saturation, new float[]{saturationValue});
        GLES30.glBindVertexArray(vao[0]);
        input.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glFlush();
    }


    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        program = Util.createProgram(VERTEX, FRAGMENT);
        uMVPMatrix = Util.getUniformLocation(program, "uMVPMatrix");

        sTexture = Util.getUniformLocation(program, "sTexture");
        saturation = Util.getUniformLocation(program, "saturation");
        aPosition = Util.getAttribLocation(program, "aPosition");
        aTexColor = Util.getAttribLocation(program, "aTexColor");

        //顶点坐标
        float[] poi = {
                0.0f, 1.0f, 0.0f,
                0.0f, 0.0f, 0.0f,
                1.0f, 1.0f, 0.0f,
                1.0f, 0.0f, 0.0f
        };
        //纹理坐标
        float[] tex = {
                0.0f, 1.0f,
                0.0f, 0.0f,
                1.0f, 1.0f,
                1.0f, 0.0f
        };

        //创建顶点和纹理坐标buffer
        GLES30.glGenBuffers(2, pointBuff, 0);
        // Positions and texture coordinates go into separate static buffers of 48 and 32 bytes.
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, pointBuff[0]);
        GLES30.glBufferData(GLES30.GL_ARRAY_BUFFER, poi.length * (Float.SIZE / Byte.SIZE),
                Util.createBuffer(poi), GLES30.GL_STATIC_DRAW);

        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, pointBuff[1]);
        GLES30.glBufferData(GLES30.GL_ARRAY_BUFFER, tex.length * (Float.SIZE / Byte.SIZE),
                Util.createBuffer(tex), GLES30.GL_STATIC_DRAW);
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, 0);

        //创建vao
        GLES30.glGenVertexArrays(1, vao, 0);
        // The VAO keeps the enabled attributes and the buffer each one reads, so draw only binds
        // vao[0].
        GLES30.glBindVertexArray(vao[0]);
        Util.enableVertexAttribArray(aPosition);
        Util.enableVertexAttribArray(aTexColor);
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, pointBuff[0]);
        GLES30.glVertexAttribPointer(aPosition,//索引位置
                3,//每个顶点的属性个数
                GLES30.GL_FLOAT,//数据类型
                false,//是否标准化
                3 * (Float.SIZE / Byte.SIZE),//每个顶点占用字节数量
                0);//从缓冲区的哪里开始读取
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, pointBuff[1]);
        GLES30.glVertexAttribPointer(aTexColor, 2, GLES30.GL_FLOAT, false, 2 * (Float.SIZE / Byte.SIZE), 0);
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, 0);
        // Unbind so later GL calls do not alter this VAO.
        GLES30.glBindVertexArray(0);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fields keep the deleted names, so onCreate has to run again before another draw.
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
     * @param saturationValue 饱和度，默认为1
     */
    public void setSaturationValue(float saturationValue) {
        // Read by the next draw; no range is checked here, and a negative value pushes colours to
        // the opposite side of grey.
        this.saturationValue = saturationValue;
    }
}
