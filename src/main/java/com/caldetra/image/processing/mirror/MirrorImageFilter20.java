/*
 * Splits the output into a two-by-two grid and draws the incoming frame once per cell at quarter
 * size, reversing the copy left to right in one cell of each row. All four draws reuse one unit
 * quad whose positions and texture coordinates onCreate uploads and records in a vertex array.
 * Only the matrix set before each strip changes: each one is built between pushMatrix and
 * popMatrix, so the next cell starts from the same base transform. onDestroy releases the program,
 * vertex array and buffers, and it needs the GL context in which onCreate created them.
 */
package com.caldetra.image.processing.mirror;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLES30;

import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.renders.filter.AbsFrameFilter;
import com.tortazo.special.effects.utils.Util;

/**
 * 四格镜像渲染过滤器
 * 画面缩小为1/4绘制四次，其中两次绕Y轴翻转
 */
public class MirrorImageFilter20 extends AbsFrameFilter {
    private static final String VERTEX_SHADER =
            "#version 300 es\n" +
            "uniform mat4 uMVPMatrix;//总变换矩阵\n" +
            "in vec3 aPosition;//顶点位置\n" +
            "in vec2 aTexColor;//顶点纹理坐标\n" +
            "out vec2 vTextureCoord;//传递给片元的纹理坐标\n" +
            "void main(){\n" +
            "    gl_Position  = uMVPMatrix * vec4(aPosition,1.0);\n" +
            "    vTextureCoord = aTexColor;\n" +
            "}";
    private static final String FRAGMENT_SHADER =
            "#version 300 es\n" +
            "precision mediump float;\n" +
            "in vec2 vTextureCoord;\n" +
            "uniform sampler2D sTexture;//纹理采样器，代表一副纹理\n" +
            "out vec4 fragColor;\n" +
            "// 边界值处理\n" +
            "void main() {\n" +
            "    fragColor=texture(sTexture, vTextureCoord);\n" +
            "}\n";
    private int program;
    private int mvpMatrixHandle;
    private int textureHandle;
    private int positionHandle;
    private int texCoordHandle;
    private int[] vboIds = new int[]{0, 0};
    /**
     * Filled by onCreate; draw binds this single vertex array before every strip.
     */
    private int[] vaoIds = new int[]{0};
    @Override
    protected void draw(float audioDb, IDraw iRender) {
        GLES20.glUseProgram(program);
        matrixState.pushMatrix();
        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);
        matrixState.translateX(1);
        matrixState.translateY(1);
        // Traced from the last call back, x and y each go from 0..1 to 1..2 and then to 0.5..1, so
        // this plain copy takes the cell where both coordinates are high.
        Util.setUniformMatrix(mvpMatrixHandle,matrixState.getFinalMatrix(),4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vaoIds[0]);
        {
            iRender.draw(textureHandle);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        }

        matrixState.pushMatrix();
        matrixState.translateX(0.5f);
        matrixState.translateY(0.5f);
        // The steps after the turn put the quad at 0.5..1 on both axes, and the shift back by -0.5
        // gives 0..0.5. The half turn about Y negates x to -0.5..0, and the outer +0.5 makes it
        // 0..0.5, reversed; y is untouched and ends at 0.5..1.
        matrixState.rotateY(180);
        matrixState.translateX(-0.5f);
        matrixState.translateY(-0.5f);

        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);
        matrixState.translateX(1);
        matrixState.translateY(1);
        Util.setUniformMatrix(mvpMatrixHandle,matrixState.getFinalMatrix(),4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vaoIds[0]);
        {
            iRender.draw(textureHandle);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        }

        matrixState.pushMatrix();
        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);
        // Scaling alone leaves this plain copy at 0..0.5 on both axes.
        Util.setUniformMatrix(mvpMatrixHandle,matrixState.getFinalMatrix(),4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vaoIds[0]);
        {
            iRender.draw(textureHandle);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        }

        matrixState.pushMatrix();
        matrixState.translateX(0.5f);
        matrixState.translateY(0.5f);
        matrixState.rotateY(180);
        matrixState.translateX(-0.5f);
        // Here x goes from 0..0.5 to -0.5..0, is negated to 0..0.5 and ends at 0.5..1, reversed,
        // while y ends at 0..0.5. So each row and each column holds one plain and one mirrored
        // copy.
        matrixState.translateY(-0.5f);

        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);
        Util.setUniformMatrix(mvpMatrixHandle,matrixState.getFinalMatrix(),4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vaoIds[0]);
        {
            iRender.draw(textureHandle);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        }
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        program = Util.createProgram(VERTEX_SHADER, FRAGMENT_SHADER);
        mvpMatrixHandle = Util.getUniformLocation(program, "uMVPMatrix");
        textureHandle = Util.getUniformLocation(program, "sTexture");
        positionHandle = Util.getAttribLocation(program,"aPosition");
        texCoordHandle = Util.getAttribLocation(program, "aTexColor");
        GLES20.glGenBuffers(2, vboIds, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vboIds[0]);//顶点
        // 48 bytes, four corners of three floats. The texture coordinates below repeat each
        // corner's x and y, so the texture maps onto the quad the same way up.
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, 12 * 4, Util.createBuffer(new float[]{
                0.0f,1.0f,0.0f,
                0.0f,0.0f,0.0f,
                1.0f,1.0f,0.0f,
                1.0f,0.0f,0.0f
        }), GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vboIds[1]);//纹理
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, 8 * 4, Util.createBuffer(new float[]{
                0.0f,1.0f,
                0.0f,0.0f,
                1.0f,1.0f,
                1.0f,0.0f
        }), GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);

        GLES30.glGenVertexArrays(1, vaoIds, 0);
        GLES30.glBindVertexArray(vaoIds[0]);
        Util.enableVertexAttribArray(positionHandle);
        Util.enableVertexAttribArray(texCoordHandle);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vboIds[0]);//顶点
        // Stride 12 bytes, offset 0: the positions are packed with no gaps.
        GLES20.glVertexAttribPointer(positionHandle,
                3,
                GLES20.GL_FLOAT,
                false,
                3 * 4, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vboIds[1]);//纹理
        // Stride 8 bytes for the two-float texture coordinates in the second buffer.
        GLES20.glVertexAttribPointer(texCoordHandle,
                2,
                GLES20.GL_FLOAT,
                false,
                2 * 4, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        GLES30.glBindVertexArray(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GLES20.glDeleteProgram(program);
        GLES30.glDeleteVertexArrays(1, vaoIds, 0);
        // The vertex array is deleted before the buffers it refers to.
        GLES20.glDeleteBuffers(2,vboIds,0);
    }
}
