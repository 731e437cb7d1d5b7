/*
 * Turns the input texture grey by drawing it on a unit quad through a shader that replaces each
 * pixel's colour with its weighted luminance. onCreate, on the GL thread, builds the program, the
 * position and texture-coordinate buffers and a VAO. draw only rebinds these and sets the matrix,
 * and onDestroy deletes them.
 */
package com.tortazo.special.effects.renders.filter;

import static android.opengl.GLES30.*;

import android.content.Context;

import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.utils.Util;

public class GrayFilter extends AbsFrameFilter {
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
     * The weights are the Rec. 709 luma coefficients and sum to 1.0, so white stays white and pure
     * red (1,0,0) becomes 0.2125. Alpha is forced to 1.0, which drops any transparency in the
     * input.
     */
    private static final String FRAGMENT = "" +
            "#version 300 es\n" +
            "precision mediump float;\n" +
            "uniform sampler2D sTexture;//纹理采样器，代表一副纹理\n" +
            "in vec2 vTextureCoord;\n" +
            "out vec4 fragColor;\n" +
            "vec3 W = vec3(0.2125, 0.7154, 0.0721);\n" +
            "void main() {\n" +
            "    vec4 color = texture(sTexture, vTextureCoord);\n" +
            "    float temp = dot(color.rgb, W);\n" +
            "    fragColor = vec4(vec3(temp), 1.0);\n" +
            "}";
    private int program;
    private int uMVPMatrix;//总变换矩阵引用id
    private int aPosition;//顶点位置
    private int aTexColor;//顶点纹理坐标
    private int sTexture;

    private int[] pointBuff = new int[]{0, 0};
    private int[] vao = new int[]{0};

    @Override
    protected void draw(float time, IDraw drawOESTexture) {
        glUseProgram(program);
        // The combined matrix from the inherited matrixState places the unit quad on each frame.
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        glBindVertexArray(vao[0]);
        // Passes the sampler's uniform location to the given IDraw before the quad is drawn.
        drawOESTexture.draw(sTexture);
        glDrawArrays(GL_TRIANGLE_STRIP, 0, 4);
        // Pushes the queued GL commands to the driver without waiting for them to finish.
        glFlush();
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        program = Util.createProgram(VERTEX, FRAGMENT);
        uMVPMatrix = Util.getUniformLocation(program, "uMVPMatrix");
        sTexture = Util.getUniformLocation(program, "sTexture");
        aPosition = Util.getAttribLocation(program, "aPosition");
        aTexColor = Util.getAttribLocation(program, "aTexColor");

        glGenBuffers(2, pointBuff, 0);
        glBindBuffer(GL_ARRAY_BUFFER, pointBuff[0]);
        // 48 bytes: four vertices of three floats at four bytes each. Strip order (0,1), (0,0),
        // (1,1), (1,0) covers the unit square.
        glBufferData(GL_ARRAY_BUFFER, 4 * 3 * 4,
                Util.createBuffer(new float[]{0f, 1f, 0f, 0f, 0f, 0f, 1f, 1f, 0f, 1f, 0f, 0f}), GL_STATIC_DRAW);
        glBindBuffer(GL_ARRAY_BUFFER, pointBuff[1]);
        // Texture coordinates equal the positions vertex by vertex, so the image is not flipped
        // relative to the quad.
        glBufferData(GL_ARRAY_BUFFER, 4 * 2 * 4,
                Util.createBuffer(new float[]{0f, 1f, 0f, 0f, 1f, 1f, 1f, 0f}), GL_STATIC_DRAW);
        glBindBuffer(GL_ARRAY_BUFFER, 0);
        glGenVertexArrays(1, vao, 0);
        // Attribute pointers set while this VAO is bound are stored in it, so draw only has to
        // rebind it.
        glBindVertexArray(vao[0]);
        Util.enableVertexAttribArray(aPosition);
        Util.enableVertexAttribArray(aTexColor);
        glBindBuffer(GL_ARRAY_BUFFER, pointBuff[0]);
        glVertexAttribPointer(aPosition, 3, GL_FLOAT, false, 3 * 4, 0);
        glBindBuffer(GL_ARRAY_BUFFER, pointBuff[1]);
        glVertexAttribPointer(aTexColor, 2, GL_FLOAT, false, 2 * 4, 0);
        glBindBuffer(GL_ARRAY_BUFFER, 0);
        // Unbinding stops later buffer or attribute calls from changing this VAO.
        glBindVertexArray(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Must run with the same GL context current as onCreate, since these names belong to it.
        glDeleteProgram(program);
        glDeleteVertexArrays(1, vao, 0);
        glDeleteBuffers(2, pointBuff, 0);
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
