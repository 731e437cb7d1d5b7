/*
 * Draws the incoming frame twice across a unit quad: squeezed into the left half as is, then
 * squeezed and flipped into the right half, giving a left-right mirror. onCreate must run first to
 * build a pass-through program and record a position buffer and a texture-coordinate buffer in one
 * VAO. draw reuses that VAO for both halves and gives the IDraw the sTexture location before each
 * strip. onDestroy frees the program, VAO and buffers after the parent's cleanup.
 */
package com.caldetra.image.processing.mirror;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLES30;

import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.renders.filter.AbsFrameFilter;
import com.tortazo.special.effects.utils.Util;

/**
 * 左右镜像
 */
public class MirrorImageFilter1 extends AbsFrameFilter {
    private int program;
    private int sTexture;
    private int uMVPMatrix;
    private int aPosition,aTexColor;
    private int[] pointBuff = new int[]{0,0};
    private int[] vao = new int[]{0};

    private static final String VERTEX = "#version 300 es\n" +
            "uniform mat4 uMVPMatrix;//总变换矩阵\n" +
            "in vec3 aPosition;//顶点位置\n" +
            "in vec2 aTexColor;//顶点纹理坐标\n" +
            "out vec2 vTextureCoord;//传递给片元的纹理坐标\n" +
            "void main(){\n" +
            "    gl_Position  = uMVPMatrix * vec4(aPosition,1.0);\n" +
            "    vTextureCoord = aTexColor;\n" +
            "}";

    /**
     * Samples sTexture with no colour change; all of the mirroring comes from the vertex matrix.
     */
    private static final String FRAGMENT = "#version 300 es\n" +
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
        GLES20.glUseProgram(program);
        // pushMatrix and popMatrix bracket each half so its transforms do not carry into the other
        // half or later frames; the matrix is uploaded before popping.
        matrixState.pushMatrix();
        // Halving x maps the quad's x range from 0..1 to 0..0.5, the left half.
        matrixState.scaleX(0.5f);
        Util.setUniformMatrix(uMVPMatrix,matrixState.getFinalMatrix(),4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vao[0]);
        // The IDraw is given the sampler location before each strip is drawn.
        draw.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        matrixState.pushMatrix();
        // If each call multiplies on the right, as android.opengl.Matrix does, the last call acts
        // first: corner x=0 goes 0, -0.5, flips to 0.5, ends at 1; corner x=1 goes 0.5, 0, 0, ends
        // at 0.5. So the right half shows the frame reversed, and y is shifted down and back
        // unchanged.
        matrixState.translateX(0.5f);
        matrixState.translateY(0.5f);
        matrixState.rotateY(180);
        matrixState.translateX(-0.5f);
        matrixState.translateY(-0.5f);
        matrixState.scaleX(0.5f);
        Util.setUniformMatrix(uMVPMatrix,matrixState.getFinalMatrix(),4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vao[0]);
        draw.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        program = Util.createProgram(VERTEX,FRAGMENT);
        uMVPMatrix = Util.getUniformLocation(program,"uMVPMatrix");
        sTexture = Util.getUniformLocation(program,"sTexture");
        aPosition = Util.getAttribLocation(program,"aPosition");
        aTexColor = Util.getAttribLocation(program,"aTexColor");

        // Corners in triangle-strip order covering the unit square; ZERO1 gives each corner the
        // same xy as its texture coordinate.
        float[] ZERO = new float[]{
                0f,1f,0f,
                0f,0f,0f,
                1f,1f,0f,
                1f,0f,0f
        };
        // 纹理坐标
        float[] ZERO1 = new float[]{
                0f,1f,
                0f,0f,
                1f,1f,
                1f,0f
        };
        GLES20.glGenBuffers(2,pointBuff,0);

        /**
         * 绑定顶点
         */
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,pointBuff[0]);
        // 48 bytes for 12 floats (four xyz corners); 32 bytes below for 8 floats (four st pairs).
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER,48,Util.createBuffer(ZERO), GLES20.GL_STATIC_DRAW);

        /**
         * 绑定纹理坐标
         */
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,pointBuff[1]);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER,32,Util.createBuffer(ZERO1),GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,0);

        /**
         * vao
         */
        GLES30.glGenVertexArrays(1,vao,0);
        // The VAO records both enabled attributes with their buffers, so draw only binds vao[0].
        GLES30.glBindVertexArray(vao[0]);
        Util.enableVertexAttribArray(aPosition);
        Util.enableVertexAttribArray(aTexColor);
        // 顶点
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,pointBuff[0]);
        // Strides of 12 and 8 bytes match three and two floats per vertex.
        GLES20.glVertexAttribPointer(aPosition, 3, GLES20.GL_FLOAT, false,
                12, 0);
        // 纹理
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,pointBuff[1]);
        GLES20.glVertexAttribPointer(aTexColor, 2, GLES20.GL_FLOAT, false,
                8, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,0);
        // Unbinding stops later attribute calls from changing this VAO.
        GLES30.glBindVertexArray(0);
    }

    @Override
    public void onDestroy() {
        // GL deletions must run on the thread owning the context, after the last draw.
        super.onDestroy();
        GLES20.glDeleteProgram(program);
        GLES30.glDeleteVertexArrays(1,vao,0);
        GLES20.glDeleteBuffers(2,pointBuff,0);
    }
}
