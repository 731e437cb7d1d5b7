/*
 * Applies an inverted 3x3 Laplacian to the source texture and draws the result on a unit quad, so
 * flat regions come out white and edges come out dark. onCreate compiles the program, looks up its
 * uniform and attribute locations, uploads the quad's positions and texture coordinates into two
 * buffers and records their layout in a VAO. draw reuses that state on each frame, and onDestroy
 * deletes it. onCreate has to run before draw, and all three need a current GL context.
 */
package com.tortazo.special.effects.renders.filter;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLES30;

import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.utils.Util;

public class EdgeFilter extends AbsFrameFilter{

    /* 片元着色器：拉普拉斯边缘检测，结果取反 */
    private static final String FRAGMENT =
            "#version 300 es\n"
                    + "precision mediump float;\n"
                    + "in vec2 vTextureCoord;\n"
                    + "uniform sampler2D sTexture;\n"
                    + "out vec4 fragColor;\n"
                    + "\n"
                    + "void main(){\n"
                    + "    ivec2 ires = textureSize(sTexture,0);\n"
                    + "    float uResS = float(ires.s);\n"
                    + "    float uResT = float(ires.t);\n"
                    + "    vec2 imageWidthHeight = vec2(uResS,uResT);\n"
                    + "    vec2 offset0 = vec2(-1.0,-1.0);\n"
                    + "    vec2 offset1 = vec2(0.0,-1.0);\n"
                    + "    vec2 offset2 = vec2(1.0,-1.0);\n"
                    + "    vec2 offset3 = vec2(-1.0,0.0);\n"
                    + "    vec2 offset4 = vec2(0.0,0.0);\n"
                    + "    vec2 offset5 = vec2(1.0,0.0);\n"
                    + "    vec2 offset6 = vec2(-1.0,1.0);\n"
                    + "    vec2 offset7 = vec2(0.0,1.0);\n"
                    + "    vec2 offset8 = vec2(1.0,1.0);\n"
                    + "    float kernelValue0 = 0.0;\n"
                    + "    float kernelValue1 = 1.0;\n"
                    + "    float kernelValue2 = 0.0;\n"
                    + "    float kernelValue3 = 1.0;\n"
                    + "    float kernelValue4 = -4.0;\n"
                    + "    float kernelValue5 = 1.0;\n"
                    + "    float kernelValue6 = 0.0;\n"
                    + "    float kernelValue7 = 1.0;\n"
                    + "    float kernelValue8 = 0.0;\n"
                    + "    vec4 cTemp0 = texture(sTexture,vTextureCoord.st+offset0.xy/imageWidthHeight);\n"
                    + "    vec4 cTemp1 = texture(sTexture,vTextureCoord.st+offset1.xy/imageWidthHeight);\n"
                    + "    vec4 cTemp2 = texture(sTexture,vTextureCoord.st+offset2.xy/imageWidthHeight);\n"
                    + "    vec4 cTemp3 = texture(sTexture,vTextureCoord.st+offset3.xy/imageWidthHeight);\n"
                    + "    vec4 cTemp4 = texture(sTexture,vTextureCoord.st+offset4.xy/imageWidthHeight);\n"
                    + "    vec4 cTemp5 = texture(sTexture,vTextureCoord.st+offset5.xy/imageWidthHeight);\n"
                    + "    vec4 cTemp6 = texture(sTexture,vTextureCoord.st+offset6.xy/imageWidthHeight);\n"
                    + "    vec4 cTemp7 = texture(sTexture,vTextureCoord.st+offset7.xy/imageWidthHeight);\n"
                    + "    vec4 cTemp8 = texture(sTexture,vTextureCoord.st+offset8.xy/imageWidthHeight);\n"
                    + "    fragColor = kernelValue0*cTemp0+\n"
                    + "                kernelValue1*cTemp1+\n"
                    + "                kernelValue2*cTemp2+\n"
                    + "                kernelValue3*cTemp3+\n"
                    + "                kernelValue4*cTemp4+\n"
                    + "                kernelValue5*cTemp5+\n"
                    + "                kernelValue6*cTemp6+\n"
                    + "                kernelValue7*cTemp7+\n"
                    + "                kernelValue8*cTemp8;\n"
                    + "    fragColor = fragColor*0.9;\n"
                    + "    fragColor = 1.0-fragColor;\n"
                    + "}";

    /**
     * Transforms the unit-square positions by uMVPMatrix and passes each vertex's texture
     * coordinate unchanged to the fragment stage.
     */
    private static final String VERTEX =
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
     * GL program handle and location handles, all filled in by onCreate and zero until it runs.
     */
    private int program;
    private int uMVPMatrix;
    private int sTexture;
    private int aPosition;
    private int aTexColor;
    private int imageWidthHeight;

    /**
     * Two buffer names: index 0 holds the vertex positions and index 1 holds the texture
     * coordinates.
     */
    private int[] pointBuff = new int[] {
            0,0
    };

    /**
     * One vertex array object that stores how both buffers feed aPosition and aTexColor.
     */
    private int[] vao = new int[]{
            0
    };
    /**
     * Because the VAO already holds the attribute setup, each frame only binds the program,
     * uploads the matrix from matrixState, binds the VAO and hands the sampler location to the
     * IDraw. The four strip vertices form two triangles that cover the quad.
     */
    @Override
    protected void draw(float time, IDraw drawable) {
        /* 使用着色器程序*/
        GLES20.glUseProgram(program);
        /* 传入矩阵*/
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        /** BIND VAO */
        GLES30.glBindVertexArray(vao[0]);
        /* 交给IDraw处理纹理*/
        drawable.draw(sTexture);
        /* GL_TRIANGLE_STRIP 根据顶点绘制三角形*/
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        // Pushes the queued commands to the GPU without waiting for them to finish.
        GLES20.glFlush();
    }
    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        program = Util.createProgram(VERTEX, FRAGMENT);
        /*获取程序中总变换矩阵引用*/
        uMVPMatrix = Util.getUniformLocation(program, "uMVPMatrix");
        /*获取程序中纹理引用*/
        sTexture = Util.getUniformLocation(program, "sTexture");
        /*获取程序中顶点位置属性引用*/
        aPosition = Util.getAttribLocation(program, "aPosition");
        /*获取程序中顶点纹理坐标属性引用*/
        aTexColor = Util.getAttribLocation(program, "aTexColor");
        /* gen */
        GLES20.glGenBuffers(2,pointBuff,0);
        /* 绑定 aPosition*/
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,pointBuff[0]);
        // The unit square in strip order: top-left, bottom-left, top-right, bottom-right, all with
        // z 0. The 12 floats at 4 bytes each make the 48 bytes uploaded.
        float[] vertices = new float[]{
                0.0f,1.0f,0.0f,
                0.0f,0.0f,0.0f,
                1.0f,1.0f,0.0f,
                1.0f,0.0f,0.0f
        };
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER,vertices.length * 4, Util.createBuffer(vertices),GLES20.GL_STATIC_DRAW);
        /* 绑定 aTexColor*/
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,pointBuff[1]);
        // The same corners as the positions, so the texture maps one to one onto the quad. The 8
        // floats make 32 bytes.
        float[] texColor = new float[]{
                0.0f,1.0f,
                0.0f,0.0f,
                1.0f,1.0f,
                1.0f,0.0f
        };
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER,texColor.length * 4,Util.createBuffer(texColor),GLES20.GL_STATIC_DRAW);
        // Unbinding here keeps later buffer calls from changing pointBuff[1].
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,0);

        /** 创建VAO */
        GLES30.glGenVertexArrays(1,vao,0);
        // glVertexAttribPointer records whichever buffer is bound when it is called, so each
        // buffer is bound just before its pointer call. Stride is 12 bytes for 3 floats and 8
        // bytes for 2 floats.
        GLES30.glBindVertexArray(vao[0]);
        Util.enableVertexAttribArray(aPosition);
        Util.enableVertexAttribArray(aTexColor);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,pointBuff[0]);
        GLES20.glVertexAttribPointer(aPosition,3,GLES20.GL_FLOAT,false,3 * 4,0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,pointBuff[1]);
        GLES20.glVertexAttribPointer(aTexColor,2,GLES20.GL_FLOAT,false,2 * 4,0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,0);
        // Unbinding the VAO keeps later attribute calls elsewhere from changing it.
        GLES30.glBindVertexArray(0);
    }

    /**
     * Frees the program, the VAO and both buffers. A draw after this would use names that have
     * been deleted.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        GLES20.glDeleteProgram(program);
        GLES30.glDeleteVertexArrays(1,vao,0);
        GLES20.glDeleteBuffers(2,pointBuff,0);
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
