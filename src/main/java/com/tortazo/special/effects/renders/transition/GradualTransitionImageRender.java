/*
 * Crossfades between two bitmaps drawn on one quad, with the blend weight moving back and forth
 * between 0 and 1 over time. onCreate builds the shader program, wraps both bitmaps in Texture
 * objects, fills two static vertex buffers and records their layout in a vertex array object.
 * render advances the weight, binds that VAO and both textures, and draws the quad as a triangle
 * strip. onCreate must run with a current GL context before any render call, and onDestroy frees
 * the program, textures, VAO and buffers that onCreate created.
 */
package com.tortazo.special.effects.renders.transition;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLES30;

import com.tortazo.special.effects.draw.Texture;
import com.tortazo.special.effects.renders.AbsRender;
import com.tortazo.special.effects.utils.Util;

/**
 * GradualTransitionImageRender
 * 图片切换渐变特效
 * */
public class GradualTransitionImageRender extends AbsRender {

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
     * The blend is linear: with ut 0 only the first bitmap shows, with 1 only the second, and with
     * 0.25 each pixel is 75% of the first plus 25% of the second.
     */
    private static final String FRAGMENT = "#version 300 es\n" +
            "precision mediump float;\n" +
            "in vec2 vTextureCoord;\n" +
            "uniform sampler2D sTexture;\n" +
            "uniform sampler2D sTexture1;\n" +
            "uniform float ut;\n" +
            "out vec4 fragColor;\n" +
            "\n" +
            "void main(){\n" +
            "    vec4 color1 = texture(sTexture,vTextureCoord);\n" +
            "    vec4 color2 = texture(sTexture1,vTextureCoord);\n" +
            "    fragColor = color1*(1.0-ut)+color2*ut;\n" +
            "}";

    private int program;
    private int uMVPMatrix, ut;
    private int aPosition;

    private int sTexture;
    private int sTexture1;
    private int aTexColor;

    /**
     * Both buffer names come from one glGenBuffers call and are deleted together in onDestroy.
     */
    private int[] pointBuff = new int[]{0, 0};//数据 0-坐标顶点 1-对应纹理顶点
    private int[] vao = new int[]{0};

    private Texture texture;
    private Texture secondTexture;
    private Bitmap bitmap;
    private Bitmap secondBitmap;

    /**
     * time is the current blend weight passed to ut; add says whether it is rising toward 1 or
     * falling toward 0.
     */
    private float time = 0.0f;
    private boolean add = true;

    public GradualTransitionImageRender(Bitmap bitmap, Bitmap secondBitmap) {
        this.bitmap = bitmap;
        this.secondBitmap = secondBitmap;
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        program = Util.createProgram(VERTEX, FRAGMENT);
        uMVPMatrix = Util.getUniformLocation(program, "uMVPMatrix");
        ut = Util.getUniformLocation(program, "ut");

        sTexture = Util.getUniformLocation(program, "sTexture");
        sTexture1 = Util.getUniformLocation(program, "sTexture1");

        aPosition = Util.getAttribLocation(program, "aPosition");
        aTexColor = Util.getAttribLocation(program, "aTexColor");


        texture = new Texture();
        secondTexture = new Texture();
        texture.setBitmap(bitmap);
        secondTexture.setBitmap(secondBitmap);

        //设置缓存顶点
        GLES20.glGenBuffers(2, pointBuff, 0);

        GLES20.glBindBuffer(GLES30.GL_ARRAY_BUFFER, pointBuff[0]);
        // Four vertices of three floats at four bytes each give 48 bytes. In the strip order
        // top-left, bottom-left, top-right, bottom-right, the two triangles cover the unit square
        // from 0 to 1 on x and y, and uMVPMatrix places it on screen.
        GLES30.glBufferData(GLES30.GL_ARRAY_BUFFER, 4 * 12, Util.createBuffer(new float[]{//顶点坐标
                0.0f, 1, 0.0f, //左上角
                0.0f, 0.0f, 0.0f, //左下角
                1, 1, 0.0f, //右上角
                1, 0.0f, 0.0f //右下角
        }), GLES30.GL_STATIC_DRAW);

        GLES20.glBindBuffer(GLES30.GL_ARRAY_BUFFER, pointBuff[1]);
        // Four vertices of two floats at four bytes each give 32 bytes, in the same order as the
        // positions so each corner samples the matching texture corner.
        GLES30.glBufferData(GLES30.GL_ARRAY_BUFFER, 4 * 8, Util.createBuffer(new float[]{//对应顶点的纹理坐标
                0.0f, 1.0f, //左上角
                0.0f, 0.0f, //左下角
                1.0f, 1.0f, //右上角
                1.0f, 0.0f //右下角
        }), GLES30.GL_STATIC_DRAW);


        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, 0);//解除GL_ARRAY_BUFFER绑定


        GLES30.glGenVertexArrays(1, vao, 0);
        // Attribute pointers set while this VAO is bound store the buffer bound at that moment.
        // That is why the array buffer is bound before each glVertexAttribPointer call, and why
        // unbinding GL_ARRAY_BUFFER afterwards does not lose the link.
        GLES30.glBindVertexArray(vao[0]);
        //启用顶点位置数据
        Util.enableVertexAttribArray(aPosition);
        Util.enableVertexAttribArray(aTexColor);

        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, pointBuff[0]);
        GLES30.glVertexAttribPointer(
                aPosition,
                3,
                GLES30.GL_FLOAT,
                false,
                3 * 4,
                0
        );

        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, pointBuff[1]);
        GLES30.glVertexAttribPointer(
                aTexColor,  //纹理坐标数据的索引
                2,          //每顶点纹理坐标数据数量
                GLES30.GL_FLOAT,     //数据类型
                false,//规格化否
                4 * 2,     //连续顶点纹理坐标数据间间隔
                0              //偏移量
        );

        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, 0);

        // Unbinding the VAO here keeps later vertex setup elsewhere from changing its recorded
        // state.
        GLES30.glBindVertexArray(0);

    }

    @Override
    public void onDestroy() {
        GLES30.glDeleteProgram(program);
        texture.destroy();
        secondTexture.destroy();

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

    @Override
    public void render(float deltaTime) {
        super.render(deltaTime);

        // The weight ping-pongs and is clamped at each end. Rising from 0.9 with deltaTime 0.3
        // gives 1.2, clamped to 1, and add flips; the next such frame gives 0.7.
        time += add ? deltaTime : -deltaTime;
        if (time >= 1f) {
            time = 1f;
            add = false;
        }else if (time <= 0f) {
            time = 0f;
            add = true;
        }

        GLES30.glUseProgram(program);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        // A new one-element array is built on every frame to carry the single float.
        Util.setUniform(ut, new float[]{time});
        GLES30.glBindVertexArray(vao[0]);

        // Each Texture binds itself for its own sampler uniform, so both images are available to
        // the fragment shader in the same draw.
        texture.draw(sTexture);
        secondTexture.draw(sTexture1);

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        GLES30.glFlush();
    }

}
