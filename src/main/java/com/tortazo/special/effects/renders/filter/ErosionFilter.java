/*
 * Erodes the source texture by taking, for each output pixel, the channel-wise minimum over a 5x5
 * block of texels, so dark areas grow and bright detail shrinks. The shader is drawn on a unit
 * quad whose position and texture-coordinate buffers are wired into a VAO in onCreate. draw binds
 * that state each frame and lets the IDraw handle the sampler, and onDestroy deletes the GL
 * objects.
 */
package com.tortazo.special.effects.renders.filter;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLES30;

import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.utils.Util;

/**
 * 腐蚀滤镜
 */
public class ErosionFilter extends AbsFrameFilter {

    /**
     * dx and dy are one texel, so on a 500-wide texture dx is 0.002 and the x offsets run from
     * -0.004 at i=0 to +0.004 at i=4. i selects the column and j the row, stored at index i*5+j.
     * result starts at 1.0, so each channel ends as the smallest of the 25 samples. Alpha is
     * reduced the same way.
     */
    private static final String FRAGMENT =
            "#version 300 es\n"
            + "precision mediump float;\n"
            + "in vec2 vTextureCoord;\n"
            + "uniform sampler2D sTexture;//纹理采样器，代表一副纹理\n"
            + "out vec4 fragColor;\n"
            + "\n"
            + "void main() {\n"
            + "    vec2 uv = vTextureCoord;\n"
            + "    ivec2 ires = textureSize(sTexture,0);\n"
            + "    float uResS = float(ires.s);\n"
            + "    float uResT = float(ires.t);\n"
            + "    float step = 1.0;\n"
            + "    vec2  uvOffsets[25];\n"
            + "    float dx = step / uResS;\n"
            + "    float dy = step / uResT;\n"
            + "\n"
            + "    for (int i = 0; i < 5; i++)\n"
            + "    {\n"
            + "        for (int j = 0; j < 5; j++)\n"
            + "        {\n"
            + "            uvOffsets[((i*5)+j)].x = (-2.0 * dx) + (float(i) * dx);\n"
            + "            uvOffsets[((i*5)+j)].y = (-2.0 * dy) + (float(j) * dy);\n"
            + "        }\n"
            + "    }\n"
            + "\n"
            + "    vec4 result = vec4(1.0);\n"
            + "    for (int i = 0; i < 25; i++)\n"
            + "    {\n"
            + "        vec4 col = texture(sTexture, uv + uvOffsets[i]);\n"
            + "        result = min(result, col);\n"
            + "    }\n"
            + "\n"
            + "    fragColor = result;\n"
            + "}\n";


    /**
     * Transforms the quad positions by uMVPMatrix and forwards the texture coordinates unchanged.
     */
    private static final String VERTEX =
            "#version 300 es\n" +
                    "uniform mat4 uMVPMatrix;//总变换矩阵\n" +
                    "in vec3 aPosition;//顶点位置\n" +
                    "in vec2 aTexColor;//顶点纹理坐标\n" +
                    "out vec2 vTextureCoord;//传递给片元的纹理坐标\n" +
                    "void main(){\n" +
                    "    gl_Position  = uMVPMatrix * vec4(aPosition,1.0);\n" +
                    "    vTextureCoord = aTexColor;\n" +
                    "}";

    private int program;
    private int uMVPMatrix;
    private int sTexture;
    private int aPosition;
    private int aTexColor;

    /**
     * Index 0 holds the positions buffer and index 1 holds the texture-coordinate buffer.
     */
    private int[] pointBuff = new int[] {
            0,0
    };

    private int[] vao = new int[]{
            0
    };

    /**
     * Binds the program, matrix and VAO, then draws the two-triangle strip over the quad.
     */
    @Override
    protected void draw(float time, IDraw drawable) {
        /* 使用着色器程序*/
        GLES20.glUseProgram(program);
        /* 传入矩阵*/
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        /** BIND VAO */
        GLES30.glBindVertexArray(vao[0]);
        /* 交给IDraw处理纹理*/
        drawable.draw(sTexture);
        /* GL_TRIANGLE_STRIP 根据顶点绘制三角形*/
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glFlush();
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        program = Util.createProgram(VERTEX, FRAGMENT);
        /*获取程序中总变换矩阵引用*/
        uMVPMatrix = Util.getUniformLocation(program, "uMVPMatrix");
        /*获取程序中纹理引用*/
        sTexture = Util.getUniformLocation(program, "sTexture");
        /*获取程序中顶点位置属性引用*/
        aPosition = Util.getAttribLocation(program, "aPosition");
        /*获取程序中顶点纹理坐标属性引用*/
        aTexColor = Util.getAttribLocation(program, "aTexColor");
        /* gen */
        GLES20.glGenBuffers(2,pointBuff,0);
        /* 绑定 aPosition*/
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,pointBuff[0]);
        // Corners in strip order. The texture coordinates below use the same corners, so the
        // texture maps one to one onto the quad.
        float[] vertices = new float[]{
                0.0f,1.0f,0.0f,
                0.0f,0.0f,0.0f,
                1.0f,1.0f,0.0f,
                1.0f,0.0f,0.0f
        };
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER,vertices.length * 4, Util.createBuffer(vertices),GLES20.GL_STATIC_DRAW);
        /* 绑定 aTexColor*/
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,pointBuff[1]);
        float[] texColor = new float[]{
                0.0f,1.0f,
                0.0f,0.0f,
                1.0f,1.0f,
                1.0f,0.0f
        };
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER,texColor.length * 4,Util.createBuffer(texColor),GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,0);

        /** 创建VAO */
        GLES30.glGenVertexArrays(1,vao,0);
        // The VAO records each attribute pointer against the buffer bound at the time of the call.
        GLES30.glBindVertexArray(vao[0]);
        Util.enableVertexAttribArray(aPosition);
        Util.enableVertexAttribArray(aTexColor);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,pointBuff[0]);
        GLES20.glVertexAttribPointer(aPosition,3,GLES20.GL_FLOAT,false,3 * 4,0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,pointBuff[1]);
        GLES20.glVertexAttribPointer(aTexColor,2,GLES20.GL_FLOAT,false,2 * 4,0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,0);
        // Unbinding the VAO keeps later attribute calls from changing it.
        GLES30.glBindVertexArray(0);
    }

    /**
     * Releases the program, the VAO and both buffers made in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        GLES20.glDeleteProgram(program);
        GLES30.glDeleteVertexArrays(1,vao,0);
        GLES20.glDeleteBuffers(2,pointBuff,0);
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
