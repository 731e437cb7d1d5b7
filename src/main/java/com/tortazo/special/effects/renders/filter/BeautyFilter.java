package com.tortazo.special.effects.renders.filter;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLES30;

import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.utils.Util;

/**
 * 美颜: smooths skin with a colour-weighted blur (a neighbour counts less the more its colour
 * differs, so edges stay sharp) and lifts the brightness a little.
 */
public class BeautyFilter extends AbsFrameFilter {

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

    private final static String FRAGMENT =
            "#version 300 es\n" +
                    "precision mediump float;\n" +
                    "in vec2 vTextureCoord;\n" +
                    "uniform sampler2D sTexture;\n" +
                    "uniform vec2 uTexel;\n" +
                    "out vec4 fragColor;\n" +
                    "void main() {\n" +
                    "    vec4 center = texture(sTexture, vTextureCoord);\n" +
                    "    vec3 sum = center.rgb;\n" +
                    "    float total = 1.0;\n" +
                    "    for (int x = -2; x <= 2; x++) {\n" +
                    "        for (int y = -2; y <= 2; y++) {\n" +
                    "            if (x == 0 && y == 0) continue;\n" +
                    "            vec3 c = texture(sTexture, vTextureCoord + vec2(float(x), float(y)) * uTexel * 2.0).rgb;\n" +
                    "            float w = max(0.0, 1.0 - distance(c, center.rgb) * 4.0);\n" +
                    "            sum += c * w;\n" +
                    "            total += w;\n" +
                    "        }\n" +
                    "    }\n" +
                    "    vec3 soft = sum / total;\n" +
                    "    fragColor = vec4(clamp(soft * 1.08 + 0.03, 0.0, 1.0), center.a);\n" +
                    "}\n";
    private int[] pointBuff = {0, 0};
    private int program;
    private int uMVPMatrix;
    private int aPosition;
    private int aTexColor;
    private int sTexture;
    private int uTexel;
    private int[] vao = {0};

    @Override
    protected void draw(float time, IDraw draw) {
        GLES20.glUseProgram(program);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        // The VAO already holds both attribute bindings, so binding it is the only vertex setup
        // needed here.
        Util.setUniform(uTexel, new float[]{1f / width, 1f / height});
        GLES30.glBindVertexArray(vao[0]);
        draw.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glFlush();
    }


    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        program = Util.createProgram(VERTEX, FRAGMENT);
        uMVPMatrix = Util.getUniformLocation(program, "uMVPMatrix");
        sTexture = Util.getUniformLocation(program, "sTexture");
        uTexel = Util.getUniformLocation(program, "uTexel");
        aPosition = Util.getAttribLocation(program, "aPosition");
        aTexColor = Util.getAttribLocation(program, "aTexColor");
        // The two ids are for position data and texture-coordinate data. They stay 0 until this
        // call.
        GLES20.glGenBuffers(2, pointBuff, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[0]);
        // The size is 4 vertices * 3 floats * 4 bytes = 48. The strip order
        // (0,1),(0,0),(1,1),(1,0) covers the unit square.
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
        GLES30.glGenVertexArrays(1, vao, 0);
        GLES30.glBindVertexArray(vao[0]);
        Util.enableVertexAttribArray(aPosition);
        Util.enableVertexAttribArray(aTexColor);

        // Each pointer call records the buffer bound just before it into the VAO.
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[0]);
        GLES20.glVertexAttribPointer(aPosition, 3, GLES20.GL_FLOAT, false, 3 * 4, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[1]);
        GLES20.glVertexAttribPointer(aTexColor, 2, GLES20.GL_FLOAT, false, 2 * 4, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        // Unbinding the VAO stops later calls from altering its state.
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
}
