/*
 * Grayscale pass built on AbsFrameFilter. onCreate compiles an OpenGL ES 3.0 program, uploads a
 * unit quad's positions and texture coordinates, and records them in a VAO. These calls need a
 * current GL context. draw is invoked from render with this filter's framebuffer bound; it samples
 * the previous stage's texture and writes the mean of its red, green and blue. onDestroy lets the
 * superclass free the framebuffer, then deletes the program, VAO and buffers.
 */
package com.tortazo.special.effects.renders.filter;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLES30;

import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.utils.Util;

/**
 * 黑白效果
 */
public class BlackWhiteFilter extends AbsFrameFilter {
    /**
     * Stores the program handle plus the uniform and attribute locations looked up from it in
     * onCreate.
     */
    private int program;
    private int uMVPMatrix;
    private int sTexture;
    private int aPosition;
    private int aTexColor;
    /**
     * Holds two buffer names: [0] for the vertex positions and [1] for the texture coordinates.
     */
    private int[] pointBuff = {0, 0};
    private int[] vao = {0};

    /**
     * Transforms each position by uMVPMatrix and passes the texture coordinate through unchanged.
     */
    private static final String VERTEX =
            "#version 300 es\n" +
                    "uniform mat4 uMVPMatrix;//总变换矩阵\n"
                    + "in vec3 aPosition;//顶点位置\n"
                    + "in vec2 aTexColor;//顶点纹理坐标\n"
                    + "out vec2 vTextureCoord;//传递给片元的纹理坐标\n"
                    + "void main(){\n"
                    + "    gl_Position  = uMVPMatrix * vec4(aPosition,1.0);\n"
                    + "    vTextureCoord = aTexColor;\n"
                    + "}";

    /**
     * The gray value is the plain average of the three channels, and alpha is kept. For example,
     * (0.9, 0.3, 0.0) becomes 0.4 in every channel.
     */
    private static final String FRAGMENT =
            "#version 300 es\n" +
                    "precision mediump float;\n" +
                    "in vec2 vTextureCoord;\n" +
                    "uniform sampler2D sTexture;//纹理采样器，代表一副纹理\n" +
                    "out vec4 fragColor;\n" +
                    "// 边界值处理\n" +
                    "void main() {\n" +
                    "    vec4 nColor = texture(sTexture, vTextureCoord);//进行纹理采样,拿到当前颜色\n" +
                    "\n" +
                    "    vec3 dis = vec3((nColor.r+nColor.g+nColor.b)/3.0);\n" +
                    "    fragColor=vec4(dis,nColor.a);\n" +
                    "}\n";

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        program = Util.createProgram(VERTEX, FRAGMENT);
        uMVPMatrix = Util.getUniformLocation(program, "uMVPMatrix");
        sTexture = Util.getUniformLocation(program, "sTexture");
        aPosition = Util.getAttribLocation(program, "aPosition");
        aTexColor = Util.getAttribLocation(program, "aTexColor");

        // The four corners of the [0,1] square at z 0, listed in strip order (0,1), (0,0), (1,1),
        // (1,0), form two triangles that cover the square. The texture coordinates below repeat
        // the same x and y values, so the input texture maps one to one onto the quad.
        float[] pots = {
                0, 1, 0,
                0, 0, 0,
                1, 1, 0,
                1, 0, 0
        };
        GLES20.glGenBuffers(pointBuff.length, pointBuff, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[0]);
        // The byte sizes come from 4 vertices × 3 floats × 4 bytes = 48. Below, 4 × 2 × 4 = 32.
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, 48, Util.createBuffer(pots), GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[1]);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, 32, Util.createBuffer(new float[]{
                0, 1,
                0, 0,
                1, 1,
                1, 0,
        }), GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);

        //创建vao
        GLES30.glGenVertexArrays(1, vao, 0);
        //绑定vao
        GLES30.glBindVertexArray(vao[0]);
        //顶点位置
        Util.enableVertexAttribArray(aPosition);
        Util.enableVertexAttribArray(aTexColor);
        // The VAO records the enabled state and the buffer bound when each glVertexAttribPointer
        // call is made. Unbinding ARRAY_BUFFER afterwards therefore keeps the layout. Strides of
        // 12 and 8 bytes mean the data is tightly packed.
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[0]);
        // 设置顶点属性指针，描述了顶点数据的布局和使用方式
        GLES20.glVertexAttribPointer(aPosition, 3, GLES20.GL_FLOAT, false, 12, 0);// 访问第一部分数据 x,y,z
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[1]);
        GLES20.glVertexAttribPointer(aTexColor, 2, GLES20.GL_FLOAT, false, 8, 0);// 访问第二部分数据 s,t
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        GLES30.glBindVertexArray(0);
    }

    @Override
    public void onDestroy() {
        // The superclass frees the framebuffer and texture first, then this filter deletes its own
        // program, VAO and buffers.
        super.onDestroy();
        GLES20.glDeleteProgram(program);
        GLES30.glDeleteVertexArrays(1, vao, 0);
        GLES20.glDeleteBuffers(pointBuff.length, pointBuff, 0);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * @param time 时间
     * @param draw 前一个filter画好的texture
     */
    @Override
    protected void draw(float time, IDraw draw) {
        // 激活着色器程序
        GLES20.glUseProgram(program);

        // 设置 MVP 矩阵
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        // 绑定顶点数组对象
        GLES30.glBindVertexArray(vao[0]);
        //绑定输入纹理
        draw.draw(sTexture);
        // 绘制三角形
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        // draw.draw receives the sampler's location so that the previous stage's output can be
        // sampled. The four-vertex strip covers the whole target, and the VAO remains bound when
        // this method returns.
        GLES20.glFlush();
    }
}
