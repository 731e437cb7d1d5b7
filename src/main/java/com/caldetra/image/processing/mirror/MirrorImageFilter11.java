/*
 * Draws each input frame three times side by side. Each copy is squeezed to a third of the unit
 * quad's width, and the rightmost copy is mirrored left to right. onCreate builds a pass-through
 * shader program and a VAO over position and texture-coordinate buffers. draw derives a matrix for
 * each copy from the shared matrixState and issues one triangle-strip draw per copy, using the
 * frame source passed in as yuvDrawProxy. onDestroy lets the base class clean up, then releases
 * the program, the VAO and the buffers.
 */
package com.caldetra.image.processing.mirror;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLES30;

import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.renders.filter.AbsFrameFilter;
import com.tortazo.special.effects.utils.Util;

public class MirrorImageFilter11 extends AbsFrameFilter {
    private int programId;
    /**
     * Multiplies each position by uMVPMatrix and passes the texture coordinate through, so each
     * copy is placed only by the matrix.
     */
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

    /**
     * Copies the sampled texel straight to the output; all mirroring comes from the vertex
     * transform.
     */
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
    private int mvpMatrixLocation;
    private int samplerLocation;
    private int positionLocation;
    private int texColorLocation;
    /**
     * Index 0 holds the quad positions and index 1 the texture coordinates; both are generated in
     * onCreate.
     */
    private int vboIds[] = {0, 0};
    private int vaoIds[] = {0};

    @Override
    protected void draw(float time,IDraw yuvDrawProxy) {
        GLES20.glUseProgram(programId);
        // Each copy pushes the shared matrix, edits it, uploads it and pops it, so the next copy
        // starts again from the unchanged base matrix. Popping before the draw is fine because the
        // uniform already holds the values.
        matrixState.pushMatrix();
        // Reading the calls as applied to the vertices from last to first, the quad's x range 0..1
        // becomes 0..0.3333, which is the left cell.
        matrixState.scaleX(0.3333f);
        Util.setUniformMatrix(mvpMatrixLocation,matrixState.getFinalMatrix(),4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vaoIds[0]);
        // The frame source receives the sampler location before every draw, so each copy samples
        // the current frame.
        yuvDrawProxy.draw(samplerLocation);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP,0,4);

        matrixState.pushMatrix();
        matrixState.scaleX(0.3333f);
        // The shift by 1 acts before the scale: 0..1 → 1..2 → 0.3333..0.6666, which is the middle
        // cell.
        matrixState.translateX(1f);
        Util.setUniformMatrix(mvpMatrixLocation,matrixState.getFinalMatrix(),4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vaoIds[0]);
        yuvDrawProxy.draw(samplerLocation);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP,0,4);

        // 最右一格水平镜像
        matrixState.pushMatrix();
        // Trace for x: the scale gives 0..0.3333, the shift by -0.5 gives -0.5..-0.1667, and the
        // 180° turn about Y negates this to 0.1667..0.5. The shift by +0.5 then places it at
        // 0.6667..1.0, the right cell, with its edges swapped.
        matrixState.translateX(0.5f);
        matrixState.rotateY(180);
        matrixState.translateX(-0.5f);
        matrixState.scaleX(0.3333f);
        Util.setUniformMatrix(mvpMatrixLocation,matrixState.getFinalMatrix(),4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vaoIds[0]);
        yuvDrawProxy.draw(samplerLocation);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP,0,4);
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        // Both shader sources are embedded in this class, so nothing is read from assets.
        programId = Util.createProgram(VERTEX_SHADER, FRAGMENT_SHADER);
        mvpMatrixLocation = Util.getUniformLocation(programId, "uMVPMatrix");
        samplerLocation = Util.getUniformLocation(programId,"sTexture");
        positionLocation = Util.getAttribLocation(programId,"aPosition");
        texColorLocation = Util.getAttribLocation(programId,"aTexColor");

        // Note: 创建VBO
        GLES20.glGenBuffers(vboIds.length, vboIds, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vboIds[0]);

        // A unit square listed as (0,1), (0,0), (1,1), (1,0), which a four-vertex triangle strip
        // covers with two triangles.
        float[] position = new float[]{
                //x     y     z
                0.0f, 1f, 0.0f,
                0.0f, 0.0f, 0.0f,
                1f, 1f, 0.0f,
                1f, 0.0f, 0.0f
        };

        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, position.length * Float.BYTES,
                Util.createBuffer(position),
                GLES20.GL_STATIC_DRAW);

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vboIds[1]);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, 8 * Float.BYTES,
                Util.createBuffer(new float[]{
                        //s     t
                        0.0f, 1f,
                        0.0f, 0.0f,
                        1f, 1f,
                        1f, 0.0f
                }),
                GLES20.GL_STATIC_DRAW);
        // Note 解绑VBO
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);

        // Note: 创建VAO
        GLES30.glGenVertexArrays(vaoIds.length, vaoIds, 0);
        // Note: 绑定VAO，记录后续的顶点属性设置
        GLES30.glBindVertexArray(vaoIds[0]);

        // The attributes are enabled while the VAO is bound, so the enabled state is stored in it
        // and restored each time draw binds it.
        Util.enableVertexAttribArray(positionLocation);
        Util.enableVertexAttribArray(texColorLocation);
        // Each pointer call records the buffer bound at that moment: vboIds[0] with a 12-byte
        // stride for xyz, then vboIds[1] with an 8-byte stride for st.
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vboIds[0]);

        // Note: 告诉GPU如何进行读取
        GLES20.glVertexAttribPointer(positionLocation,
                3,
                GLES20.GL_FLOAT,
                false,
                (3) * Float.BYTES,
                0
        );

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vboIds[1]);
        // Note: 告诉GPU如何进行读取
        GLES20.glVertexAttribPointer(texColorLocation,
                2,
                GLES20.GL_FLOAT,
                false,
                (2) * Float.BYTES,
                0
        );


        // The VAO keeps its buffer references after GL_ARRAY_BUFFER is unbound. Unbinding the VAO
        // keeps later vertex setup from altering it.
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        GLES30.glBindVertexArray(0);
    }

    @Override
    public void onDestroy() {
        // The base class cleans up first, then this filter deletes its own program, VAO and
        // buffers; this must run with the GL context current.
        super.onDestroy();
        GLES20.glDeleteProgram(programId);
        GLES30.glDeleteVertexArrays(vaoIds.length, vaoIds, 0);
        GLES20.glDeleteBuffers(vboIds.length,vboIds,0);
    }
}
