/*
 * Draws the bound source texture three times across the quad's unit space, giving three horizontal
 * thirds with only the middle third turned upside down. All three copies reuse one unit quad
 * stored in a VAO. onCreate must run first, on the GL thread, to build the pass-through shader
 * program, upload the quad and record its attribute layout. draw then builds a per-copy matrix on
 * the inherited matrixState and issues one four-vertex strip per copy. onDestroy frees the
 * program, VAO and buffers.
 */
package com.caldetra.image.processing.mirror;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLES30;

import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.renders.filter.AbsFrameFilter;
import com.tortazo.special.effects.utils.Util;

import java.nio.FloatBuffer;

/**
 * 三分图像（中间一份上下翻转）
 */
public class MirrorImageFilter12 extends AbsFrameFilter {
    /**
     * Program handle and its looked-up locations; they hold usable values only after onCreate has
     * run with a GL context current.
     */
    private int programId;
    private int mvpMatrixLocation, textureLocation;
    private int positionLocation;
    private int texCoordLocation;
    /**
     * Two buffer names filled in onCreate: index 0 holds vertex positions, index 1 texture
     * coordinates.
     */
    private int[] vboIds = new int[]{0, 0};
    private int[] vaoIds = new int[]{0};
    /**
     * GLSL ES 3.00 requires the #version line first; the shader only applies uMVPMatrix and passes
     * texture coordinates through.
     */
    private static final String VERTEX_SHADER_SOURCE = "#version 300 es\n" +
            "uniform mat4 uMVPMatrix;//总变换矩阵\n" +
           "in vec3 aPosition;//顶点位置\n" +
            "in vec2 aTexColor;//顶点纹理坐标\n" +
           "out vec2 vTextureCoord;//传递给片元的纹理坐标\n"+
            "void main(){\n" +
            "    gl_Position  = uMVPMatrix * vec4(aPosition,1.0);\n" +
            "    vTextureCoord = aTexColor;\n" +
            "}";
    /**
     * Samples the texture unchanged, so every copy shows the source image as is, apart from the
     * geometry's flips.
     */
    private static final String FRAGMENT_SHADER_SOURCE =
            "#version 300 es\n" +
                    "precision mediump float;\n" +
                    "in vec2 vTextureCoord;\n" +
                    "uniform sampler2D sTexture;//纹理采样器，代表一副纹理\n" +
                    "out vec4 fragColor;\n" +
                    "// 边界值处理\n" +
                    "void main() {\n" +
                    "    fragColor=texture(sTexture, vTextureCoord);\n" +
                    "}\n";
    @Override
    protected void draw(float time, IDraw draw) {
        GLES20.glUseProgram(programId);
        // Each copy pushes the shared matrix, adds its own transform, uploads the result and pops
        // at once, so the next copy starts from the same base rather than stacking on this one.
        matrixState.pushMatrix();
        // Shrinks x to a third: the quad's x range 0..1 becomes 0..0.3333, the left third,
        // unflipped.
        matrixState.scaleX(0.3333f);
        Util.setUniformMatrix(mvpMatrixLocation, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vaoIds[0]);
        draw.draw(textureLocation);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        // Read last call first as they act on a vertex: x becomes (x+1)*0.3333, spanning
        // 0.3333..0.6666, and the turn about y 0.5 maps y to 1-y, so y 0 lands at 1 and y 1 at 0,
        // keeping the same band but upside down.
        matrixState.pushMatrix();
        matrixState.translateY(0.5f);
        matrixState.rotateX(180f);
        matrixState.translateY(-0.5f);
        matrixState.scaleX(0.3333f);
        matrixState.translateX(1.0f);

        Util.setUniformMatrix(mvpMatrixLocation, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        // Rebinding the VAO before each strip keeps positions and texture coordinates coming from
        // the shared quad.
        GLES30.glBindVertexArray(vaoIds[0]);
        draw.draw(textureLocation);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        matrixState.pushMatrix();
        // Shifting by 2 in the scaled frame places this copy at (x+2)*0.3333, spanning
        // 0.6666..0.9999, upright.
        matrixState.scaleX(0.3333f);
        matrixState.translateX(2.0f);
        Util.setUniformMatrix(mvpMatrixLocation, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vaoIds[0]);
        draw.draw(textureLocation);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    /**
     * Needs a current GL context; everything created here is reused by each draw and freed in
     * onDestroy.
     */
    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        programId = Util.createProgram(VERTEX_SHADER_SOURCE, FRAGMENT_SHADER_SOURCE);
        mvpMatrixLocation = Util.getUniformLocation(programId, "uMVPMatrix");
        textureLocation = Util.getUniformLocation(programId, "sTexture");
        positionLocation = Util.getAttribLocation(programId,  "aPosition");
        texCoordLocation = Util.getAttribLocation(programId,   "aTexColor");

        // glBufferData takes bytes, hence length*4 for four-byte floats: 12 position floats give
        // 48 bytes and 8 texture floats give 32.
        GLES30.glGenBuffers(2, vboIds, 0);
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, vboIds[0]);
        // Four corners of the unit square in strip order, forming two triangles that cover 0..1 on
        // x and y at z 0.
        float[] vertices = {
                0f, 1f, 0f,
                0f, 0f, 0f,
                1f, 1f, 0f,
                1f, 0f, 0f
        };
        FloatBuffer vertexBuffer = Util.createBuffer(vertices);
        GLES30.glBufferData(GLES30.GL_ARRAY_BUFFER, vertices.length * 4, vertexBuffer, GLES30.GL_STATIC_DRAW);

        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, vboIds[1]);
        // Each texture coordinate equals its vertex's x and y, so the quad itself maps the image
        // without a flip; flips come only from the matrices in draw.
        float[] texCoords = {
                0.0f, 1.0f,
                0.0f, 0.0f,
                1.0f, 1.0f,
                1.0f, 0.0f
        };
        FloatBuffer texCoordBuffer = Util.createBuffer(texCoords);
        GLES30.glBufferData(GLES30.GL_ARRAY_BUFFER, texCoords.length * 4, texCoordBuffer, GLES30.GL_STATIC_DRAW);
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, 0);

        // The VAO records the attribute pointers and the buffer each reads, so draw needs only one
        // bind per copy.
        GLES30.glGenVertexArrays(1, vaoIds, 0);
        GLES30.glBindVertexArray(vaoIds[0]);
        Util.enableVertexAttribArray(positionLocation);
        Util.enableVertexAttribArray(texCoordLocation);
        // glVertexAttribPointer captures the buffer bound to GL_ARRAY_BUFFER at call time, so each
        // buffer is bound just before its pointer; the strides are 12 bytes for three floats and 8
        // bytes for two.
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, vboIds[0]);
        GLES30.glVertexAttribPointer(positionLocation, 3, GLES30.GL_FLOAT, false, 3 * 4, 0);
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, vboIds[1]);
        GLES30.glVertexAttribPointer(texCoordLocation, 2, GLES30.GL_FLOAT, false, 2 * 4, 0);
        // Unbinding the array buffer leaves the stored pointers intact; unbinding the VAO
        // afterwards keeps later buffer calls from changing it.
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, 0);
        GLES30.glBindVertexArray(0);
    }

    /**
     * Needs the same GL context current as onCreate; the handles are deleted, but the fields keep
     * their old numbers.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        GLES30.glDeleteProgram(programId);
        GLES30.glDeleteVertexArrays(1,vaoIds,0);
        GLES30.glDeleteBuffers(2,vboIds,0);
    }
}
