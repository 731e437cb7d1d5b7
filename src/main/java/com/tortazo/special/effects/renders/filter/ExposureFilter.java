/*
 * Brightens or darkens an image on the GPU by scaling every colour channel by a power of two.
 * onCreate compiles the shader pair, looks up its uniform and attribute locations, and stores a
 * unit square's positions and texture coordinates in two buffers recorded by one vertex array
 * object. Each draw selects that program and uploads the final matrix from matrixState and the
 * current exposure. It then hands the sampler location to the parent IDraw and draws the square as
 * a four-vertex triangle strip. onCreate must run before draw, and onDestroy frees the same GL
 * objects.
 */
package com.tortazo.special.effects.renders.filter;

import android.content.Context;
import android.opengl.GLES30;

import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.utils.Util;

import java.nio.FloatBuffer;

/**
 * 曝光
 */
public class ExposureFilter extends AbsFrameFilter {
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
     * Each channel is multiplied by 2 raised to exposure and alpha is kept, so exposure 0 leaves
     * the image unchanged, 1 turns 0.4 into 0.8 and -1 turns 0.4 into 0.2.
     */
    private static final String FRAGMENT = "#version 300 es\n" +
            "precision highp float;\n" +
            "in vec2 vTextureCoord;\n" +
            "uniform sampler2D sTexture;\n" +
            "out vec4 fragColor;\n" +
            "uniform highp float exposure;\n" +
            "\n" +
            "\n" +
            "void main() {\n" +
            "    highp vec4 textureColor = texture(sTexture, vTextureCoord);\n" +
            "    fragColor = vec4(textureColor.rgb * pow(2.0, exposure), textureColor.w);\n" +
            "}";
    private int program;
    private int uMVPMatrix;
    private int sTexture;
    private int exposure;
    private int aPosition;
    private int aTexColor;
    /**
     * Index 0 names the position buffer and index 1 the texture coordinate buffer.
     */
    private int[] pointBuff = {0, 0};
    private int[] vao = {0};
    private float exposureValue = 1.0f;

    @Override
    protected void draw(float timestamp, IDraw parent) {
        GLES30.glUseProgram(program);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        // The exposure is sent on every frame, so a value from setExposureValue shows on the next
        // draw.
        Util.setUniform(exposure, new float[]{exposureValue});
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
        exposure = Util.getUniformLocation(program, "exposure");
        aPosition = Util.getAttribLocation(program, "aPosition");
        aTexColor = Util.getAttribLocation(program, "aTexColor");
        FloatBuffer bufferPosition;
        FloatBuffer bufferTexCoord;
        // The square's corners are given in the order top-left, bottom-left, top-right,
        // bottom-right, which a triangle strip splits into triangles 0-1-2 and 1-2-3.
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
        // The size is in bytes at four per float: these 12 floats take 48 bytes and the 8 texture
        // floats below take 32.
        GLES30.glBufferData(GLES30.GL_ARRAY_BUFFER, aPositionValue.length * 4, bufferPosition, GLES30.GL_STATIC_DRAW);

        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, pointBuff[1]);
        GLES30.glBufferData(GLES30.GL_ARRAY_BUFFER, aTexColorValue.length * 4, bufferTexCoord, GLES30.GL_STATIC_DRAW);

        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, 0);

        GLES30.glGenVertexArrays(1, vao, 0);
        GLES30.glBindVertexArray(vao[0]);

        Util.enableVertexAttribArray(aPosition);
        Util.enableVertexAttribArray(aTexColor);

        // Each pointer call captures the buffer bound at that moment, so the buffer is switched
        // before each one; stride 12 is three floats and stride 8 is two.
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
     * @param exposureValue 曝光
     */
    public void setExposureValue(float exposureValue) {
        this.exposureValue = exposureValue;
    }
}
