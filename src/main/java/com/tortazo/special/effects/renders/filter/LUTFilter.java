/*
 * Recolors each frame through a color lookup image, where the blue channel picks two tiles of the
 * lookup and red and green pick a point inside each. onCreate must run on the GL thread first: it
 * builds the program, uploads the lookup bitmap into a Texture and records a unit quad in a vertex
 * array object. draw then binds the lookup and the incoming frame and draws that quad. setBitmap
 * and draw are synchronized and share the newBit flag, so a replacement lookup can be handed over
 * from any thread and is uploaded on the next draw.
 */
package com.tortazo.special.effects.renders.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLES30;

import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.draw.Texture;
import com.tortazo.special.effects.utils.Util;

/**
 * 使用 2D LUT 处理滤镜
 */
public class LUTFilter extends AbsFrameFilter {
    /**
     * Vertex shader moves the quad by uMVPMatrix and passes texture coordinates on; FRAGMENT then
     * scales blue to 0..63, takes the floor and ceil tile indices as row = index/8 and column =
     * index - row*8, and samples each tile at red and green. Example: blue 0.5 gives 31.5, so tile
     * 31 (row 3, column 7) and tile 32 (row 4, column 0), mixed half and half by fract. The final
     * mix with weight 1.0 keeps only the looked-up RGB and the source alpha.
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

    //通过 2D LUT 映射像素颜色
    private static final String FRAGMENT = "" +
            "#version 300 es\n" +
            "precision highp float;\n" +
            "in vec2 vTextureCoord;\n" +
            "out vec4 fragColor;\n" +
            "uniform sampler2D sTexture;//采样器\n" +
            "uniform sampler2D s_LutTexture;//字符表纹理\n" +
            "void main()\n" +
            "{\n" +
            "    //原始采样像素的 RGBA 值\n" +
            "    vec4 textureColor = texture(sTexture,vTextureCoord);\n" +
            "\n" +
            "    //获取 B 分量值，确定 LUT 小方格的 index, 取值范围转为 0～63\n" +
            "    float blueColor = textureColor.b * 63.0;\n" +
            "\n" +
            "    //取与 B 分量值最接近的 2 个小方格的坐标\n" +
            "    vec2 quad1;\n" +
            "    quad1.y = floor(floor(blueColor) / 8.0);\n" +
            "    quad1.x = floor(blueColor) - (quad1.y * 8.0);\n" +
            "\n" +
            "    vec2 quad2;\n" +
            "    quad2.y = floor(ceil(blueColor) / 7.9999);\n" +
            "    quad2.x = ceil(blueColor) - (quad2.y * 8.0);\n" +
            "\n" +
            "    //通过 R 和 G 分量的值确定小方格内目标映射的 RGB 组合的坐标，然后归一化，转化为纹理坐标。\n" +
            "    vec2 texPos1;\n" +
            "    texPos1.x = (quad1.x * 0.125) + 0.5/512.0 + ((0.125 - 1.0/512.0) * textureColor.r);\n" +
            "    texPos1.y = (quad1.y * 0.125) + 0.5/512.0 + ((0.125 - 1.0/512.0) * textureColor.g);\n" +
            "\n" +
            "    vec2 texPos2;\n" +
            "    texPos2.x = (quad2.x * 0.125) + 0.5/512.0 + ((0.125 - 1.0/512.0) * textureColor.r);\n" +
            "    texPos2.y = (quad2.y * 0.125) + 0.5/512.0 + ((0.125 - 1.0/512.0) * textureColor.g);\n" +
            "\n" +
            "    //取目标映射对应的像素值\n" +
            "    vec4 newColor1 = texture(s_LutTexture, texPos1);\n" +
            "    vec4 newColor2 = texture(s_LutTexture, texPos2);\n" +
            "\n" +
            "    //使用 Mix 方法对 2 个边界像素值进行混合\n" +
            "    vec4 newColor = mix(newColor1, newColor2, fract(blueColor));\n" +
            "    fragColor = mix(textureColor, vec4(newColor.rgb, textureColor.w), 1.0);\n" +
            "\n" +
            "}";

    /**
     * Program handle from onCreate; used by draw and deleted by onDestroy.
     */
    private int program;
    private int uMVPMatrix;
    /**
     * Lookup image; the shader math expects an 8 by 8 grid of tiles spanning 512 texels on each
     * side, and sampling is inset half a texel from tile edges.
     */
    private Bitmap bitmap;
    /**
     * Uniform location that receives the incoming frame through iDraw.
     */
    private int sTexture;
    /**
     * Uniform location that receives the lookup texture through texture.draw.
     */
    private int s_LutTexture;
    private int aPosition;
    private int aTexColor;
    /**
     * Index 0 holds four xyz positions and index 1 four matching texture coordinates.
     */
    private int[] pointBuff={0,0};
    /**
     * Stores the attribute bindings made in onCreate, so draw only binds this one object.
     */
    private int[] vao={0};
    //为 true 时，在 draw 中用新的 bitmap 更新 LUT 纹理
    private boolean newBit=false;
    /**
     * Owns the GL texture of the lookup; created in onCreate and released in onDestroy.
     */
    private Texture texture;

    /**
     * Stores the bitmap only; nothing touches GL here, so the upload waits for onCreate.
     */
    public LUTFilter(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    protected synchronized void draw(float currentTime, IDraw iDraw) {
        GLES20.glUseProgram(program);
        Util.setUniformMatrix(uMVPMatrix,matrixState.getFinalMatrix(),4);

        GLES30.glBindVertexArray(vao[0]);

        //在 newBit=true 时，更新纹理
        if (newBit){
            // Uploading here keeps GL calls on the render thread even when setBitmap ran
            // elsewhere; clearing the flag stops a re-upload every frame.
            texture.setBitmap(bitmap);
            newBit=false;
        }

        // 绑定字符表纹理
        texture.draw(s_LutTexture);
        // Both textures must be bound before the draw call, since the shader samples them
        // together.
        iDraw.draw(sTexture);

        // Four vertices as a triangle strip form two triangles covering the unit quad.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        GLES20.glFlush();
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        // Needs a current GL context, so onCreate has to be called on the render thread before
        // draw.
        program=Util.createProgram(VERTEX,FRAGMENT);
        uMVPMatrix=Util.getUniformLocation(program,"uMVPMatrix");
        sTexture=Util.getUniformLocation(program,"sTexture");
        s_LutTexture=Util.getUniformLocation(program,"s_LutTexture");
        aPosition=Util.getAttribLocation(program,"aPosition");
        aTexColor=Util.getAttribLocation(program,"aTexColor");

        texture = new Texture();
        texture.setBitmap(bitmap);

        GLES20.glGenBuffers(2,pointBuff,0);

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,pointBuff[0]);
        // 48 bytes is 12 floats of 4 bytes: four corners with x, y and z.
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER,48
                ,Util.createBuffer(new float[]{
                        // 左上
                        0, 1, 0,
                        // 左下
                        0, 0, 0,
                        // 右上
                        1, 1, 0,
                        // 右下
                        1, 0, 0})
                ,GLES20.GL_STATIC_DRAW);

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,pointBuff[1]);
        // 32 bytes is 8 floats: four u, v pairs in the same corner order as the positions.
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER,32
                ,Util.createBuffer(new float[]{
                        // 左上
                        0,1,
                        // 左下
                        0,0,
                        // 右上
                        1,1,
                        // 右下
                        1,0})
                ,GLES20.GL_STATIC_DRAW);

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,0);

        //vao
        GLES30.glGenVertexArrays(1,vao,0);
        // Enabling attributes and setting pointers while this object is bound is what stores them
        // in it.
        GLES30.glBindVertexArray(vao[0]);

        //开启
        Util.enableVertexAttribArray(aPosition);
        Util.enableVertexAttribArray(aTexColor);

        //顶点属性
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,pointBuff[0]);
        // Stride 12 is three floats per vertex; the array buffer bound at this point is the one
        // recorded.
        GLES20.glVertexAttribPointer(aPosition,3,GLES20.GL_FLOAT,false,12,0);

        //纹理
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,pointBuff[1]);
        GLES20.glVertexAttribPointer(aTexColor,2,GLES20.GL_FLOAT,false,8,0);

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,0);

        // Unbinding stops later attribute calls elsewhere from changing the stored state.
        GLES30.glBindVertexArray(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GLES20.glDeleteProgram(program);
        GLES30.glDeleteVertexArrays(1,vao,0);
        GLES20.glDeleteBuffers(2,pointBuff,0);
        // texture is created only in onCreate, so onDestroy relies on onCreate having run.
        texture.destroy();
    }

    /**
     * Nothing beyond the base class; GL objects stay alive across pause and resume.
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
     * Called off the render thread; only flags the change so draw does the upload.
     */
    public synchronized void setBitmap(Bitmap bitmap){
        this.bitmap=bitmap;
        newBit=true;
    }
}
