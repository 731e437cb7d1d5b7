/*
 * Renders an input texture through a 3x3 weighted kernel and turns the result grey, which gives an
 * embossed look. onCreate compiles the shader pair, looks up the uniform and attribute locations,
 * and stores a unit quad's positions and texture coordinates in two buffers that one VAO captures.
 * draw reuses those handles every frame, and onDestroy releases them. onCreate must run with the
 * GL context current before any draw, because draw relies on program and vao[0] being filled in.
 */
package com.tortazo.special.effects.renders.filter;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLES30;

import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.utils.Util;

/**
 * 浮雕效果
 */
public class RelievoFilter extends AbsFrameFilter {

    /**
     * The vertex shader passes aTexColor straight through and places aPosition with the single
     * uMVPMatrix, so any move or scale of the quad comes from matrixState.
     */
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
     * Each fragment samples its 3x3 neighbourhood one texel apart, dividing the pixel offsets by
     * textureSize of level 0; on a 640x480 texture, offset (1,-1) becomes (1/640, -1/480). Only
     * the four corner weights are non-zero (2, 2, 3, -6), and they sum to 1, so a flat region
     * keeps its value: a uniform 0.5 grey yields 0.5, while edges swing brighter or darker. The
     * last step averages r, g and b into all four channels, alpha included.
     */
    private static final String FRAGMENT = "" +
            "#version 300 es\n" +
            "precision mediump float;\n" +
            "in vec2 vTextureCoord;\n" +
            "uniform sampler2D sTexture;\n" +
            "out vec4 fragColor;\n" +
            "\n" +
            "void main(){\n" +
            "    ivec2 ires = textureSize(sTexture,0);\n" +
            "    float uResS = float(ires.s);\n" +
            "    float uResT = float(ires.t);\n" +
            "    vec2 imageWidthHeight = vec2(uResS,uResT);\n" +
            "    vec2 offset0 = vec2(-1.0,-1.0);\n" +
            "    vec2 offset1 = vec2(0.0,-1.0);\n" +
            "    vec2 offset2 = vec2(1.0,-1.0);\n" +
            "    vec2 offset3 = vec2(-1.0,0.0);\n" +
            "    vec2 offset4 = vec2(0.0,0.0);\n" +
            "    vec2 offset5 = vec2(1.0,0.0);\n" +
            "    vec2 offset6 = vec2(-1.0,1.0);\n" +
            "    vec2 offset7 = vec2(0.0,1.0);\n" +
            "    vec2 offset8 = vec2(1.0,1.0);\n" +
            "    float kernelValue0 = 2.0;\n" +
            "    float kernelValue1 = 0.0;\n" +
            "    float kernelValue2 = 2.0;\n" +
            "    float kernelValue3 = 0.0;\n" +
            "    float kernelValue4 = 0.0;\n" +
            "    float kernelValue5 = 0.0;\n" +
            "    float kernelValue6 = 3.0;\n" +
            "    float kernelValue7 = 0.0;\n" +
            "    float kernelValue8 = -6.0;\n" +
            "    vec4 cTemp0 = texture(sTexture,vTextureCoord.st+offset0.xy/imageWidthHeight);\n" +
            "    vec4 cTemp1 = texture(sTexture,vTextureCoord.st+offset1.xy/imageWidthHeight);\n" +
            "    vec4 cTemp2 = texture(sTexture,vTextureCoord.st+offset2.xy/imageWidthHeight);\n" +
            "    vec4 cTemp3 = texture(sTexture,vTextureCoord.st+offset3.xy/imageWidthHeight);\n" +
            "    vec4 cTemp4 = texture(sTexture,vTextureCoord.st+offset4.xy/imageWidthHeight);\n" +
            "    vec4 cTemp5 = texture(sTexture,vTextureCoord.st+offset5.xy/imageWidthHeight);\n" +
            "    vec4 cTemp6 = texture(sTexture,vTextureCoord.st+offset6.xy/imageWidthHeight);\n" +
            "    vec4 cTemp7 = texture(sTexture,vTextureCoord.st+offset7.xy/imageWidthHeight);\n" +
            "    vec4 cTemp8 = texture(sTexture,vTextureCoord.st+offset8.xy/imageWidthHeight);\n" +
            "    fragColor = kernelValue0*cTemp0+\n" +
            "                kernelValue1*cTemp1+\n" +
            "                kernelValue2*cTemp2+\n" +
            "                kernelValue3*cTemp3+\n" +
            "                kernelValue4*cTemp4+\n" +
            "                kernelValue5*cTemp5+\n" +
            "                kernelValue6*cTemp6+\n" +
            "                kernelValue7*cTemp7+\n" +
            "                kernelValue8*cTemp8;\n" +
            "    fragColor = vec4((fragColor.r+fragColor.g+fragColor.b)/3.0);\n" +
            "}";

    /**
     * Program handle from Util.createProgram; draw uses it and onDestroy deletes it.
     */
    private int program;
    /**
     * Uniform and attribute locations, looked up once in onCreate from program.
     */
    private int uMVPMatrix;
    private int sTexture;
    private int aPosition;
    private int aTexColor;

    /**
     * Index 0 holds 12 position floats (three per vertex); index 1 holds 8 texture floats (two per
     * vertex).
     */
    private int[] pointBuff = {0, 0};//顶点坐标和纹理坐标缓冲区
    /**
     * VAO that records both attribute bindings, so draw needs one bind instead of re-pointing each
     * attribute.
     */
    private int[] vao = {0};


    @Override
    protected void draw(float presentationTimeUs, IDraw input) {
        GLES20.glUseProgram(program);
        // The matrix is read from matrixState on every frame, so changes to it show on the next
        // draw.
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        GLES30.glBindVertexArray(vao[0]);
        // input gets the sTexture location after the program and VAO are bound and before the draw
        // call, so whatever it sets up for the sampler is in place when the quad is drawn.
        input.draw(sTexture);
        // The four strip vertices (0,1), (0,0), (1,1), (1,0) form two triangles that cover the
        // unit square.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glFlush();
    }


    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        program = Util.createProgram(VERTEX, FRAGMENT);
        uMVPMatrix = Util.getUniformLocation(program, "uMVPMatrix");

        sTexture = Util.getUniformLocation(program, "sTexture");
        aPosition = Util.getAttribLocation(program, "aPosition");
        aTexColor = Util.getAttribLocation(program, "aTexColor");

        //顶点坐标
        float[] poi = {
                0.0f, 1.0f, 0.0f,
                0.0f, 0.0f, 0.0f,
                1.0f, 1.0f, 0.0f,
                1.0f, 0.0f, 0.0f
        };
        //纹理坐标
        float[] tex = {
                0.0f, 1.0f,
                0.0f, 0.0f,
                1.0f, 1.0f,
                1.0f, 0.0f
        };

        //创建顶点和纹理坐标buffer
        GLES30.glGenBuffers(2, pointBuff, 0);
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, pointBuff[0]);
        // The byte size is the element count times 4 (Float.SIZE / Byte.SIZE = 32 / 8), so 12
        // floats give 48 bytes.
        GLES30.glBufferData(GLES30.GL_ARRAY_BUFFER, poi.length * (Float.SIZE / Byte.SIZE),
                Util.createBuffer(poi), GLES30.GL_STATIC_DRAW);

        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, pointBuff[1]);
        GLES30.glBufferData(GLES30.GL_ARRAY_BUFFER, tex.length * (Float.SIZE / Byte.SIZE),
                Util.createBuffer(tex), GLES30.GL_STATIC_DRAW);
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, 0);

        //创建vao
        GLES30.glGenVertexArrays(1, vao, 0);
        // Everything up to the unbind is recorded in the VAO: the enabled attributes and, for each
        // glVertexAttribPointer, the buffer bound at that moment.
        GLES30.glBindVertexArray(vao[0]);
        Util.enableVertexAttribArray(aPosition);
        Util.enableVertexAttribArray(aTexColor);
        // Each buffer must be bound just before its pointer call, because the pointer captures the
        // current GL_ARRAY_BUFFER; swapping the order would tie aPosition to the texture data.
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, pointBuff[0]);
        GLES30.glVertexAttribPointer(aPosition,//索引位置
                3,//每个顶点的属性个数
                GLES30.GL_FLOAT,//数据类型
                false,//是否标准化
                3 * (Float.SIZE / Byte.SIZE),//每个顶点占用字节数量
                0);//从缓冲区的哪里开始读取
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, pointBuff[1]);
        // A stride of 8 bytes: two floats per texture coordinate, read from offset 0.
        GLES30.glVertexAttribPointer(aTexColor, 2, GLES30.GL_FLOAT, false, 2 * (Float.SIZE / Byte.SIZE), 0);
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, 0);
        // Unbinding keeps later attribute or buffer calls made elsewhere from changing this VAO.
        GLES30.glBindVertexArray(0);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Deletes the GL objects made in onCreate once the parent has run its own teardown; the
        // fields still hold the deleted names afterwards.
        GLES20.glDeleteProgram(program);
        GLES30.glDeleteVertexArrays(1, vao, 0);
        GLES20.glDeleteBuffers(2, pointBuff, 0);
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
