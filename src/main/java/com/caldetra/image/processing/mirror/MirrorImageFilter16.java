/*
 * Renders the input texture four times from one shared unit quad, shifting each copy by 1 on both
 * X and Y after halving it. Three of the copies are also turned 180 degrees about Y, about both
 * axes, or about X. The program, locations, two vertex buffers and vertex array object are created
 * once in onCreate, used by every draw, and freed in onDestroy. onCreate therefore has to run
 * first, with a GL context current.
 */
package com.caldetra.image.processing.mirror;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLES30;

import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.renders.filter.AbsFrameFilter;
import com.tortazo.special.effects.utils.Util;

/**
 * 镜像 上下左右四等分（左右上下镜像）
 */
public class MirrorImageFilter16 extends AbsFrameFilter {
    /**
     * This stage only multiplies the position by uMVPMatrix, so every difference between the
     * copies lives in the matrices built in draw.
     */
    private static final String VERTEX_SHADER = "#version 300 es\n" +
            "uniform mat4 uMVPMatrix;//总变换矩阵\n" +
            "in vec3 aPosition;//顶点位置\n" +
            "in vec2 aTexColor;//顶点纹理坐标\n" +
            "out vec2 vTextureCoord;//传递给片元的纹理坐标\n" +
            "void main(){\n" +
            "    gl_Position  = uMVPMatrix * vec4(aPosition,1.0);\n" +
            "    vTextureCoord = aTexColor;\n" +
            "}";

    /**
     * Outputs the sampled texel as is, so no copy changes colour.
     */
    private static final String FRAGMENT_SHADER = "#version 300 es\n" +
            "precision mediump float;\n" +
            "in vec2 vTextureCoord;\n" +
            "uniform sampler2D sTexture;//纹理采样器，代表一副纹理\n" +
            "out vec4 fragColor;\n" +
            "// 边界值处理\n" +
            "void main() {\n" +
            "    fragColor=texture(sTexture, vTextureCoord);\n" +
            "}\n";

    private int shaderProgram;

    private int mvpMatrixLocation;
    private int textureLocation;

    private int positionLocation;
    private int texCoordLocation;

    /**
     * vboIds[0] holds positions and vboIds[1] texture coordinates, matching the order the pointers
     * are set in onCreate.
     */
    private int[] vboIds = new int[]{0, 0};
    private int[] vaoId = new int[]{0};

    /**
     * Each copy follows the same pattern: push, transform, upload, pop, bind VAO, hand the sampler
     * location to draw.draw, then draw four vertices.
     */
    @Override
    protected void draw(float textureId, IDraw draw) {
        GLES20.glUseProgram(shaderProgram);

        // The matrix is pushed so this copy's transforms stay local; without the matching pop,
        // each copy would stack on the previous one.
        matrixState.pushMatrix();
        // 图像缩小、右移、上移
        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);
        matrixState.translateX(1f);
        matrixState.translateY(1f);

        // The matrix must be uploaded before popMatrix, because the pop drops the transforms just
        // applied.
        Util.setUniformMatrix(mvpMatrixLocation, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();

        GLES30.glBindVertexArray(vaoId[0]);
        draw.draw(textureLocation);
        // A 4-vertex triangle strip over vertices (0,1),(0,0),(1,1),(1,0) yields two triangles
        // covering the unit square.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);


        // Moving by 0.5 before the turn and by -0.5 after it pivots the flip on (0.5, 0.5), the
        // quad's centre, rather than on the origin; turning 180 degrees about Y negates x.
        matrixState.pushMatrix();
        // 中心点移动
        matrixState.translateX(0.5f);
        matrixState.translateY(0.5f);
        // 左右镜像
        matrixState.rotateY(180.0f);
        matrixState.translateX(-0.5f);
        matrixState.translateY(-0.5f);

        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);
        matrixState.translateX(1f);
        matrixState.translateY(1f);

        Util.setUniformMatrix(mvpMatrixLocation, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();

        GLES30.glBindVertexArray(vaoId[0]);
        draw.draw(textureLocation);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);


        // Turning 180 degrees about Y and then X negates both x and y, mirroring this copy both
        // ways.
        matrixState.pushMatrix();
        // 中心点移动
        matrixState.translateX(0.5f);
        matrixState.translateY(0.5f);
        // 上下左右镜像
        matrixState.rotateY(180.0f);
        matrixState.rotateX(180.0f);
        matrixState.translateX(-0.5f);
        matrixState.translateY(-0.5f);

        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);
        matrixState.translateX(1f);
        matrixState.translateY(1f);

        Util.setUniformMatrix(mvpMatrixLocation, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();

        GLES30.glBindVertexArray(vaoId[0]);
        draw.draw(textureLocation);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);


        // Only the X turn is applied here, negating y for the up-down copy.
        matrixState.pushMatrix();
        // 中心点移动
        matrixState.translateX(0.5f);
        matrixState.translateY(0.5f);
        // 上下镜像
        matrixState.rotateX(180.0f);
        matrixState.translateX(-0.5f);
        matrixState.translateY(-0.5f);

        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);

        matrixState.translateX(1f);
        matrixState.translateY(1f);

        Util.setUniformMatrix(mvpMatrixLocation, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();

        GLES30.glBindVertexArray(vaoId[0]);
        draw.draw(textureLocation);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    /**
     * GL objects made here belong to this filter until onDestroy, and every call needs the context
     * to be current.
     */
    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        // The names passed to the lookups must match the shader variables exactly, or the returned
        // locations will not refer to them.
        shaderProgram = Util.createProgram(VERTEX_SHADER, FRAGMENT_SHADER);
        mvpMatrixLocation = Util.getUniformLocation(shaderProgram, "uMVPMatrix");
        textureLocation =  Util.getUniformLocation(shaderProgram, "sTexture");

        positionLocation =  Util.getAttribLocation(shaderProgram, "aPosition");
        texCoordLocation =  Util.getAttribLocation(shaderProgram, "aTexColor");

        // Each vertex has three floats with z at 0, ordered for a triangle strip over the unit
        // square.
        float vertex[] = {
                0.0f,1.0f, 0.0f,
                0.0f,0.0f, 0.0f,
                1.0f,1.0f, 0.0f,
                1.0f,0.0f, 0.0f,
        };
        // Each coordinate pair equals its vertex's x and y, so the image is mapped once without
        // flipping.
        float texCod[]= {
                0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 0.0f
        };

        // step 1, generate VBO
        GLES20.glGenBuffers(2, vboIds, 0);

        // step 2, bind VBO, upload vertex data
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vboIds[0]);
        // The byte size is floats times 4: 12 times 4 gives 48 here, and 8 times 4 gives 32 for
        // the texture buffer.
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, vertex.length * 4, Util.createBuffer(vertex), GLES30.GL_STATIC_DRAW);

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vboIds[1]);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, texCod.length * 4, Util.createBuffer(texCod), GLES30.GL_STATIC_DRAW);

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);

        // step 3, generate VAO
        GLES30.glGenVertexArrays(1, vaoId, 0);

        // step 4, bind VAO
        GLES30.glBindVertexArray(vaoId[0]);

        // Enabling the attributes with the VAO bound records that state in the VAO for draw to
        // reuse.
        Util.enableVertexAttribArray(positionLocation);
        Util.enableVertexAttribArray(texCoordLocation);

        // step 5, bind VBO
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vboIds[0]);
        // The pointer call captures the buffer currently bound to GL_ARRAY_BUFFER, so the bind
        // just above it matters. The stride of 12 bytes equals three floats, and the texture
        // stride of 8 equals two.
        GLES20.glVertexAttribPointer(positionLocation, 3, GLES20.GL_FLOAT, false, 3 * 4, 0);

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vboIds[1]);
        GLES20.glVertexAttribPointer(texCoordLocation, 2, GLES20.GL_FLOAT, false, 2 * 4, 0);

        // step 6, unbind VBO
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);

        // step 7, unbind VAO
        GLES30.glBindVertexArray(0);
    }

    /**
     * Deleting names that are still 0 is ignored by GL, so this call does nothing harmful if
     * onCreate never ran.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        GLES20.glDeleteProgram(shaderProgram);
        GLES30.glDeleteVertexArrays(1, vaoId, 0);
        GLES20.glDeleteBuffers(2, vboIds, 0);
    }
}
