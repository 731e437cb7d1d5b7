/*
 * Applies a solarize effect in OpenGL ES 3.0: pixels whose luminance is at or below a threshold
 * have their RGB inverted, brighter pixels pass through unchanged, and alpha is kept. onCreate
 * must run first with a current GL context; it compiles the shader pair, looks up uniform and
 * attribute locations, uploads a unit quad and records its layout in a vertex array object. Each
 * draw binds that program and VAO, pushes the matrix from matrixState and the threshold, lets the
 * IDraw take the sampler location and draws the quad. onDestroy deletes the program, VAO and
 * buffers.
 */
package com.tortazo.special.effects.renders.filter;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLES30;

import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.utils.Util;

/**
 * 曝光
 */
public class SolarizeFilter extends AbsFrameFilter {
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
     * The weights sum to 1.0, so luminance stays in 0..1 for colors in that range. step(luminance,
     * threshold) is 1 when luminance is at or below threshold, which makes abs(1 - rgb) an
     * inversion; otherwise abs(0 - rgb) leaves rgb as is. Example: gray 0.2 at threshold 0.5 gives
     * luminance 0.2, step 1, output gray 0.8.
     */
    private static final String FRAGMENT = "#version 300 es\n" +
            "precision highp float;\n" +
            "in vec2 vTextureCoord;\n" +
            "uniform sampler2D sTexture;\n" +
            "out vec4 fragColor;\n" +
            "uniform highp float threshold;\n" +
            "const highp vec3 W = vec3(0.2125, 0.7154, 0.0721);\n" +
            "\n" +
            "void main() {\n" +
            "    highp vec4 textureColor = texture(sTexture, vTextureCoord);\n" +
            "    highp float luminance = dot(textureColor.rgb, W);\n" +
            "    highp float thresholdResult = step(luminance, threshold);\n" +
            "    highp vec3 finalColor = abs(thresholdResult - textureColor.rgb);\n" +
            "    fragColor = vec4(finalColor, textureColor.w);\n" +
            "\n\n" +
            "}";


    /**
     * These locations are filled in onCreate and refer only to the program created there.
     */
    private int threshold;
    private int uMVPMatrix;
    private int sTexture;
    private int program;
    private float thresholdValue = 0.5f;
    /**
     * Two buffer names: index 0 holds quad positions, index 1 holds texture coordinates.
     */
    private int[] pointBuff = {0, 0};
    private int aPosition;
    private int aTexColor;
    private int[] vao = {0};


    @Override
    protected void draw(float alpha, IDraw drawer) {
        GLES20.glUseProgram(program);
        // Uniforms are written after glUseProgram because they apply to the program in use, and
        // they are rewritten each frame from the fields.
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        Util.setUniform(threshold, new float[]{thresholdValue});
        GLES30.glBindVertexArray(vao[0]);

        // The drawer gets the sampler location before the quad is drawn; the 4 vertices make the
        // two triangles of the strip.
        drawer.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glFlush();
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        program = Util.createProgram(VERTEX, FRAGMENT);
        uMVPMatrix = Util.getUniformLocation(this.program, "uMVPMatrix");
        sTexture = Util.getUniformLocation(this.program, "sTexture");
        threshold = Util.getUniformLocation(this.program, "threshold");
        aPosition = Util.getAttribLocation(program, "aPosition");
        aTexColor = Util.getAttribLocation(program, "aTexColor");

        // Read as 3 floats per vertex, these 12 values are the corners (0,1), (0,0), (1,1), (1,0)
        // at z 0 in strip order; coords gives each corner the matching texture point.
        float vertexs[] = {
                0f, 1f, 0, 0, 0, 0,
                1, 1, 0, 1, 0, 0,
        };
        float coords[] = {
                0f, 1f,
                0f, 0f,
                1f, 1f,
                1f, 0f,
        };

        // glBufferData takes a size in bytes, hence length * 4 for floats.
        GLES20.glGenBuffers(2, pointBuff, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[0]);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, vertexs.length * 4, Util.createBuffer(vertexs), GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[1]);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, coords.length * 4, Util.createBuffer(coords), GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);

        // The VAO records which attributes are enabled and which buffer each pointer reads, so
        // draw only binds vao[0]; each buffer is bound before its glVertexAttribPointer call
        // because the pointer captures the bound GL_ARRAY_BUFFER.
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
        // Releases the GL objects made in onCreate, which needs the same GL context to be current.
        GLES20.glDeleteProgram(this.program);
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
     * Takes effect on the next draw. Since luminance lies in 0..1, a threshold of 1 inverts every
     * pixel and a negative one inverts none.
     */
    public void setThresholdValue(float thresholdValue) {
        this.thresholdValue = thresholdValue;
    }
}
