/*
 * Draws a bitmap onto a unit quad and, when a lookup-table bitmap is supplied, passes it as a
 * second texture with a three-float config array so the shader can recolour the image. onCreate
 * has to run on the GL thread before render: it builds the program, looks up uniform and attribute
 * locations, uploads any bitmaps already set, and records two vertex buffers in one VAO. render
 * then binds the program, matrix, config array and both textures and draws a four-vertex strip.
 * Before onCreate the setters only store bitmaps for it to upload; afterwards they queue the
 * upload on the GLSurfaceView's GL thread, so setSurfaceView must come first.
 */
package com.caldetra.image.processing.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLES30;
import android.opengl.GLSurfaceView;

import com.tortazo.special.effects.draw.Texture;
import com.tortazo.special.effects.renders.AbsRender;
import com.tortazo.special.effects.utils.Util;

/**
 * 查色表的调整颜色
 */
public class LUTImageFilter extends AbsRender {
    /**
     * Kept so onCreate can upload a bitmap that was set before the texture existed.
     */
    private Bitmap bitmap;
    private Bitmap lutBitmap;
    private int program;
    private int sTexture;
    private int sLutTexture;
    private int lutConfig;
    private int uMVPMatrix;
    private int aPosition,aTexColor;
    private Texture texture,lutTexture;
    /**
     * Buffer names filled by glGenBuffers: index 0 holds corner positions, index 1 texture
     * coordinates.
     */
    private int[] pointBuff = new int[]{0,0};
    private int[] vao = new int[]{0};
    private GLSurfaceView surfaceView;

    //查色表的参数  0表示输入查色表的宽度 1表示查色表的行数 2表示是否要进行查色调整
    private float[] lutConfigValue = new float[]{512,8,0};

    /**
     * Transforms each corner by uMVPMatrix and passes its texture coordinate through unchanged.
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

    private static final String FRAGMENT = "" +
            "#version 300 es\n" +
            "precision highp float;\n" +
            "in vec2 vTextureCoord;\n" +
            "out vec4 fragColor;\n" +
            "uniform sampler2D sTexture;\n" +
            "uniform sampler2D lutTexture;\n" +
            "uniform float type;\n" +
            "\n" +
            "void main() {\n" +
            "    vec4 textureColor = texture(sTexture,vTextureCoord);\n" +
            "    float blueColor = textureColor.r * 24.0;\n" +
            "    vec2 quad1;\n" +
            "    quad1.y = floor(floor(blueColor) / 5.0);\n" +
            "    quad1.x = floor(blueColor) - (quad1.y * 5.0);\n" +
            "    vec2 quad2;\n" +
            "    quad2.y = floor(ceil(blueColor) / 5.0);\n" +
            "    quad2.x = ceil(blueColor) - (quad2.y * 5.0);\n" +
            "    vec2 texPos1;\n" +
            "    texPos1.x = (quad1.x * 0.2) + 0.5/125.0 + ((0.2 - 1.0/125.0) * textureColor.r);\n" +
            "    texPos1.y = (quad1.y * 0.2) + 0.5/125.0 + ((0.2 - 1.0/125.0) * textureColor.g);\n" +
            "    vec2 texPos2;\n" +
            "    texPos2.x = (quad2.x * 0.2) + 0.5/125.0 + ((0.2 - 1.0/125.0) * textureColor.r);\n" +
            "    texPos2.y = (quad2.y * 0.2) + 0.5/125.0 + ((0.2 - 1.0/125.0) * textureColor.g);\n" +
            "    vec4 newColor1 = texture(lutTexture, texPos1);\n" +
            "    vec4 newColor2 = texture(lutTexture, texPos2);\n" +
            "    vec4 newColor = mix(newColor1, newColor2, fract(blueColor));\n" +
            "    fragColor = mix(textureColor, vec4(newColor.rgb, textureColor.w), type);\n" +
            "}";

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        // The fragment source is read from the asset file, so every uniform name looked up below
        // has to match what that shader declares.
        program = Util.createProgram(VERTEX,Util.loadFromAssetsFile(context,"filters/fragment_image.glsl"));
        uMVPMatrix = Util.getUniformLocation(program,"uMVPMatrix");
        lutConfig = Util.getUniformLocation(program,"lutConfig");
        sTexture = Util.getUniformLocation(program,"sTexture");
        sLutTexture = Util.getUniformLocation(program,"lutTexture");
        aPosition = Util.getAttribLocation(program,"aPosition");
        aTexColor = Util.getAttribLocation(program,"aTexColor");

        texture = new Texture();
        if (bitmap!=null){
            texture.setBitmap(bitmap);
        }

        lutTexture = new Texture();
        if (lutBitmap!=null){
            lutTexture.setBitmap(lutBitmap);
            // A LUT set before creation turns the adjustment flag on; with none, index 2 stays 0.
            lutConfigValue[2] = 1.0f;
        }

        // Corners in strip order (0,1), (0,0), (1,1), (1,0) form two triangles covering the unit
        // square; ZERO1 lists the same xy pairs, so each corner samples the matching texture
        // corner.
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
        // 48 bytes is 12 floats of 4 bytes: four corners with x, y and z each.
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER,48,Util.createBuffer(ZERO), GLES20.GL_STATIC_DRAW);

        /**
         * 绑定纹理坐标
         */
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,pointBuff[1]);
        // 32 bytes is 8 floats: four corners with s and t each.
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER,32,Util.createBuffer(ZERO1),GLES20.GL_STATIC_DRAW);
        // Unbinding keeps later buffer calls from landing on the coordinate buffer.
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,0);

        /**
         * vao
         */
        GLES30.glGenVertexArrays(1,vao,0);
        // The VAO captures the enabled attributes and the buffer each pointer reads, so render
        // only binds vao[0] instead of repeating this setup.
        GLES30.glBindVertexArray(vao[0]);
        Util.enableVertexAttribArray(aPosition);
        Util.enableVertexAttribArray(aTexColor);
        // 顶点
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,pointBuff[0]);
        // Stride 12 bytes steps one three-float position per vertex, starting at offset 0.
        GLES20.glVertexAttribPointer(aPosition, 3, GLES20.GL_FLOAT, false,
                12, 0);
        // 纹理
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,pointBuff[1]);
        // Stride 8 bytes steps one two-float coordinate per vertex.
        GLES20.glVertexAttribPointer(aTexColor, 2, GLES20.GL_FLOAT, false,
                8, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,0);
        // Unbinding the VAO stops later attribute calls from being recorded into it.
        GLES30.glBindVertexArray(0);
    }

    @Override
    public void onDestroy() {
        // These are GL calls, so they must run on the thread that owns the context, after the last
        // render.
        GLES20.glDeleteProgram(program);
        texture.destroy();
        lutTexture.destroy();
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

    @Override
    public void render(float time){
        super.render(time);
        GLES20.glUseProgram(program);
        Util.setUniformMatrix(uMVPMatrix,matrixState.getFinalMatrix(),4);
        // All three config values are uploaded each frame, so values written by setWidthValue,
        // setRow or setLUT reach the shader on the next render.
        Util.setUniform(lutConfig,lutConfigValue);
        GLES30.glBindVertexArray(vao[0]);

        texture.draw(sTexture);
        lutTexture.draw(sLutTexture);
        // Four strip vertices give the quad's two triangles, read through the VAO bound above.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glFlush();
    }

    /**
     * 设置要处理的图片
     * @param bitmap
     */
    public void setBitmap(Bitmap bitmap){
        this.bitmap = bitmap;
        if (texture!=null){
            // queueEvent runs the upload on the GL thread where the context is current, and
            // requestRender then asks for a frame showing the new image.
            surfaceView.queueEvent(()->{
                texture.setBitmap(bitmap);
                surfaceView.requestRender();
            });
        }
    }

    public void setLUT(Bitmap bitmap){
        this.lutBitmap = bitmap;
        if (lutTexture!=null){
            surfaceView.queueEvent(()->{
                // A null LUT keeps whatever lutTexture last held; only the flag below changes.
                if (bitmap!=null){
                    lutTexture.setBitmap(bitmap);
                }
                //如果是null就不调整颜色
                lutConfigValue[2] = bitmap == null ? 0.0f : 1.0f;
                surfaceView.requestRender();
            });
        }
    }

    /**
     * 设置查色表的宽度
     * @param value
     */
    public void setWidthValue(float value){
        // Written directly, without queueEvent or requestRender; the value is sent with the next
        // render call.
        lutConfigValue[0] = value;
    }

    /**
     * 确定 LUT 的行， 不同的行代表不同的颜色
     * @param value
     */
    public void setRow(float value){
        lutConfigValue[1] = value;
    }

    /**
     * setBitmap and setLUT need this once onCreate has created the textures.
     */
    public void setSurfaceView(GLSurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }
}
