/*
 * Inverts the colors of the frame texture. onCreate compiles the shaders, finds their locations
 * and stores a unit quad in two buffers recorded by one vertex array object. draw binds the
 * program and VAO, uploads the final matrix and draws the quad each frame. onCreate must run on
 * the GL thread before draw, and onDestroy deletes the program, VAO and buffers it created.
 */
package com.tortazo.special.effects.renders.filter;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLES30;

import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.utils.Util;

public class ColorInvertFilter extends AbsFrameFilter {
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
     * Each channel becomes 1 minus itself while alpha is kept, so (0.2, 0.5, 1.0) turns into (0.8,
     * 0.5, 0.0).
     */
    private static final String FRAGMENT = "#version 300 es\n" +
            "precision highp float;\n" +
            "in vec2 vTextureCoord;\n" +
            "uniform sampler2D sTexture;\n" +
            "out vec4 fragColor;\n" +
            "\n" +
            "\n" +
            "void main() {\n" +
            "     fragColor = texture(sTexture, vTextureCoord);\n" +
            "     fragColor = vec4(1.0-fragColor.rgb,fragColor.w);\n" +
            "}";

    private int program;

    private int uMVPMatrix;
    private int aTexColor;
    private int sTexture;
    private int aPosition;
    private int[] pointBuff = {0, 0};
    private int[] vao = {0};

    @Override
    protected void draw(float time, IDraw drawer) {
        // Only the transform uniform is needed; it is set after glUseProgram because uniforms go
        // to the program in use.
        GLES20.glUseProgram(program);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix( ),4);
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
        aPosition = Util.getAttribLocation(program, "aPosition");
        aTexColor = Util.getAttribLocation(program, "aTexColor");
        GLES20.glGenBuffers(2, pointBuff, 0);
        // Unit square whose vertices run (0,1),(0,0),(1,1),(1,0), so the four-vertex triangle
        // strip in draw covers it with two triangles.
        float[] box = {
                0.0f,1.0f,0.0f,
                0.0f,0.0f,0.0f,
                1.0f,1.0f,0.0f,
                1.0f,0.0f,0.0f
        };
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[0]);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, box.length * 4, Util.createBuffer(box), GLES20.GL_STATIC_DRAW);
        // Texture coordinates match each vertex's xy, so the whole texture maps once onto the
        // square.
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
        // Each pointer takes the buffer bound at that moment, so the bind must precede it; the VAO
        // remembers the pairing.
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
}
