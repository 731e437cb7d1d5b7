/*
 * Draws an input texture as a mosaic of flat-coloured blocks on a unit quad with an OpenGL ES 3.0
 * program. onCreate compiles the shaders and fetches the block-size and scale uniforms along with
 * the matrix, sampler and attribute locations. It then stores the quad in two buffers recorded by
 * a VAO. resize turns the surface size into per-pixel texture-coordinate steps, setPixelValue sets
 * the block size, and draw uploads both to the shader on every frame. onCreate has to come before
 * draw, and the GL objects it makes last until onDestroy.
 */
package com.tortazo.special.effects.renders.filter;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLES30;

import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.utils.Util;

public class PixelationFilter extends AbsFrameFilter{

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
     * Each fragment snaps its coordinate down to the corner of its block and samples there, so
     * every fragment in a block shares one colour, and alpha is forced to 1.0. With width 1000 and
     * pixel 10, dx = 0.01, so uv.x = 0.237 becomes 0.01 × floor(23.7) = 0.23.
     */
    private static final String FRAGMENT =
            "#version 300 es\n" +
                    "precision highp float;\n" +
                    "in vec2 vTextureCoord;\n" +
                    "uniform sampler2D sTexture;\n" +
                    "out vec4 fragColor;\n" +
                    "uniform float imageWidthFactor;\n" +
                    "uniform float imageHeightFactor;\n" +
                    "uniform float pixel;\n" +
                    "\n" +
                    "void main() {\n" +
                    "    vec2 uv  = vTextureCoord.xy;\n" +
                    "    float dx = pixel * imageWidthFactor;\n" +
                    "    float dy = pixel * imageHeightFactor;\n" +
                    "    vec2 coord = vec2(dx * floor(uv.x / dx), dy * floor(uv.y / dy));\n" +
                    "    vec3 tc = texture(sTexture, coord).xyz;\n" +
                    "    fragColor = vec4(tc, 1.0);\n" +
                    "\n" +
                    "}";

    /**
     * Block edge length in pixels of the resized surface, read on every draw.
     */
    private float pixelValue = 1.0f;
    /**
     * Both factors start at 1.0, so until resize runs dx equals pixel; with the default pixel of
     * 1, nearly every coordinate floors to 0 and the quad shows the texel at (0,0).
     */
    private float imageWidthFactorValue = 1.0f;
    private float imageHeightFactorValue = 1.0f;
    private int program;
    private int pixel;
    private int imageWidthFactor;
    private int imageHeightFactor;
    private int sTexture;
    private int uMVPMatrix;
    private int aPosition;
    private int aTexColor;
    private int[] pointBuff = new int[]{0,0};
    private int[] vao = new int[]{0};


    @Override
    protected void draw(float frameTime, IDraw draw) {
        GLES20.glUseProgram(program);
        Util.setUniformMatrix(uMVPMatrix,matrixState.getFinalMatrix(),4);
        // All three values are uploaded on every frame, so a new block size or surface size takes
        // effect on the next draw.
        Util.setUniform(pixel,new float[]{pixelValue});
        Util.setUniform(imageWidthFactor,new float[]{imageWidthFactorValue});
        Util.setUniform(imageHeightFactor,new float[]{imageHeightFactorValue});
        GLES30.glBindVertexArray(vao[0]);
        // The sampler location goes to the IDraw only after the program, uniforms and VAO are set,
        // right before the strip is drawn.
        draw.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glFlush();
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        program = Util.createProgram(VERTEX,FRAGMENT);
        uMVPMatrix = Util.getUniformLocation(program, "uMVPMatrix");
        sTexture = Util.getUniformLocation(program, "sTexture");
        pixel = Util.getUniformLocation(program, "pixel");
        imageWidthFactor = Util.getUniformLocation(program, "imageWidthFactor");
        imageHeightFactor = Util.getUniformLocation(program, "imageHeightFactor");
        aPosition = Util.getAttribLocation(program, "aPosition");
        aTexColor = Util.getAttribLocation(program, "aTexColor");

        // Unit square in strip order (top-left, bottom-left, top-right, bottom-right), with
        // matching texture coordinates below so the texture maps one to one.
        float[] SQUARE_SIZE = {
                0.0f , 1.0f, 0.0f,
                0.0f, 0.0f, 0.0f,
                1.0f , 1.0f, 0.0f,
                1.0f, 0.0f, 0.0f
        };
        float[] TEXTURE_SQUARE_SIZE = {
                0.0f, 1.0f,
                0.0f, 0.0f,
                1.0f, 1.0f,
                1.0f, 0.0f,
        };
        // 绑定缓冲
        GLES20.glGenBuffers(2, pointBuff, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,pointBuff[0]);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, SQUARE_SIZE.length * 4, Util.createBuffer(SQUARE_SIZE), GLES20.GL_STATIC_DRAW);
        //绑定纹理缓冲
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[1]);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, TEXTURE_SQUARE_SIZE.length * 4, Util.createBuffer(TEXTURE_SQUARE_SIZE), GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);

        //创建VAO缓冲
        GLES30.glGenVertexArrays(1, vao,0);
        //绑定VAO
        GLES30.glBindVertexArray(vao[0]);

        // These enables and the pointers below are recorded in the VAO bound just above.
        Util.enableVertexAttribArray(aPosition);
        Util.enableVertexAttribArray(aTexColor);

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[0]);
        // Strides are 3 × 4 = 12 and 2 × 4 = 8 bytes. The pointers keep their buffers, so
        // unbinding GL_ARRAY_BUFFER afterwards is harmless to the VAO.
        GLES20.glVertexAttribPointer(aPosition,3,GLES20.GL_FLOAT,false,12,0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[1]);
        GLES20.glVertexAttribPointer(aTexColor, 2,GLES20.GL_FLOAT, false, 8, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        GLES30.glBindVertexArray(0);
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Frees everything onCreate made; calling draw after this needs onCreate first.
        GLES20.glDeleteProgram(program);
        GLES30.glDeleteVertexArrays(1,vao,0);
        GLES20.glDeleteBuffers(2, pointBuff,0);
    }

    @Override
    public void onPause() {
        // Only delegates; GL objects persist across pause and resume.
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
        // Converts one pixel into a fraction of the 0..1 texture range, e.g. width 800 gives
        // 0.00125. A zero width gives Infinity through float division rather than an exception.
        imageWidthFactorValue = 1.0f/width;
        imageHeightFactorValue = 1.0f/height;
    }

    /**
     * Stored without checks and used on the next draw; larger values give bigger blocks, e.g. 20
     * on a 1000-wide surface makes blocks 0.02 of the texture wide.
     */
    public void setPixelValue(float pixelValue) {
        this.pixelValue = pixelValue;
    }
}
