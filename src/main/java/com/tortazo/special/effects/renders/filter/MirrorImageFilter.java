/*
 * Draws the incoming frame four times per call, each as the same unit quad shrunk to half size.
 * The first copy is unchanged, and the other three are flipped left-right, flipped both ways, and
 * flipped top-bottom. onCreate compiles the shaders, looks up the locations and records the quad's
 * buffers in one vertex array object. draw reuses these for four draw calls that differ only in
 * the uploaded matrix, and onDestroy frees what onCreate made.
 */
package com.tortazo.special.effects.renders.filter;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLES30;

import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.utils.Util;

/**
 * 镜像特效
 */

public class MirrorImageFilter extends AbsFrameFilter {
    /**
     * Passes the sampled texel through unchanged, so all mirroring comes from the matrix in the
     * vertex stage.
     */
    private static final String FRAGMENT = "" +
            "#version 300 es\n" +
            "precision mediump float;\n" +
            "in vec2 vTextureCoord;\n" +
            "uniform sampler2D sTexture;//纹理采样器，代表一副纹理\n" +
            "out vec4 fragColor;\n" +
            "// 边界值处理\n" +
            "void main() {\n" +
            "    fragColor=texture(sTexture, vTextureCoord);\n" +
            "}\n";
    private static final String VERTEX = "" +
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
     * GL handles set in onCreate: the linked program and the locations draw needs for the matrix,
     * the sampler and the two vertex inputs.
     */
    private int program, uMVPMatrix, sTexture, aPosition, aTexColor;

    /**
     * Buffer names for positions (index 0) and texture coordinates (index 1); glGenBuffers fills
     * both.
     */
    private int[] pointBuff = {0, 0};
    /**
     * Vertex array object that records both attribute bindings, so draw binds one name instead of
     * redoing the pointer setup.
     */
    private int[] vao = {0};

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        program = Util.createProgram(VERTEX, FRAGMENT);
        uMVPMatrix = Util.getUniformLocation(program, "uMVPMatrix");
        sTexture = Util.getUniformLocation(program, "sTexture");
        aPosition = Util.getAttribLocation(program, "aPosition");
        aTexColor = Util.getAttribLocation(program, "aTexColor");
        // 初始化绘图位置
        float[] vertex = new float[]{
                0.0f, 1.0f, 0.0f,
                0.0f, 0.0f, 0.0f,
                1.0f, 1.0f, 0.0f,
                1.0f, 0.0f, 0.0f,
        };
        // Texture coordinates equal each vertex's x and y, so the texture covers the quad without
        // stretching. In strip order the four vertices make triangles (0,1,2) and (1,2,3), which
        // fill the unit square.
        float[] texCoord = new float[]{
                0f, 1f,
                0f, 0f,
                1f, 1f,
                1f, 0f
        };


        GLES20.glGenBuffers(2, pointBuff, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[0]);
        // Sizes are in bytes at 4 per float: 12 position floats give 48 bytes, and the 8 texture
        // floats below give 32.
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, vertex.length * 4, Util.createBuffer(vertex), GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[1]);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, texCoord.length * 4, Util.createBuffer(texCoord), GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);

        GLES30.glGenVertexArrays(1, vao, 0);
        GLES30.glBindVertexArray(vao[0]);
        Util.enableVertexAttribArray(aPosition);
        Util.enableVertexAttribArray(aTexColor);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[0]);
        // glVertexAttribPointer reads from whichever buffer is bound at that moment, so each bind
        // must come just before its pointer call. Stride 12 is three floats per position, and
        // stride 8 below is two per coordinate.
        GLES20.glVertexAttribPointer(aPosition, 3, GLES20.GL_FLOAT, false, 12, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[1]);
        GLES20.glVertexAttribPointer(aTexColor, 2, GLES20.GL_FLOAT, false, 8, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        // Unbinding the vertex array keeps later attribute calls elsewhere from altering what it
        // recorded.
        GLES30.glBindVertexArray(0);
    }

    @Override
    protected void draw(float sec, IDraw iDraw) {
        // 将程序加入到OpenGLES2.0环境
        GLES20.glUseProgram(program);
        // 原图
        matrixState.pushMatrix();
        // Halving both axes shrinks the unit square to a quarter-area copy; this first copy has no
        // flip.
        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        // The matrix is already uploaded, so popping here lets the next copy start from the same
        // state and the four transforms never stack.
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vao[0]);
        iDraw.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        // 左右镜像
        matrixState.pushMatrix();
        matrixState.translateX(0.5f);
        matrixState.translateY(0.5f);
        // A 180° turn about Y negates x and z. Because the quad lies at z = 0, this gives a flat
        // left-right flipped image, and the translations on either side move the pivot off the
        // origin by 0.5.
        matrixState.rotateY(180f);
        matrixState.translateX(-0.5f);
        matrixState.translateY(-0.5f);

        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vao[0]);
        iDraw.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        // 中心镜像
        matrixState.pushMatrix();
        matrixState.translateX(0.5f);
        matrixState.translateY(0.5f);
        matrixState.rotateY(180f);
        // Turning 180° about both Y and X equals one 180° turn about Z. (x, y, z) becomes (-x, -y,
        // z), so this copy is flipped both ways.
        matrixState.rotateX(180f);
        matrixState.translateX(-0.5f);
        matrixState.translateY(-0.5f);
        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vao[0]);
        iDraw.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        // 上下镜像
        matrixState.pushMatrix();
        matrixState.translateX(0.5f);
        matrixState.translateY(0.5f);
        // A 180° turn about X alone negates y and z, which flips the copy top to bottom but keeps
        // left and right.
        matrixState.rotateX(180f);
        matrixState.translateX(-0.5f);
        matrixState.translateY(-0.5f);
        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vao[0]);
        iDraw.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Deletes the program, the vertex array and both buffers made in onCreate; the same GL
        // context must be current.
        GLES20.glDeleteProgram(program);
        GLES30.glDeleteVertexArrays(1, vao, 0);
        GLES20.glDeleteBuffers(2, pointBuff, 0);
    }


}
