/*
 * Applies a power curve to each colour channel to reshape an image's tones. onCreate compiles the
 * shaders, fetches the locations, and uploads a unit square's positions and texture coordinates
 * into two buffers bound through one vertex array object. Each draw makes the program current,
 * sends the final matrix and the gamma value, and passes the sampler location to the parent IDraw
 * before drawing the square as a triangle strip. Setting gamma only changes a field, which draw
 * reads on the next frame. onDestroy releases the program, the VAO and both buffers.
 */
package com.tortazo.special.effects.renders.filter;

import android.content.Context;
import android.opengl.GLES30;

import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.utils.Util;

import java.nio.FloatBuffer;

/**
 * 伽马滤镜
 */
public class GammaFilter extends AbsFrameFilter {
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
     * Each channel is raised to the power gamma while alpha is kept. Gamma 1 changes nothing,
     * values above 1 darken mid-tones and values below 1 lighten them; for example, 0.5 to the
     * power 1.2 is about 0.435, while 0 and 1 stay fixed for any positive gamma.
     */
    private static final String FRAGMENT = "#version 300 es\n" +
            "precision highp float;\n" +
            "in vec2 vTextureCoord;\n" +
            "uniform sampler2D sTexture;\n" +
            "out vec4 fragColor;\n" +
            "uniform lowp float gamma;\n" +
            "\n" +
            "void main() {\n" +
            "    lowp vec4 textureColor = texture(sTexture, vTextureCoord);\n" +
            "    fragColor = vec4(pow(textureColor.rgb, vec3(gamma)), textureColor.w);\n" +
            "}";
    private int program;
    private int uMVPMatrix;
    private int sTexture;
    private int gamma;
    private int aPosition;
    private int aTexColor;
    private int[] pointBuff = {0, 0};
    private int[] vao = {0};
    /**
     * The default of 1.2 slightly darkens mid-tones until setGammaValue is called.
     */
    private float gammaValue = 1.2f;

    @Override
    protected void draw(float timestamp, IDraw parent) {
        GLES30.glUseProgram(program);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        // The gamma is sent each frame so setter changes show on the next draw; this comes after
        // glUseProgram because uniform calls act on the current program.
        Util.setUniform(gamma, new float[]{gammaValue});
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
        gamma = Util.getUniformLocation(program, "gamma");
        aPosition = Util.getAttribLocation(program, "aPosition");
        aTexColor = Util.getAttribLocation(program, "aTexColor");
        FloatBuffer bufferPosition;
        FloatBuffer bufferTexCoord;
        // The corners run top-left, bottom-left, top-right, bottom-right, so the strip draws
        // triangles 0-1-2 and 1-2-3.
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
        // The size is in bytes at four per float, so 12 floats take 48 bytes.
        GLES30.glBufferData(GLES30.GL_ARRAY_BUFFER, aPositionValue.length * 4, bufferPosition, GLES30.GL_STATIC_DRAW);

        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, pointBuff[1]);
        GLES30.glBufferData(GLES30.GL_ARRAY_BUFFER, aTexColorValue.length * 4, bufferTexCoord, GLES30.GL_STATIC_DRAW);

        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, 0);

        GLES30.glGenVertexArrays(1, vao, 0);
        GLES30.glBindVertexArray(vao[0]);

        // These enables are issued with vao[0] bound, so the VAO keeps them for draw.
        Util.enableVertexAttribArray(aPosition);
        Util.enableVertexAttribArray(aTexColor);

        // Each pointer records the buffer bound at that moment, hence the rebinding; strides 12
        // and 8 equal three and two floats.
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
     * @param gammaValue gamma值
     */
    public void setGammaValue(float gammaValue) {
        this.gammaValue = gammaValue;
    }
}
