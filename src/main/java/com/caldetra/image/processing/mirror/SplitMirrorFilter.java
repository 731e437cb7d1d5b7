/*
 * Draws the input texture twice side by side, once as is and once mirrored horizontally. onCreate
 * compiles a pass-through shader program and records a unit quad with texture coordinates in one
 * vertex array object. draw builds each copy's transform on matrixState inside a push/pop pair,
 * uploads it to uMVPMatrix and draws the quad as a four-vertex strip. Only X is halved, so each
 * copy keeps the full height. onCreate must run before draw, and onDestroy releases the GL objects
 * it created.
 */
package com.caldetra.image.processing.mirror;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLES30;

import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.renders.filter.AbsFrameFilter;
import com.tortazo.special.effects.utils.Util;

/**
 * 中分镜像
 */
public class SplitMirrorFilter extends AbsFrameFilter {

    /**
     * Vertex shader: the position is transformed by uMVPMatrix and the texture coordinate is
     * forwarded as is.
     */
    private static final String VERTEX_SHADER_SOURCE = "" +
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
     * Fragment shader: writes the texel sampled at the forwarded coordinate without change.
     */
    private static final String FRAGMENT_SHADER_SOURCE = "" +
            "#version 300 es\n" +
            "precision mediump float;\n" +
            "in vec2 vTextureCoord;\n" +
            "uniform sampler2D sTexture;//纹理采样器，代表一副纹理\n" +
            "out vec4 fragColor;\n" +
            "// 边界值处理\n" +
            "void main() {\n" +
            "    fragColor=texture(sTexture, vTextureCoord);\n" +
            "}\n";
    private int programId;
    /**
     * This handle and those below are looked up by the names declared in the shader sources, which
     * must stay in step with them.
     */
    private int mvpMatrixHandle;
    private int textureHandle;
    private int positionHandle;
    private int texColorHandle;

    /**
     * Index 0 holds the position buffer and index 1 the texture-coordinate buffer.
     */
    private int[] vboIds = {0, 0};
    private int[] vaoIds = {0};

    @Override
    protected void draw(float mTimestamp, IDraw draw) {
        // Binding the program first is required so that the uniform upload below reaches it.
        GLES20.glUseProgram(programId);

        //			1   2
        matrixState.pushMatrix();
        // 缩放
        matrixState.scaleX(0.5f);
        // 传入着色器
        Util.setUniformMatrix(mvpMatrixHandle, matrixState.getFinalMatrix(), 4);
        // 依次恢复
        matrixState.popMatrix();
        // 绑定 vao
        GLES30.glBindVertexArray(vaoIds[0]);
        // The matrix was written before popMatrix, so this draw uses the halved transform even
        // though matrixState has already been restored.
        draw.draw(textureHandle);// 输出纹理信息
        // 绘制图形图元
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        //							 水平翻转后镜像    求解方法
        //							pos + .5 / flip / pos - .5 / scale
        matrixState.pushMatrix();
        // 思路 先 将纹理原点笛卡尔坐庙移到中心，再翻转， 再移回原地， 再缩放
        matrixState.translateX(0.5f);
        matrixState.translateY(0.5f);
        // With the shifts by 0.5 before and after, this 180-degree rotation about Y maps x to 1 -
        // x (x = 0 to 1, x = 0.25 to 0.75), mirroring the quad within its unit square. Y is
        // unaffected by the rotation, so the two Y shifts cancel.
        matrixState.rotateY(180f);
        matrixState.translateX(-0.5f);
        matrixState.translateY(-0.5f);
        // This copy has the same X halving as the first and no shift, so only the flip block
        // separates the two.
        matrixState.scaleX(0.5f);
        Util.setUniformMatrix(mvpMatrixHandle, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        // Both copies reuse the single array recorded in onCreate.
        GLES30.glBindVertexArray(vaoIds[0]);
        draw.draw(textureHandle);// 输出纹理信息
        // 绘制图形图元
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        // 创建着色器程序
        programId = Util.createProgram(VERTEX_SHADER_SOURCE, FRAGMENT_SHADER_SOURCE);
        // 获取句柄
        mvpMatrixHandle = Util.getUniformLocation(programId, "uMVPMatrix");
        textureHandle = Util.getUniformLocation(programId, "sTexture");
        positionHandle = Util.getAttribLocation(programId, "aPosition");
        texColorHandle = Util.getAttribLocation(programId, "aTexColor");

        // The unit square's corners in strip order; GL_TRIANGLE_STRIP builds two triangles from
        // these four vertices.
        float[] pos = {
                0f, 1f, 0f,
                0f, 0f, 0f,
                1f, 1f, 0f,
                1f, 0f, 0f};
        // Each coordinate equals its vertex's x and y, so both copies sample the whole texture.
        float[] textureCoord = {
                0.0f, 1.0f,
                0.0f, 0.0f,
                1.0f, 1.0f,
                1.0f, 0.0f,
        };

        // 创建vbo 缓冲区对象
        GLES20.glGenBuffers(2, vboIds, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vboIds[0]);
        // Sizes are in bytes at 4 per float: 48 bytes for the 12 position floats and 32 for the 8
        // coordinate floats.
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, 4 * pos.length,
                Util.createBuffer(pos), GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vboIds[1]);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, 4 * textureCoord.length,
                Util.createBuffer(textureCoord), GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);

        // 创建vao 顶点数组对象
        GLES30.glGenVertexArrays(1, vaoIds, 0);
        // The enables and pointers set while this array is bound are saved in it, so draw needs
        // only one bind.
        GLES30.glBindVertexArray(vaoIds[0]);

        // 激活属性
        Util.enableVertexAttribArray(positionHandle);
        Util.enableVertexAttribArray(texColorHandle);

        // 将vbo和vao关联
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vboIds[0]);
        // Three floats per position, a 12-byte stride and offset 0, read from the buffer bound
        // just above.
        GLES20.glVertexAttribPointer(
                positionHandle,
                3,
                GLES20.GL_FLOAT,
                false,
                3 * 4,
                0
        );
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vboIds[1]);
        GLES20.glVertexAttribPointer(
                texColorHandle,
                2,
                GLES20.GL_FLOAT,
                false,
                2 * 4,
                0
        );

        // 解除绑定
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        // The array retains its captured buffer links after GL_ARRAY_BUFFER is unbound; unbinding
        // the array keeps later calls from changing it.
        GLES30.glBindVertexArray(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Deletes the objects created in onCreate, so draw must not run after this without a fresh
        // onCreate.
        GLES20.glDeleteProgram(programId);
        GLES30.glDeleteVertexArrays(1, vaoIds, 0);
        GLES20.glDeleteBuffers(2, vboIds, 0);
    }
}
