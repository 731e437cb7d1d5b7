/*
 * Marks edges by applying a 3×3 kernel to samples taken five texels apart and then inverting the
 * result, so flat areas come out white and intensity changes come out non-white. onCreate builds
 * the program, the quad buffers and the vertex array object. draw binds them with the current
 * matrix and sampler on every frame, and onDestroy deletes them. There are no tunable uniforms.
 */
package com.tortazo.special.effects.renders.filter;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLES30;

import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.utils.Util;

/**
 * 边缘检测
 */

public class EdgeDetectionFilter extends AbsFrameFilter {

    /**
     * Locations looked up once the program has been linked in onCreate.
     */
    private int program, uMVPMatrix, sTexture, aPosition, aTexColor;
    private int[] pointBuff = {0, 0}, vao = {0};


    @Override
    protected void draw(float time, IDraw draw) {
        GLES20.glUseProgram(program);
        // The matrix comes from the inherited matrixState and is re-sent on every draw.
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        GLES30.glBindVertexArray(vao[0]);
        // The IDraw receives the sampler location and supplies the source texture for this pass.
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
        aPosition = Util.getAttribLocation(program, "aPosition");
        aTexColor = Util.getAttribLocation(program, "aTexColor");

        GLES20.glGenBuffers(2, pointBuff, 0);

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[0]);
        // A unit quad drawn as a 4-vertex triangle strip: 12 floats, or 48 bytes.
        float[] vertices = {0, 1, 0, 0, 0, 0, 1, 1, 0, 1, 0, 0};
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, vertices.length * 4, Util.createBuffer(vertices), GLES20.GL_STATIC_DRAW);


        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[1]);
        float[] textures = {0, 1, 0, 0, 1, 1, 1, 0};
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, textures.length * 4, Util.createBuffer(textures), GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);


        GLES30.glGenVertexArrays(1, vao, 0);
        // The pointer setup below is recorded in this bound VAO, so draw only needs to bind
        // vao[0].
        GLES30.glBindVertexArray(vao[0]);
        Util.enableVertexAttribArray(aPosition);
        Util.enableVertexAttribArray(aTexColor);


        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[0]);
        // Strides of 12 and 8 bytes are three and two tightly packed floats; each pointer keeps
        // the buffer bound at the time of the call.
        GLES20.glVertexAttribPointer(aPosition, 3, GLES20.GL_FLOAT, false, 12, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[1]);
        GLES20.glVertexAttribPointer(aTexColor, 2, GLES20.GL_FLOAT, false, 8, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);


        // Unbound so that later attribute calls elsewhere cannot change this VAO.
        GLES30.glBindVertexArray(0);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the objects from onCreate; draw must not run again until onCreate has recreated
        // them.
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
     * With step 5.0, the samples are five texels apart: on a 1000-texel-wide texture dx is 0.005,
     * so the x offsets are −0.005, 0 and +0.005. Index 4 (i = 1, j = 1) is the zero offset, which
     * is the center sample. On a flat area all nine samples equal c, so result is 8c − 8c = 0 and
     * fragColor becomes 1.0, which is white. A center brighter than its neighbors gives a positive
     * result and a darker output. Alpha goes through the same kernel and inversion as the color
     * channels.
     */
    private static final String FRAGMENT = "#version 300 es\n" +
            "precision mediump float;\n" +
            "in vec2 vTextureCoord;\n" +
            "uniform sampler2D sTexture;//纹理采样器，代表一副纹理\n" +
            "out vec4 fragColor;\n" +
            "\n" +
            "void main() {\n" +
            "    vec2 uv = vTextureCoord;\n" +
            "    ivec2 ires = textureSize(sTexture,0);\n" +
            "    float uResS = float(ires.s);\n" +
            "    float uResT = float(ires.t);\n" +
            "    float step = 5.0;\n" +
            "    vec2  uvOffsets[9];\n" +
            "    float dx = step / uResS;\n" +
            "    float dy = step / uResT;\n" +
            "\n" +
            "    for (int i = 0; i < 3; i++)\n" +
            "    {\n" +
            "        for (int j = 0; j < 3; j++)\n" +
            "        {\n" +
            "            uvOffsets[((i*3)+j)].x = (-1.0 * dx) + (float(i) * dx);\n" +
            "            uvOffsets[((i*3)+j)].y = (-1.0 * dy) + (float(j) * dy);\n" +
            "        }\n" +
            "    }\n" +
            "\n" +
            "    vec4 sampleCols[9];\n" +
            "\n" +
            "    for (int i = 0; i < 9; i++)\n" +
            "    {\n" +
            "        // 采样邻域的网格\n" +
            "        sampleCols[i] = texture(sTexture, uv + uvOffsets[i]);\n" +
            "    }\n" +
            "\n" +
            "    // 锐化卷积核 3x3\n" +
            "    // -1 -1 -1\n" +
            "    // -1  8 -1\n" +
            "    // -1 -1 -1\n" +
            "\n" +
            "    vec4 result = 8.0 * sampleCols[4];\n" +
            "    for (int i = 0; i < 9; i++)\n" +
            "    {\n" +
            "        if (i != 4)\n" +
            "        result -= sampleCols[i];\n" +
            "    }\n" +
            "\n" +
            "    fragColor = 1.0-result;\n" +
            "}\n";
}
