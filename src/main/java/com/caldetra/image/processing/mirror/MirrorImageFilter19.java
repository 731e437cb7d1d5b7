/*
 * Draws one input texture four times in a two-by-two grid where both rows show the same pair: the
 * plain image and its horizontal mirror. onCreate builds a pass-through shader program and one
 * vertex array holding a unit quad with texture coordinates. draw, for each copy, builds a
 * transform on matrixState between pushMatrix and popMatrix, writes it to uMVPMatrix, binds the
 * array and draws a four-vertex strip. The two mirrored copies share the same flip block and
 * differ only in their final shift. onCreate must precede draw, and onDestroy deletes what
 * onCreate created.
 */
package com.caldetra.image.processing.mirror;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLES30;

import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.renders.filter.AbsFrameFilter;
import com.tortazo.special.effects.utils.Util;

/**
 * 四重镜像 - 上下两个一样
 * 显示的布局：
 * --------------
 * | 1 | 2 |
 * --------------
 * | 1 | 2|
 * --------------
 */
public class MirrorImageFilter19 extends AbsFrameFilter {

    /**
     * The vertex shader applies uMVPMatrix to each position and forwards the texture coordinate,
     * so the quad's cell and orientation depend only on the uploaded matrix.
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
     * The fragment shader copies the sampled texel straight to the output.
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
     * The shader locations are read in onCreate using the exact names from the shader sources
     * above.
     */
    private int mvpMatrixHandle;
    private int textureHandle;
    private int positionHandle;
    private int texColorHandle;
    /**
     * Buffer names: index 0 for positions, index 1 for texture coordinates.
     */
    private int[] vboIds = {0, 0};
    private int[] vaoIds = {0};

    @Override
    protected void draw(float mTimestamp, IDraw draw) {
        // Uniform uploads go to the current program, so this call has to come before any
        // setUniformMatrix.
        GLES20.glUseProgram(programId);

        //			1	2
        //			1	2

        //	1
        matrixState.pushMatrix();
        // Halving X and Y makes each copy one quarter of the quad, the size of one grid cell.
        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);
        matrixState.translateX(1.0f);
        Util.setUniformMatrix(mvpMatrixHandle, matrixState.getFinalMatrix(), 4);
        // popMatrix after the upload undoes this copy's scale and shift, so the next copy starts
        // from the same matrix state.
        matrixState.popMatrix();

        GLES30.glBindVertexArray(vaoIds[0]);
        draw.draw(textureHandle);// 输出纹理信息
        // 绘制图形图元
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        //	2
        matrixState.pushMatrix();
        matrixState.translateX(0.5f);
        matrixState.translateY(0.5f);
        // Together with the shifts by 0.5 on either side, this rotation maps x to 1 - x (0 becomes
        // 1, 0.25 becomes 0.75), mirroring the quad inside its unit square. Because y is unchanged
        // by a Y rotation, the Y shifts cancel out.
        matrixState.rotateY(180f);
        matrixState.translateX(-0.5f);
        matrixState.translateY(-0.5f);
        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);
        // This copy has the same scale and shift as the first copy, so only the flip block makes
        // it differ.
        matrixState.translateX(1.0f);
        Util.setUniformMatrix(mvpMatrixHandle, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();

        GLES30.glBindVertexArray(vaoIds[0]);
        draw.draw(textureHandle);// 输出纹理信息
        // 绘制图形图元
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        //	1
        matrixState.pushMatrix();
        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);
        // This copy is halved like the first but shifted one unit in Y only, with no X shift,
        // which puts the unmirrored image in the other row.
        matrixState.translateY(1.0f);
        Util.setUniformMatrix(mvpMatrixHandle, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();

        GLES30.glBindVertexArray(vaoIds[0]);
        draw.draw(textureHandle);// 输出纹理信息
        // 绘制图形图元
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        //		2
        matrixState.pushMatrix();
        matrixState.translateX(0.5f);
        matrixState.translateY(0.5f);
        matrixState.rotateY(180f);
        matrixState.translateX(-0.5f);
        matrixState.translateY(-0.5f);
        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);
        // Same flip block and halving as the second copy, but with a Y-only shift, placing the
        // mirrored image in the other row.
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
        super.onCreate(context);
        // 创建着色器程序
        programId = Util.createProgram(VERTEX_SHADER_SOURCE, FRAGMENT_SHADER_SOURCE);
        // 获取句柄
        mvpMatrixHandle = Util.getUniformLocation(programId, "uMVPMatrix");
        textureHandle = Util.getUniformLocation(programId, "sTexture");
        positionHandle = Util.getAttribLocation(programId, "aPosition");
        texColorHandle = Util.getAttribLocation(programId, "aTexColor");

        // Unit square corners in triangle-strip order; the four vertices form the two triangles
        // drawn by each glDrawArrays call.
        float[] pos = {
                0f, 1f, 0f,
                0f, 0f, 0f,
                1f, 1f, 0f,
                1f, 0f, 0f};
        // The texture coordinates match the positions' x and y, so each copy shows the full
        // texture.
        float[] textureCoord = {
                0.0f, 1.0f,
                0.0f, 0.0f,
                1.0f, 1.0f,
                1.0f, 0.0f,
        };

        // 创建vbo 缓冲区对象
        GLES20.glGenBuffers(2, vboIds, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vboIds[0]);
        // Byte size is 4 per float times the element count: 48 bytes for positions and 32 for
        // coordinates.
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, 4 * pos.length,
                Util.createBuffer(pos), GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vboIds[1]);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, 4 * textureCoord.length,
                Util.createBuffer(textureCoord), GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);

        // 创建vao 顶点数组对象
        GLES30.glGenVertexArrays(1, vaoIds, 0);
        // While this array is bound, the enables and pointer calls below are recorded into it for
        // reuse in draw.
        GLES30.glBindVertexArray(vaoIds[0]);

        // 激活属性
        Util.enableVertexAttribArray(positionHandle);
        Util.enableVertexAttribArray(texColorHandle);

        // 将vbo和vao关联
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vboIds[0]);
        // Three floats per vertex, 12-byte stride, starting at offset 0 of vboIds[0].
        GLES20.glVertexAttribPointer(
                positionHandle,
                3,
                GLES20.GL_FLOAT,
                false,
                3 * 4,
                0
        );
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vboIds[1]);
        // Two floats per vertex, 8-byte stride, starting at offset 0 of vboIds[1].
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
        // Unbinding the array stops later attribute calls from altering it; the buffer links
        // captured above remain stored inside it.
        GLES30.glBindVertexArray(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the program, array and buffers from onCreate; after this, draw would refer to
        // deleted names.
        GLES20.glDeleteProgram(programId);
        GLES30.glDeleteVertexArrays(1, vaoIds, 0);
        GLES20.glDeleteBuffers(2, vboIds, 0);
    }
}
