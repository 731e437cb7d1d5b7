/*
 * Renders the frame as a grid of flat colour blocks: each fragment samples the texel at the
 * lowest-coordinate corner of its block rather than its own. Block width and height, in texture
 * pixels, live in XYMosaicFloat and are uploaded on every draw, so the chained setters take effect
 * on the next frame. onCreate builds the program and one vertex array for a unit quad. draw binds
 * them and issues a single strip, and onDestroy frees them.
 */
package com.tortazo.special.effects.renders.filter;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLES30;

import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.utils.Util;

/**
 * 马赛克特效
 */

public class MosaicFilter extends AbsFrameFilter {

    /**
     * The fragment shader scales the texture coordinate to pixels, snaps it down to a multiple of
     * the block size and scales it back. For a 1080-pixel-wide texture with 16-pixel blocks, x =
     * 0.5 gives 540. Then floor(540/16) = 33, 33*16 = 528 and 528/1080 ≈ 0.489, so fragments from
     * pixel 528 to 543 share one colour.
     */
    private static final String FRAGMENT = "" +
            "#version 300 es\n" +
            "precision mediump float;\n" +
            "in vec2 vTextureCoord;\n" +
            "uniform sampler2D sTexture;//纹理采样器，代表一副纹理\n" +
            "uniform vec2 XYMosaic;\n" +
            "out vec4 fragColor;\n" +
            "\n" +
            "void main() {\n" +
            "    // 计算实际图像位置\n" +
            "    ivec2 ires = textureSize(sTexture,0);\n" +
            "    float uResS = float(ires.s);\n" +
            "    float uResT = float(ires.t);\n" +
            "    vec2 intXY = vec2(vTextureCoord.x * uResS, vTextureCoord.y * uResT);\n" +
            "\n" +
            "    // floor(x) 内建函数，返回小于/等于x最大的整数，即向下取整\n" +
            "    // floor(intXY.x/mosaicSize.x)*mosaicSize.x 计算出一个小马赛克的坐标\n" +
            "    vec2 XYMosaic = vec2(floor(intXY.x/XYMosaic.x)*XYMosaic.x, floor(intXY.y/XYMosaic.y)*XYMosaic.y);\n" +
            "\n" +
            "    // 换算回纹理坐标，此时的纹理坐标是小马赛克的部分的纹理坐标，即某一个色块\n" +
            "    vec2 UVMosaic = vec2(XYMosaic.x/uResS, XYMosaic.y/uResT);\n" +
            "    // 获取到马赛克后的纹理坐标的颜色值\n" +
            "    vec4 color = texture(sTexture, UVMosaic);\n" +
            "    // 将马赛克颜色值赋值给gl_FragColor\n" +
            "    fragColor = color;\n" +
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
     * Program and locations set in onCreate; XYMosaic holds the location of the block-size
     * uniform.
     */
    private int program, uMVPMatrix, sTexture, aPosition, aTexColor, XYMosaic;

    private int[] pointBuff = {0, 0};
    private int[] vao = {0};
    /**
     * Block size in texture pixels, x then y, 16 by 16 by default. Values reach the shader
     * unchecked, and the shader divides by each one, so 0 gives no usable block.
     */
    protected float[] XYMosaicFloat = new float[]{16, 16};

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        program = Util.createProgram(VERTEX, FRAGMENT);
        uMVPMatrix = Util.getUniformLocation(program, "uMVPMatrix");
        sTexture = Util.getUniformLocation(program, "sTexture");
        XYMosaic = Util.getUniformLocation(program, "XYMosaic");
        aPosition = Util.getAttribLocation(program, "aPosition");
        aTexColor = Util.getAttribLocation(program, "aTexColor");
        // 初始化绘图位置
        float[] vertex = new float[]{
                0.0f, 1.0f, 0.0f,
                0.0f, 0.0f, 0.0f,
                1.0f, 1.0f, 0.0f,
                1.0f, 0.0f, 0.0f,
        };
        // Texture coordinates match vertex x and y, so the texture fills the quad as drawn. The
        // four vertices form a two-triangle strip over the unit square.
        float[] texCoord = new float[]{
                0f, 1f,
                0f, 0f,
                1f, 1f,
                1f, 0f
        };


        GLES20.glGenBuffers(2, pointBuff, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[0]);
        // Bytes at 4 per float: 48 for the 12 position floats and 32 for the 8 texture floats.
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, vertex.length * 4, Util.createBuffer(vertex), GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[1]);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, texCoord.length * 4, Util.createBuffer(texCoord), GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);

        GLES30.glGenVertexArrays(1, vao, 0);
        GLES30.glBindVertexArray(vao[0]);
        Util.enableVertexAttribArray(aPosition);
        Util.enableVertexAttribArray(aTexColor);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[0]);
        // Each pointer records the buffer bound just before it; strides are 12 and 8 bytes, which
        // is three and two floats.
        GLES20.glVertexAttribPointer(aPosition, 3, GLES20.GL_FLOAT, false, 12, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[1]);
        GLES20.glVertexAttribPointer(aTexColor, 2, GLES20.GL_FLOAT, false, 8, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        // Unbound so later attribute calls cannot change this vertex array.
        GLES30.glBindVertexArray(0);
    }

    @Override
    protected void draw(float sec, IDraw iDraw) {
        // 将程序加入到OpenGLES2.0环境
        GLES20.glUseProgram(program);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        // Re-uploaded each frame, so a setter call between frames is picked up without rebuilding
        // the program.
        Util.setUniform(XYMosaic, XYMosaicFloat);
        GLES30.glBindVertexArray(vao[0]);
        iDraw.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        // glFlush submits the queued commands without waiting for them to finish.
        GLES20.glFlush();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the program, vertex array and buffers created in onCreate, with the context
        // current.
        GLES20.glDeleteProgram(program);
        GLES30.glDeleteVertexArrays(1, vao, 0);
        GLES20.glDeleteBuffers(2, pointBuff, 0);
    }

    /**
     * Only delegates to the base class; this class releases no GL objects here.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Sets the block width in texture pixels and returns this, so the height setter can be
     * chained.
     */
    public MosaicFilter setMosaicWidth(float mosaicWidth) {
        XYMosaicFloat[0] = mosaicWidth;
        return this;
    }

    /**
     * Sets the block height in texture pixels, read at the next draw.
     */
    public MosaicFilter setMosaicHeight(float mosaicHeight) {
        XYMosaicFloat[1] = mosaicHeight;
        return this;
    }
}
