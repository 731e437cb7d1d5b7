/*
 * Draws the incoming frame as two half-width copies side by side: the right one is turned upside
 * down and the left one is reversed left to right. The shader program and a shared unit quad are
 * created in onCreate and freed in onDestroy. draw binds the same vertex array for both copies and
 * uploads a different matrix before each strip. onCreate must have run before draw, because draw
 * depends on the program, uniform handles and vertex array it sets up.
 */
package com.caldetra.image.processing.mirror;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLES30;

import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.renders.filter.AbsFrameFilter;
import com.tortazo.special.effects.utils.Util;

/**
 * des：旋转镜像
 * 画面缩为1/2宽度绘制两次，一次绕X轴翻转，一次绕Y轴翻转
 */
public class MirrorImageFilter4 extends AbsFrameFilter {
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
     * Vertex array id set by onCreate; each draw call binds it.
     */
    private int[] vaoIds = new int[]{0};
    @Override
    protected void draw(float audioDb, IDraw iRender) {
        GLES20.glUseProgram(program);
        matrixState.pushMatrix();
        matrixState.translateX(0.5f);
        matrixState.translateY(0.5f);
        // The half turn about X negates y and z. Traced last to first: x goes 0..1 to 1..2, then
        // to 0.5..1, and keeps that range, since the X turn leaves x alone. y shifts to -0.5..0.5,
        // is negated and returns to 0..1 inverted, so the right half shows the frame upside down.
        matrixState.rotateX(180);
        matrixState.translateX(-0.5f);
        matrixState.translateY(-0.5f);
        matrixState.scaleX(0.5f);
        matrixState.translateX(1);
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
        // Without a -0.5 X shift after the turn, x runs 0..0.5, is negated to -0.5..0, and is
        // moved back to 0..0.5, so this copy fills the left half reversed. The Y shifts around the
        // Y turn cancel.
        matrixState.rotateY(180);
        matrixState.translateY(-0.5f);
        matrixState.scaleX(0.5f);
        // Uploading before popMatrix ties this matrix to the second strip only.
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
        // The unit square at z=0, given as four corners in the order a triangle strip needs. z
        // stays 0 through both half turns, which keeps the quad in its plane.
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, 12 * 4, Util.createBuffer(new float[]{
                0.0f,1.0f,0.0f,
                0.0f,0.0f,0.0f,
                1.0f,1.0f,0.0f,
                1.0f,0.0f,0.0f
        }), GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vboIds[1]);//纹理
        // Texture coordinates equal each corner's x and y, so any flip comes only from the
        // matrices in draw.
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, 8 * 4, Util.createBuffer(new float[]{
                0.0f,1.0f,
                0.0f,0.0f,
                1.0f,1.0f,
                1.0f,0.0f
        }), GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);

        // The layout recorded next is replayed by glBindVertexArray in draw, so the pointers are
        // not set again per frame.
        GLES30.glGenVertexArrays(1, vaoIds, 0);
        GLES30.glBindVertexArray(vaoIds[0]);
        Util.enableVertexAttribArray(positionHandle);
        Util.enableVertexAttribArray(texCoordHandle);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vboIds[0]);//顶点
        GLES20.glVertexAttribPointer(positionHandle,
                3,
                GLES20.GL_FLOAT,
                false,
                3 * 4, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vboIds[1]);//纹理
        // Two floats per vertex, stride 8 bytes, offset 0 in the second buffer.
        GLES20.glVertexAttribPointer(texCoordHandle,
                2,
                GLES20.GL_FLOAT,
                false,
                2 * 4, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        // Unbinding leaves the recorded layout unchanged by later calls.
        GLES30.glBindVertexArray(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the GL objects that onCreate made; their ids are not reset.
        GLES20.glDeleteProgram(program);
        GLES30.glDeleteVertexArrays(1, vaoIds, 0);
        GLES20.glDeleteBuffers(2,vboIds,0);
    }
}
