/*
 * Tints and brightens the source texture on a unit quad. The fragment shader multiplies red, green
 * and blue by the first three values of scaleColors and adds a brightening amount set by the
 * fourth. onCreate builds the program, buffers and VAO. draw uploads the current scaleColors on
 * every frame, so the chained setters take effect on the next draw without rebuilding anything.
 * onDestroy releases the GL objects.
 */
package com.tortazo.special.effects.renders.filter;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLES30;

import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.utils.Util;

/**
 * 调整图片色彩
 */
public class EditeFilter extends AbsFrameFilter {

    /**
     * Alpha is multiplied by 1, so it is kept. When w is greater than 0, w*0.25 is added to each
     * color channel and all four channels are clamped to [0,1]. For example, w=0.4 adds 0.1, and a
     * channel at 0.95 reaches 1.05, which is clamped to 1.0. When w is 0, no clamp runs.
     */
    private static final String FRAGMENT =
            "#version 300 es\n"
            + "precision mediump float;\n"
            + "uniform sampler2D sTexture;//纹理采样器，代表一副纹理\n"
            + "in vec2 vTextureCoord;\n"
            + "out vec4 fragColor;\n"
            + "uniform vec4 scaleColor;\n"
            + "\n"
            + "void modifyColor(inout vec4 color) {\n"
            + "    color.r = max(min(color.r, 1.0), 0.0);\n"
            + "    color.g = max(min(color.g, 1.0), 0.0);\n"
            + "    color.b = max(min(color.b, 1.0), 0.0);\n"
            + "    color.a = max(min(color.a, 1.0), 0.0);\n"
            + "}\n"
            + "\n"
            + "void main() {\n"
            + "    vec4 color = texture(sTexture, vTextureCoord);\n"
            + "    color = color * vec4(scaleColor.x, scaleColor.y, scaleColor.z, 1.0);\n"
            + "    if (scaleColor.w > 0.0) {\n"
            + "        color = color + vec4(vec3(scaleColor.w * 0.25), 0.0);\n"
            + "        modifyColor(color);\n"
            + "    }\n"
            + "    fragColor = color;\n"
            + "}";

    /**
     * Transforms the unit-quad positions by uMVPMatrix and passes the texture coordinates through
     * unchanged.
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

    private int program;
    private int uMVPMatrix;
    private int scaleColor;
    private int sTexture;
    private int aPosition;
    private int aTexColor;

    private int[] pointBuff = new int[] {
            0,0
    };

    private int[] vao = new int[]{
            0
    };

    /**
     * Holds the red, green and blue multipliers followed by the brightening amount. The defaults
     * {1,1,1,0} leave the image unchanged.
     */
    private float[] scaleColors = new float[] {1.0f, 1.0f, 1.0f, 0.0f};


    @Override
    protected void draw(float time, IDraw drawable) {
        /* 使用着色器程序*/
        GLES20.glUseProgram(program);
        /* 传入矩阵*/
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        // Re-sent on every frame, so the latest setter values apply.
        Util.setUniform(scaleColor, scaleColors);
        /** BIND VAO */
        GLES30.glBindVertexArray(vao[0]);
        /* 交给IDraw处理纹理*/
        drawable.draw(sTexture);
        /* GL_TRIANGLE_STRIP 根据顶点绘制三角形*/
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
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

        // The location of the vec4 that receives scaleColors in draw.
        scaleColor = Util.getUniformLocation(program, "scaleColor");
        /*获取程序中顶点纹理坐标属性引用*/
        aTexColor = Util.getAttribLocation(program, "aTexColor");
        /* gen */
        GLES20.glGenBuffers(2,pointBuff,0);
        /* 绑定 aPosition*/
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,pointBuff[0]);
        // Unit square in strip order. The 12 floats make 48 bytes.
        float[] vertices = new float[]{
                0.0f,1.0f,0.0f,
                0.0f,0.0f,0.0f,
                1.0f,1.0f,0.0f,
                1.0f,0.0f,0.0f
        };
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER,vertices.length * 4, Util.createBuffer(vertices),GLES20.GL_STATIC_DRAW);
        /* 绑定 aTexColor*/
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,pointBuff[1]);
        float[] texColor = new float[]{
                0.0f,1.0f,
                0.0f,0.0f,
                1.0f,1.0f,
                1.0f,0.0f
        };
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER,texColor.length * 4,Util.createBuffer(texColor),GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,0);

        /** 创建VAO */
        GLES30.glGenVertexArrays(1,vao,0);
        // Each buffer is bound before its pointer call because the VAO records the buffer bound at
        // that moment.
        GLES30.glBindVertexArray(vao[0]);
        Util.enableVertexAttribArray(aPosition);
        Util.enableVertexAttribArray(aTexColor);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,pointBuff[0]);
        GLES20.glVertexAttribPointer(aPosition,3,GLES20.GL_FLOAT,false,3 * 4,0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,pointBuff[1]);
        GLES20.glVertexAttribPointer(aTexColor,2,GLES20.GL_FLOAT,false,2 * 4,0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,0);
        GLES30.glBindVertexArray(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Deletes the program, the VAO and both buffers created in onCreate.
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

    /**
     * 设置美白的系数
     * @param scale [0,1]
     */
    public EditeFilter setBeautyScale(float scale){
        // A value outside [0,1] is ignored and the previous value is kept. The method returns this
        // either way so calls can be chained.
        if(scale > 1.0f || scale < 0f){
            return this;
        }
        // Index 3 is the brightening amount. A value of 1.0 adds 0.25 to each color channel.
        scaleColors[3] = scale;
        return this;
    }

    /**
     * 设置蓝色分量
     * @param scale [0,1]
     */
    public EditeFilter setBlueScale(float scale){
        if(scale > 1.0f || scale < 0f){
            return this;
        }
        // Index 2 scales blue. For example, 0.5 halves it.
        scaleColors[2] = scale;
        return this;
    }

    /**
     * 设置绿色分量
     * @param scale [0,1]
     */
    public EditeFilter setGreenScale(float scale){
        if(scale > 1.0f || scale < 0f){
            return this;
        }
        // Index 1 scales green, and the same range check applies.
        scaleColors[1] = scale;
        return this;
    }

    /**
     * 设置红色分量
     * @param scale [0,1]
     */
    public EditeFilter setRedScale(float scale){
        if(scale > 1.0f || scale < 0f){
            return this;
        }
        // Index 0 scales red, and the same range check applies.
        scaleColors[0] = scale;
        return this;
    }
}
