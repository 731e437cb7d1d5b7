/*
 * Draws the incoming IDraw's texture onto a unit-square quad, using the shared matrix state's
 * final matrix with no extra scaling. onCreate builds the program and a vertex array that render
 * later binds. render draws to whatever target is current and returns null rather than a new
 * IDraw; when the input is null it draws nothing.
 */
package com.tortazo.special.effects.renders;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLES30;

import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.renders.filter.AbsFilter;
import com.tortazo.special.effects.utils.Util;

class ImageFilter extends AbsFilter {

    private int program;
    private int uMVPMatrix;
    private int sTexture;
    private int aPosition;
    private int aTexColor;
    private int[] pointBuff = new int[]{0, 0};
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

    private static final String FRAGMENT = "#version 300 es\n" +
            "precision mediump float;\n" +
            "in vec2 vTextureCoord;\n" +
            "uniform sampler2D sTexture;//纹理采样器，代表一副纹理\n" +
            "out vec4 fragColor;\n" +
            "// 边界值处理\n" +
            "void main() {\n" +
            "    fragColor=texture(sTexture, vTextureCoord);\n" +
            "}\n";
    /**
     * 模块初始化
     *
     * @param context Context
     */
    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        program = Util.createProgram(VERTEX,FRAGMENT);
        uMVPMatrix =Util.getUniformLocation(program,"uMVPMatrix");
        sTexture =Util.getUniformLocation(program,"sTexture");
        aPosition = Util.getAttribLocation(program,"aPosition");
        aTexColor = Util.getAttribLocation(program,"aTexColor");

        // Unit-square corners in triangle-strip order; the texture coordinates equal the
        // positions, so the texture maps onto the quad unflipped.
        float[] vertex = new float[]{
                0, 1, 0,
                0, 0, 0,
                1, 1, 0,
                1, 0, 0};
        float[] texture = new float[]{
                0, 1,
                0, 0,
                1, 1,
                1, 0};
        // Buffer 0 gets 48 bytes of positions (4 x 3 floats) and buffer 1 gets 32 bytes of texture
        // coordinates (4 x 2 floats).
        GLES20.glGenBuffers(2,pointBuff,0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,pointBuff[0]);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER,48, Util.createBuffer(vertex),GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,pointBuff[1]);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER,32,Util.createBuffer(texture),GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,0);
        // The VAO stores both attribute pointers with their buffers, so render only has to bind
        // it. Unbinding the array buffer and then the VAO keeps later calls from changing either.
        GLES30.glGenVertexArrays(1,vao,0);
        GLES30.glBindVertexArray(vao[0]);
        Util.enableVertexAttribArray(aPosition);
        Util.enableVertexAttribArray(aTexColor);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,pointBuff[0]);
        GLES20.glVertexAttribPointer(aPosition,3,GLES20.GL_FLOAT,false,12,0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,pointBuff[1]);
        GLES20.glVertexAttribPointer(aTexColor,2,GLES20.GL_FLOAT,false,8,0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,0);
        GLES30.glBindVertexArray(0);
    }


    /**
     * 模块销毁
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Deletes the GL objects made in onCreate, on the GL context that created them.
        GLES20.glDeleteProgram(program);
        GLES30.glDeleteVertexArrays(1,vao,0);
        GLES20.glDeleteBuffers(2,pointBuff,0);
    }

    /**
     * 模块渲染核心方法
     *
     * @param current     输入资源
     */
    @Override
    public IDraw render(float currentTime, IDraw current) {
        if (current == null)
            return null;
        GLES20.glUseProgram(program);
        // No per-filter transform is pushed; the current final matrix is uploaded unchanged.
        Util.setUniformMatrix(uMVPMatrix,matrixState.getFinalMatrix(),4);
        GLES30.glBindVertexArray(vao[0]);
        // The input draws against this program's sTexture location, and the four-vertex strip then
        // covers the unit square.
        current.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP,0,4);
        // glFlush submits the queued commands to the GPU without waiting for them to finish.
        GLES20.glFlush();
        return null;
    }
}
