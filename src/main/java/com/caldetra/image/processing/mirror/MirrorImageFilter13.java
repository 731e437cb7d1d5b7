/*
 * Draws the bound source texture three times across the quad's unit space as thirds, with the left
 * and right thirds upside down and the middle third upright. Every copy draws the same unit quad,
 * uploaded once to two buffers and described by one VAO. onCreate must run first, on the GL
 * thread, to compile the pass-through shaders and record the quad's layout. draw sets a separate
 * matrix for each copy on the inherited matrixState before issuing its four-vertex strip.
 * onDestroy releases what onCreate made.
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
 * 三分图像（上下翻转）
 */
public class MirrorImageFilter13 extends AbsFrameFilter {
    /**
     * Program handle and locations; they hold usable values only after onCreate, and draw relies
     * on them unchecked.
     */
    private int programId;
    private int mvpMatrixLocation, textureLocation;
    private int positionLocation;
    private int texCoordLocation;
    /**
     * Buffer 0 receives positions and buffer 1 texture coordinates; vaoIds[0] ties both to the
     * shader inputs.
     */
    private int[] vboIds = new int[]{0, 0};
    private int[] vaoIds = new int[]{0};
    /**
     * The vertex shader multiplies each position by uMVPMatrix and forwards aTexColor unchanged to
     * the fragment stage.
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
     * The fragment shader outputs the sampled texel as is, so any mirroring here comes from
     * geometry alone.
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

        // Each copy is built between a push and a pop, so its transform is discarded before the
        // next copy and all three start from the same base matrix.
        matrixState.pushMatrix();
        // Read last call first for a vertex: x becomes x*0.3333, spanning 0..0.3333, and the turn
        // about y 0.5 maps y to 1-y, so y 0 goes to 1 and y 1 to 0, flipping the left third in
        // place.
        matrixState.translateY(0.5f);
        matrixState.rotateX(180f);
        matrixState.translateY(-0.5f);
        matrixState.scaleX(0.3333f);
        Util.setUniformMatrix(mvpMatrixLocation, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        // The VAO supplies both attributes; it is bound again for each strip before the four
        // vertices are drawn.
        GLES30.glBindVertexArray(vaoIds[0]);
        draw.draw(textureLocation);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        matrixState.pushMatrix();
        // Upright middle copy: x becomes (x+1)*0.3333, spanning 0.3333..0.6666, with y unchanged.
        matrixState.scaleX(0.3333f);
        matrixState.translateX(1.0f);
        Util.setUniformMatrix(mvpMatrixLocation, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vaoIds[0]);
        draw.draw(textureLocation);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        matrixState.pushMatrix();

        // Same flip about y 0.5 as the first copy, so y 0 maps to 1 and y 1 to 0.
        matrixState.translateY(0.5f);
        matrixState.rotateX(180f);
        matrixState.translateY(-0.5f);

        // Shifting by 2 in the scaled frame gives x = (x+2)*0.3333, spanning 0.6666..0.9999, the
        // right third.
        matrixState.scaleX(0.3333f);
        matrixState.translateX(2.0f);
        Util.setUniformMatrix(mvpMatrixLocation, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vaoIds[0]);
        draw.draw(textureLocation);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    /**
     * Must be called with a GL context current before any draw; it creates the program, two
     * buffers and one VAO.
     */
    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        programId = Util.createProgram(VERTEX_SHADER_SOURCE, FRAGMENT_SHADER_SOURCE);
        mvpMatrixLocation = Util.getUniformLocation(programId, "uMVPMatrix");
        textureLocation = Util.getUniformLocation(programId, "sTexture");
        positionLocation = Util.getAttribLocation(programId,  "aPosition");
        texCoordLocation = Util.getAttribLocation(programId,   "aTexColor");

        // Sizes passed to glBufferData are bytes: 12 floats times 4 give 48 for positions, and 8
        // times 4 give 32 for texture coordinates.
        GLES30.glGenBuffers(2, vboIds, 0);
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, vboIds[0]);
        // Unit-square corners ordered for GL_TRIANGLE_STRIP: (0,1), (0,0), (1,1), (1,0) make two
        // triangles covering the whole square.
        float[] vertices = {
                0f, 1f, 0f,
                0f, 0f, 0f,
                1f, 1f, 0f,
                1f, 0f, 0f
        };
        FloatBuffer vertexBuffer = Util.createBuffer(vertices);
        GLES30.glBufferData(GLES30.GL_ARRAY_BUFFER, vertices.length * 4, vertexBuffer, GLES30.GL_STATIC_DRAW);

        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, vboIds[1]);
        // Texture coordinates repeat each vertex's x and y, so texture corner (0,0) sits on vertex
        // (0,0) before any matrix is applied.
        float[] texCoords = {
                0.0f, 1.0f,
                0.0f, 0.0f,
                1.0f, 1.0f,
                1.0f, 0.0f
        };
        FloatBuffer texCoordBuffer = Util.createBuffer(texCoords);
        GLES30.glBufferData(GLES30.GL_ARRAY_BUFFER, texCoords.length * 4, texCoordBuffer, GLES30.GL_STATIC_DRAW);
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, 0);

        // Enabling attributes and setting pointers while this VAO is bound stores that state in it
        // for reuse by draw.
        GLES30.glGenVertexArrays(1, vaoIds, 0);
        GLES30.glBindVertexArray(vaoIds[0]);
        Util.enableVertexAttribArray(positionLocation);
        Util.enableVertexAttribArray(texCoordLocation);
        // Each pointer reads from whichever buffer is bound at that moment, so binding order
        // matters: positions come from buffer 0 with a 12-byte stride, texture coordinates from
        // buffer 1 with an 8-byte stride.
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, vboIds[0]);
        GLES30.glVertexAttribPointer(positionLocation, 3, GLES30.GL_FLOAT, false, 3 * 4, 0);
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, vboIds[1]);
        GLES30.glVertexAttribPointer(texCoordLocation, 2, GLES30.GL_FLOAT, false, 2 * 4, 0);
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, 0);
        // Unbinding the VAO stops later buffer or attribute calls elsewhere from editing the
        // recorded layout.
        GLES30.glBindVertexArray(0);
    }

    /**
     * Frees the program, VAO and two buffers; the GL context that created them must be current.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        GLES30.glDeleteProgram(programId);
        GLES30.glDeleteVertexArrays(1,vaoIds,0);
        GLES30.glDeleteBuffers(2,vboIds,0);
    }
}
