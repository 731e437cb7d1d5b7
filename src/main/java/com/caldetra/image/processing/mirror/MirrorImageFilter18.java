/*
 * Draws one input texture four times in a two-by-two grid, with the second and fourth copies
 * mirrored horizontally. onCreate compiles a pass-through shader program, uploads a unit quad and
 * its texture coordinates into two buffers, and records both in one vertex array object. draw
 * reuses that array for each copy: it builds a transform on matrixState between pushMatrix and
 * popMatrix, uploads it to uMVPMatrix and draws a four-vertex strip. onCreate must run before
 * draw, and onDestroy deletes the program, array and buffers that onCreate made.
 */
package com.caldetra.image.processing.mirror;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLES30;

import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.renders.filter.AbsFrameFilter;
import com.tortazo.special.effects.utils.Util;

/**
 * 四重镜像
 * 布局：
 * --------------
 * | 1 | 2 |
 * --------------
 * | 3 | 4 |
 * --------------
 */
public class MirrorImageFilter18 extends AbsFrameFilter {

    /**
     * Vertex shader: each position is multiplied by uMVPMatrix and its texture coordinate is
     * passed through unchanged, so all placement and mirroring come from the matrix built in draw.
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
     * Fragment shader: outputs the colour sampled from sTexture at the interpolated coordinate,
     * with no change.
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
     * These locations are looked up in onCreate by the variable names in the shader sources, so
     * renaming a shader variable means renaming the lookup string too.
     */
    private int mvpMatrixHandle;
    private int textureHandle;
    private int positionHandle;
    private int texColorHandle;
    /**
     * Slot 0 holds the vertex positions and slot 1 the texture coordinates; both are filled by
     * glGenBuffers in onCreate.
     */
    private int[] vboIds = {0, 0};
    private int[] vaoIds = {0};

    @Override
    protected void draw(float mTimestamp, IDraw draw) {
        // The program must be current before the matrix upload, because uniform writes apply to
        // the program in use.
        GLES20.glUseProgram(programId);

        matrixState.pushMatrix();

        //			1	2
        //			3	4
        //	1
        // 缩放
        matrixState.scaleY(0.5f);
        // Halving both axes shrinks the unit quad to a quarter of its area, which is the size of
        // one grid cell.
        matrixState.scaleX(0.5f);
        // 平移
        matrixState.translateX(1.0f);
        // 传入着色器
        Util.setUniformMatrix(mvpMatrixHandle, matrixState.getFinalMatrix(), 4);
        // 依次恢复
        matrixState.popMatrix();

        // 绑定 vao
        GLES30.glBindVertexArray(vaoIds[0]);
        // The matrix was already uploaded before popMatrix, so restoring matrixState does not
        // change this draw.
        draw.draw(textureHandle);// 输出纹理信息
        // 绘制图形图元
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        //	2
        //							 水平镜像
        matrixState.pushMatrix();

        // pos + .5 . flip . pos - .5 . scale . pos + 1

        // 将纹理原点移到中心
        matrixState.translateX(0.5f);
        // Rotating 180 degrees about Y maps x to -x, so between the shifts by 0.5 x becomes 1 - x.
        // For example, x = 0 goes to 1 and x = 0.25 goes to 0.75, which mirrors the quad within
        // its own unit square. The rotation leaves y alone, so the two Y shifts cancel.
        matrixState.translateY(0.5f);
        // 翻转
        matrixState.rotateY(180f);
        // 恢复原位
        matrixState.translateX(-0.5f);
        matrixState.translateY(-0.5f);
        // 缩放
        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);
        // This copy uses the same halving and shift as the first copy, so only the flip block
        // above tells the two apart.
        matrixState.translateX(1.0f);

        Util.setUniformMatrix(mvpMatrixHandle, matrixState.getFinalMatrix(), 4);

        matrixState.popMatrix();
        // Binding the same array each time keeps every copy on the quad recorded in onCreate.
        GLES30.glBindVertexArray(vaoIds[0]);
        draw.draw(textureHandle);// 输出纹理信息
        // 绘制图形图元
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        //	3
        // 1 2
        // 3 4

        matrixState.pushMatrix();
        // Third copy: the same halving as the first, plus a one-unit shift in Y that moves it to
        // the other row.
        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);
        matrixState.translateX(1.0f);
        matrixState.translateY(1.0f);
        Util.setUniformMatrix(mvpMatrixHandle, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vaoIds[0]);
        draw.draw(textureHandle);// 输出纹理信息
        // 绘制图形图元
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);


        //	4

        matrixState.pushMatrix();
        // pos + .5 . flip . pos - .5 . scale . pos + 1 . pos + 1
        matrixState.translateX(0.5f);
        // The fourth copy repeats the second copy's flip block and adds the third copy's Y shift,
        // giving the mirrored image in the other row.
        matrixState.translateY(0.5f);
        matrixState.rotateY(180f);
        matrixState.translateX(-0.5f);
        matrixState.translateY(-0.5f);
        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);
        matrixState.translateX(1.0f);
        matrixState.translateY(1.0f);

        Util.setUniformMatrix(mvpMatrixHandle, matrixState.getFinalMatrix(), 4);

        matrixState.popMatrix();
        GLES30.glBindVertexArray(vaoIds[0]);
        draw.draw(textureHandle);// 输出纹理信息
        // 绘制图形图元
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    @Override
    public void onCreate(Context context) {
        // Every call below creates GL objects, so this method must run on a thread with a current
        // GL context.
        super.onCreate(context);
        // 创建着色器程序
        programId = Util.createProgram(VERTEX_SHADER_SOURCE, FRAGMENT_SHADER_SOURCE);
        // 获取句柄
        mvpMatrixHandle = Util.getUniformLocation(programId, "uMVPMatrix");
        textureHandle = Util.getUniformLocation(programId, "sTexture");
        positionHandle = Util.getAttribLocation(programId, "aPosition");
        texColorHandle = Util.getAttribLocation(programId, "aTexColor");

        // Four corners of the unit square in strip order (0,1), (0,0), (1,1), (1,0);
        // GL_TRIANGLE_STRIP turns these into two triangles that cover the square.
        float[] pos = {
                0f, 1f, 0f,
                0f, 0f, 0f,
                1f, 1f, 0f,
                1f, 0f, 0f};
        // Each texture coordinate equals its vertex's x and y, so every copy samples the whole
        // texture from 0 to 1.
        float[] textureCoord = {
                0.0f, 1.0f,
                0.0f, 0.0f,
                1.0f, 1.0f,
                1.0f, 0.0f,
        };

        // 创建vbo 缓冲区对象
        GLES20.glGenBuffers(2, vboIds, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vboIds[0]);
        // Sizes are in bytes at four bytes per float: 12 position floats give 48 bytes and 8
        // coordinate floats give 32.
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, 4 * pos.length,
                Util.createBuffer(pos), GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vboIds[1]);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, 4 * textureCoord.length,
                Util.createBuffer(textureCoord), GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);

        // 创建vao 顶点数组对象
        GLES30.glGenVertexArrays(1, vaoIds, 0);
        // Attribute enables and pointers set while this array is bound are stored in it, which is
        // why draw only has to bind vaoIds[0].
        GLES30.glBindVertexArray(vaoIds[0]);

        // 激活属性
        Util.enableVertexAttribArray(positionHandle);
        Util.enableVertexAttribArray(texColorHandle);

        // 将vbo和vao关联
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vboIds[0]);
        // Three floats per position, a stride of 3 * 4 = 12 bytes and offset 0, read from the
        // buffer bound just above.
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
        // The array keeps the buffer links that glVertexAttribPointer captured, so unbinding
        // GL_ARRAY_BUFFER first does not break it. Unbinding the array itself stops later
        // attribute calls from changing it.
        GLES30.glBindVertexArray(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Deletes the objects made in onCreate, so draw must not be called after this without
        // running onCreate again.
        GLES20.glDeleteProgram(programId);
        GLES30.glDeleteVertexArrays(1, vaoIds, 0);
        GLES20.glDeleteBuffers(2, vboIds, 0);
    }
}
