/*
 * Draws the frame texture twice, each copy squeezed to half height, stacking two upright copies
 * one above the other with no flip. onCreate compiles the shaders, uploads the unit square's
 * positions and texture coordinates into two buffers, and captures their attribute layout in one
 * vertex array object. Each draw selects the program and, for both passes, pushes the shared
 * matrixState, uploads the transformed matrix, pops it and draws the four-vertex strip. onDestroy
 * deletes the program, array and buffers.
 */
package com.caldetra.image.processing.mirror;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLES30;

import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.renders.filter.AbsFrameFilter;
import com.tortazo.special.effects.utils.Util;

public class MirrorImageFilter8 extends AbsFrameFilter {

    private static final String vertexShaderSource =
            "#version 300 es\n"
                    + "uniform mat4 uMVPMatrix;//总变换矩阵\n"
                    + "in vec3 aPosition;//顶点位置\n"
                    + "in vec2 aTexColor;//顶点纹理坐标\n"
                    + "out vec2 vTextureCoord;//传递给片元的纹理坐标\n"
                    + "void main(){\n"
                    + "    gl_Position  = uMVPMatrix * vec4(aPosition,1.0);\n"
                    + "    vTextureCoord = aTexColor;\n"
                    + "}";

    private static final String fragmentShaderSource =
            "#version 300 es\n"
                    + "precision mediump float;\n"
                    + "in vec2 vTextureCoord;\n"
                    + "uniform sampler2D sTexture;//纹理采样器，代表一副纹理\n"
                    + "out vec4 fragColor;\n"
                    + "// 边界值处理\n"
                    + "void main() {\n"
                    + "    fragColor=texture(sTexture, vTextureCoord);\n"
                    + "}\n";
    private int program;
    private int textureLocation;
    private int positionLocation;
    private int texCoordLocation;
    private int mvpMatrixLocation;
    /**
     * Position buffer at index 0, texture coordinate buffer at index 1.
     */
    private int[] vertexBufferIds = {0, 0};
    private int[] vertexArrayIds = {0};

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        program = Util.createProgram(vertexShaderSource, fragmentShaderSource);
        mvpMatrixLocation = Util.getUniformLocation(program, "uMVPMatrix");
        textureLocation = Util.getUniformLocation(program, "sTexture");
        positionLocation = Util.getAttribLocation(program, "aPosition");
        texCoordLocation = Util.getAttribLocation(program, "aTexColor");

        // Corners (0,1), (0,0), (1,1), (1,0) at z=0, which a triangle strip of four vertices
        // covers as two triangles.
        float VertexData[] = {
                0.0f, 1.0f, 0.0f,
                0.0f, 0.0f, 0.0f,
                1.0f, 1.0f, 0.0f,
                1.0f, 0.0f, 0.0f,
        };
        // Same xy as the positions, so the texture maps onto the square one to one.
        float TextureData[] = {
                0.0f, 1.0f,
                0.0f, 0.0f,

                1.0f, 1.0f,
                1.0f, 0.0f,
        };
        //生成VBO对象并绑定它们
        GLES20.glGenBuffers(2, vertexBufferIds, 0);
        //绑定到顶点坐标数据的缓冲
        //transfer data to native memory
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertexBufferIds[0]);
        // 48 bytes for 12 position floats; the texture buffer below holds 8 floats, 32 bytes.
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, VertexData.length * Float.BYTES, Util.createBuffer(VertexData), GLES20.GL_STATIC_DRAW);

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertexBufferIds[1]);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, TextureData.length * Float.BYTES, Util.createBuffer(TextureData), GLES20.GL_STATIC_DRAW);

        //解绑VBO对象
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);

        //生成VAO对象并绑定它
        // 生成VAO对象
        GLES30.glGenVertexArrays(1, vertexArrayIds, 0);
        // 绑定VAO
        GLES30.glBindVertexArray(vertexArrayIds[0]);
        Util.enableVertexAttribArray(positionLocation);
        Util.enableVertexAttribArray(texCoordLocation);
        //设置顶点坐标
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertexBufferIds[0]);
        // Positions are read as three tightly packed floats, 12 bytes apart, from the buffer bound
        // at this call.
        GLES30.glVertexAttribPointer(positionLocation, 3, GLES20.GL_FLOAT, false, 3 * Float.BYTES, 0);
        //设置纹理坐标
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertexBufferIds[1]);
        GLES30.glVertexAttribPointer(texCoordLocation, 2, GLES20.GL_FLOAT, false, 2 * Float.BYTES, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        //解绑VAO
        GLES30.glBindVertexArray(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The GL context that created these objects must be current here.
        GLES20.glDeleteProgram(program);
        GLES30.glDeleteVertexArrays(1, vertexArrayIds, 0);
        GLES20.glDeleteBuffers(2, vertexBufferIds, 0);
    }

    @Override
    protected void draw(float screenRatio, IDraw draw) {
        GLES20.glUseProgram(program);

        // With the last listed call acting on a vertex first, y in [0,1] halves to [0,0.5],
        // placing the first copy in the lower half.
        matrixState.pushMatrix();
        matrixState.scaleY(0.5f);
        Util.setUniformMatrix(mvpMatrixLocation, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vertexArrayIds[0]);
        draw.draw(textureLocation);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);


        // Bottom up, y in [0,1] shifts to [1,2] and halves to [0.5,1], so the second copy sits
        // directly above the first, same way up; the order matters, since halving before shifting
        // would give [1,1.5].
        matrixState.pushMatrix();
        matrixState.scaleY(0.5f);
        matrixState.translateY(1.0f);
        // The matrix is read before popMatrix so this pass's transform is uploaded while the
        // shared state is restored.
        Util.setUniformMatrix(mvpMatrixLocation, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vertexArrayIds[0]);
        draw.draw(textureLocation);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }
}
