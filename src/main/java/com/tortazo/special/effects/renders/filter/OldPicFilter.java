/*
 * Gives the frame an aged tint by recomputing each pixel's colour as a fixed weighted mix of its
 * red, green and blue. The vertex shader applies the shared matrix and forwards texture
 * coordinates, and the fragment shader does all the colour work. onCreate builds the program and a
 * vertex array for a unit quad. draw uploads the matrix and draws one strip, and onDestroy deletes
 * the GL objects.
 */
package com.tortazo.special.effects.renders.filter;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLES30;

import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.utils.Util;

/**
 * 老照片的效果
 */

public class OldPicFilter extends AbsFrameFilter {
    /**
     * Each output channel is a weighted sum of the input red, green and blue. The sums can exceed
     * 1, so min clamps them, and alpha passes through. For white (1,1,1), red is 0.393+0.769+0.189
     * = 1.351, clamped to 1.0, green is 1.203, clamped to 1.0, and blue is 0.937, giving a pale
     * yellow. Black stays black because every sum is 0.
     */
    private static final String FRAGMENT = "" +
            "#version 300 es\n" +
            "precision highp float;\n" +
            "in vec2 vTextureCoord;\n" +
            "uniform sampler2D sTexture;\n" +
            "out vec4 fragColor;\n" +
            "\n" +
            "\n" +
            "void main() {\n" +
            "    vec4 color = texture(sTexture, vTextureCoord);\n" +
            "    float r = 0.393 * color.r + 0.769 * color.g + 0.189 * color.b;\n" +
            "    float g = 0.349 * color.r + 0.686 * color.g + 0.168 * color.b;\n" +
            "    float b = 0.272 * color.r + 0.534 * color.g + 0.131 * color.b;\n" +
            "    fragColor = vec4(min(r, 1.0), min(g, 1.0), min(b, 1.0), color.a);\n" +
            "}";
    /**
     * Applies uMVPMatrix to each position and passes the texture coordinate through unchanged.
     */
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
    private int program, uMVPMatrix, sTexture, aPosition, aTexColor;

    /**
     * Position buffer at index 0 and texture-coordinate buffer at index 1, both filled once in
     * onCreate.
     */
    private int[] pointBuff = {0, 0};
    /**
     * Holds the attribute setup so draw needs only one bind.
     */
    private int[] vao = {0};

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        program = Util.createProgram(VERTEX, FRAGMENT);
        uMVPMatrix = Util.getUniformLocation(program, "uMVPMatrix");
        sTexture = Util.getUniformLocation(program, "sTexture");
        aPosition = Util.getAttribLocation(program, "aPosition");
        aTexColor = Util.getAttribLocation(program, "aTexColor");
        // 初始化绘图位置
        float[] vertex = new float[]{
                0.0f, 1.0f, 0.0f,
                0.0f, 0.0f, 0.0f,
                1.0f, 1.0f, 0.0f,
                1.0f, 0.0f, 0.0f,
        };
        // Texture coordinates equal vertex x and y, and the four vertices make triangles (0,1,2)
        // and (1,2,3) over the unit square.
        float[] texCoord = new float[]{
                0f, 1f,
                0f, 0f,
                1f, 1f,
                1f, 0f
        };


        GLES20.glGenBuffers(2, pointBuff, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[0]);
        // 12 floats times 4 bytes give 48 bytes; the texture data below is 8 floats, or 32 bytes.
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, vertex.length * 4, Util.createBuffer(vertex), GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[1]);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, texCoord.length * 4, Util.createBuffer(texCoord), GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);

        GLES30.glGenVertexArrays(1, vao, 0);
        GLES30.glBindVertexArray(vao[0]);
        Util.enableVertexAttribArray(aPosition);
        Util.enableVertexAttribArray(aTexColor);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[0]);
        // The bound buffer is captured by each pointer call, so the bind order matters.
        GLES20.glVertexAttribPointer(aPosition, 3, GLES20.GL_FLOAT, false, 12, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[1]);
        GLES20.glVertexAttribPointer(aTexColor, 2, GLES20.GL_FLOAT, false, 8, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        GLES30.glBindVertexArray(0);
    }

    @Override
    protected void draw(float sec, IDraw iDraw) {
        // 将程序加入到OpenGLES2.0环境
        GLES20.glUseProgram(program);
        // The matrix comes straight from matrixState, so the quad is placed wherever the base
        // class's state puts it.
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        GLES30.glBindVertexArray(vao[0]);
        iDraw.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        // glFlush pushes the queued commands to the GPU without blocking.
        GLES20.glFlush();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases everything onCreate allocated; the context that created these objects must be
        // current.
        GLES20.glDeleteProgram(program);
        GLES30.glDeleteVertexArrays(1, vao, 0);
        GLES20.glDeleteBuffers(2, pointBuff, 0);
    }

    /**
     * Only delegates; the program and buffers stay allocated until onDestroy.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
