/*
 * Produces a split-frame effect from two textures. The left part shows the current frame from
 * sTexture. The right part shows sTexture1, sampled 10 pixels further left, so successive frames
 * appear to move rightward. It uses the same setup as the single-texture filters: onCreate
 * compiles the program, fills two buffers with a unit quad and its texture coordinates, and
 * records them in a VAO. The three-argument draw binds that VAO, hands each sampler location to
 * its own IDraw, and draws a triangle strip. onDestroy frees the GL objects.
 */
package com.tortazo.special.effects.renders.filter;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLES30;

import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.utils.Util;

/**
 * 传送带效果
 */
public class ConveyorBeltFilter extends AbsTwoFrameFilter {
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
     * The shift is 10 / width in texture units. At 1000 pixels wide that is 0.01, so a fragment at
     * x = 0.505 samples x = 0.495. step(uv.x, 0.5) is 1 when the shifted x is ≤ 0.5, and then mix
     * picks the current frame, so the seam sits at 0.51 in screen coordinates. Beyond the seam the
     * shifted buffer sample is shown.
     */
    private static final String FRAGMENT = "#version 300 es\n" +
            "#define PI 3.1415926\n" +
            "precision highp float;\n" +
            "in vec2 vTextureCoord;\n" +
            "uniform sampler2D sTexture;\n" +
            "uniform sampler2D sTexture1;\n" +
            "out vec4 fragColor;\n" +
            "\n" +
            "\n" +
            "void main() {\n" +
            "    ivec2 ires = textureSize(sTexture,0);\n" +
            "    vec2 inputSize = vec2(float(ires.s),float(ires.t));\n" +
            "    vec2 uv = vTextureCoord;\n" +
            "    vec4 color = texture(sTexture, uv);\n" +
            "    float offset = 10.0;\n" +
            "    uv.x -= offset * 1.0 / inputSize.x;//每次向右移动10个像素\n" +
            "\n" +
            "    vec4 bufferCol = texture(sTexture1, uv);//buffer texture 采样\n" +
            "    float mask_val = step(uv.x, 0.5);\n" +
            "    fragColor = mix(bufferCol, color, mask_val);//左右两边图像拼接在一起\n" +
            "}";
    /**
     * Location and object handles are filled in onCreate and used by draw and onDestroy.
     */
    private int program;
    private int uMVPMatrix;
    private int aPosition;
    private int sTexture;
    private int aTexColor;
    /**
     * Location of the second sampler, the buffer texture that the shader shifts and shows on the
     * right.
     */
    private int sTexture1;
    /**
     * Index 0 holds positions (3 floats per vertex) and index 1 holds texture coordinates (2
     * floats per vertex).
     */
    private int[] pointBuff = {0, 0};
    private int[] vao = {0};

    @Override
    protected void draw(float position, IDraw draw, IDraw bufferDraw) {
        // The program must be current before the uniform is set.
        GLES20.glUseProgram(program);

        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);

        GLES30.glBindVertexArray(vao[0]);

        // Two samplers are served by two IDraws, one for the current frame and one for the buffer
        // texture. Each receives its own sampler location.
        draw.draw(sTexture);
        bufferDraw.draw(sTexture1);
        // 绘制三角形的数量，会自动去绑定的VBO中取出相应的数据，赋值给顶点着色器中对应的
        // 有的变量，这样就可以去执行顶点着色器和片元着色器了
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        // 在这个方法调用之前，上面的GLES30.glDrawArrays 都不是真正的开始取渲染
        // 这个在缓冲区渲染一个画面，所有的开始往纹理上渲染
        GLES20.glFlush();
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        program = Util.createProgram(VERTEX, FRAGMENT);
        uMVPMatrix = Util.getUniformLocation(program, "uMVPMatrix");
        sTexture = Util.getUniformLocation(program, "sTexture");

        // textureSize in the shader reads mip level 0 of sTexture only, so the 10-pixel shift
        // depends on the width of the current frame.
        sTexture1 = Util.getUniformLocation(program, "sTexture1");

        aPosition = Util.getAttribLocation(program, "aPosition");
        aTexColor = Util.getAttribLocation(program, "aTexColor");

        //需要渲染的各个面
        float[] VBO = {
                //正面(前)与顶点坐标
                0, 1, 0.0f,
                0, 0, 0.0f,
                1, 1, 0.0f,
                1, 0, 0.0f
        };
        //创建顶点buffer
        GLES20.glGenBuffers(2, pointBuff, 0);
        //顶点buffer中第一个填充顶点坐标
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, pointBuff[0]);
        //帮顶点坐标分配一块显存，等待后面准备渲染的数据直接塞到刚刚分配的地方
        GLES30.glBufferData(GLES30.GL_ARRAY_BUFFER, VBO.length * 4, Util.createBuffer(VBO), GLES30.GL_STATIC_DRAW);

        // The quad corners (0,1),(0,0),(1,1),(1,0) form two triangles of a strip that together
        // cover the unit square.
        VBO = new float[]{
                0, 1,
                0, 0,
                1, 1,
                1, 0,
        };
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, pointBuff[1]);
        // 8 floats × 4 bytes = 32 bytes.
        GLES30.glBufferData(GLES30.GL_ARRAY_BUFFER, VBO.length * 4, Util.createBuffer(VBO), GLES30.GL_STATIC_DRAW);

        //取消绑定
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, 0);
        //创建vao
        GLES30.glGenVertexArrays(1, vao, 0);
        //绑定vao
        GLES30.glBindVertexArray(vao[0]);
        //激活指定位置属性的数组，纹理坐标系的数组和顶点坐标的数组
        Util.enableVertexAttribArray(aPosition);
        Util.enableVertexAttribArray(aTexColor);
        //顶点buffer的第二个存储的是纹理坐标系数据
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, pointBuff[0]);
        // The attribute records whichever buffer is bound at this call, so each pointer needs its
        // own bind first.
        GLES30.glVertexAttribPointer(aPosition, 3, GLES30.GL_FLOAT, false, 3 * 4, 0);
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, pointBuff[1]);
        // Stride 8 bytes for the two-float texture coordinates.
        GLES30.glVertexAttribPointer(aTexColor, 2, GLES30.GL_FLOAT, false, 2 * 4, 0);

        // Unbinding leaves the recorded VAO state untouched for later draws.
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, 0);
        ////vao取消绑定，以后再用。
        GLES30.glBindVertexArray(0);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These deletes need the same GL context that onCreate used.
        GLES30.glDeleteProgram(program);
        GLES30.glDeleteVertexArrays(1, vao, 0);
        GLES30.glDeleteBuffers(2, pointBuff, 0);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
