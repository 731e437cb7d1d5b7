/*
 * Applies a time-driven glitch effect to a source texture drawn on a unit quad. onCreate compiles
 * the shader pair, looks up uniform and attribute locations and records the quad's buffers in a
 * vertex array object, which later calls depend on. Each draw call adds its time step to the
 * accumulated time, feeds it to the shader and draws the quad as a four-vertex triangle strip.
 * onDestroy frees the program, vertex array and buffers, so no draw may follow it.
 */
package com.tortazo.special.effects.renders.filter;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLES30;

import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.utils.Util;

public class BurrFilter extends AbsFrameFilter {

    /**
     * Passes positions through the combined transform and forwards texture coordinates unchanged
     * to the fragment stage.
     */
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
     * The effect repeats every 0.6 s: amplitude is positive only in the first 0.3 s. For iTime
     * 0.15, sin(0.5π) gives 1; for iTime 0.45, sin(1.5π) is negative and clamps to 0. Each row
     * gets a jitter in [-1, 1) from its y coordinate. Rows with |jitter| below 0.1·amplitude shift
     * by the full jitter; others shift by only jitter·amplitude·0.006. Red is sampled
     * 0.01·amplitude to the right and blue 0.025·amplitude to the left, splitting the channels.
     */
    private static final String FRAGMENT = "#version 300 es\n" +
            "#define PI 3.1415926\n" +
            "precision highp float;\n" +
            "in vec2 vTextureCoord;\n" +
            "uniform sampler2D sTexture;\n" +
            "uniform float iTime;\n" +
            "out vec4 fragColor;\n" +
            "\n" +
            "float rand(float n) {\n" +
            "    return fract(sin(n) * 43758.5453123);\n" +
            "}\n" +
            "\n" +
            "void main() {\n" +
            "    //最大抖动\n" +
            "    float maxJitter = 0.1;\n" +
            "    //一次毛刺效果的时长\n" +
            "    float duration = 0.3;\n" +
            "    //红色颜色偏移\n" +
            "    float colorROffset = 0.01;\n" +
            "    //绿色颜色偏移\n" +
            "    float colorBOffset = -0.025;\n" +
            "\n" +
            "    float time = mod(iTime, duration * 2.0);\n" +
            "    //振幅，随着时间变化，范围是[0, 1]\n" +
            "    float amplitude = max(sin(time * (PI / duration)), 0.0);\n" +
            "    //像素随机偏移范围 [-1，1]\n" +
            "    float jitter = rand(vTextureCoord.y) * 2.0 - 1.0; // -1~1\n" +
            "    //判断是否需要偏移，如果jitter范围 < 最大范围*振幅\n" +
            "    bool needOffset = abs(jitter) < maxJitter * amplitude;\n" +
            "\n" +
            "    float textureX = vTextureCoord.x + (needOffset ? jitter : (jitter * amplitude * 0.006));\n" +
            "    vec2 textureCoords = vec2(textureX, vTextureCoord.y);\n" +
            "\n" +
            "    vec4 mask = texture(sTexture, textureCoords);\n" +
            "    vec4 maskR = texture(sTexture, textureCoords + vec2(colorROffset * amplitude, 0.0));\n" +
            "    vec4 maskB = texture(sTexture, textureCoords + vec2(colorBOffset * amplitude, 0.0));\n" +
            "\n" +
            "    fragColor = vec4(maskR.r, mask.g, maskB.b, mask.a);\n" +
            "}";

    private int program;
    private int aPosition;
    private int aTexColor;
    /**
     * Two buffer names: index 0 holds positions, index 1 holds texture coordinates.
     */
    private int[] pointBuff = {0, 0};
    private int[] vao = {0};
    private int uMVPMatrix;
    private int sTexture;
    private int iTime;
    /**
     * Seconds accumulated from every draw step; it grows without reset and drives iTime.
     */
    private float time;

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        // Locations must be looked up after linking, and only from this program.
        program = Util.createProgram(VERTEX, FRAGMENT);
        uMVPMatrix = Util.getUniformLocation(program, "uMVPMatrix");
        sTexture = Util.getUniformLocation(program, "sTexture");
        iTime = Util.getUniformLocation(program, "iTime");
        aPosition = Util.getAttribLocation(program, "aPosition");
        aTexColor = Util.getAttribLocation(program, "aTexColor");
        GLES20.glGenBuffers(2, pointBuff, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[0]);
        // Four xyz vertices forming a unit square in the order top-left, bottom-left, top-right,
        // bottom-right, the order a triangle strip needs; 12 floats × 4 bytes.
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, 12 * 4, Util.createBuffer(new float[]{0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.0F, 1.0F, 0.0F, 0.0F}), GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[1]);
        // Texture coordinates match each position vertex one for one, so the whole texture maps
        // onto the square.
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, 8 * 4, Util.createBuffer(new float[]{0.0F, 1.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F, 0.0F}), GLES30.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        {
            // The attribute layout is captured in the vertex array while it is bound; unbinding it
            // afterwards keeps later buffer binds from altering it.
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
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the GL objects made in onCreate; this has to run on the same GL context that
        // created them.
        GLES20.glDeleteProgram(program);
        GLES30.glDeleteVertexArrays(1, vao, 0);
        GLES20.glDeleteBuffers(2, pointBuff, 0);
    }

    @Override
    public void onPause() {
        // Adds nothing beyond the superclass.
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void draw(float timeStep, IDraw draw) {
        // Time is added before the uniform is set, so the first frame already uses the first step.
        time += timeStep;

        GLES20.glUseProgram(program);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        Util.setUniform(iTime, new float[]{time});
        GLES30.glBindVertexArray(vao[0]);
        // Receives the sampler location before the draw call, so whatever it sets up for the
        // source texture is in place when the quad is drawn.
        draw.draw(sTexture);
        // Four vertices in strip order produce the two triangles of the square.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glFlush();
    }
}
