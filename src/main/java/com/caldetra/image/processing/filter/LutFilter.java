/*
 * Renders a bitmap through a colour lookup table onto a unit quad with OpenGL ES 3.0, using a
 * fragment shader loaded from the app's assets. Callers supply the image and LUT bitmaps, the LUT
 * width and the LUT size. Bitmaps set before onCreate are uploaded there. Bitmaps set afterwards
 * are queued onto the GLSurfaceView's GL thread, which then requests a redraw. onCreate builds the
 * program, both textures and a VAO over two vertex buffers; render uploads the transform and the
 * lutParams triple, binds both textures and draws one triangle strip. onDestroy frees these GL
 * objects and needs the same GL context current.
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

public class LutFilter extends AbsRender {
    /**
     * Multiplies each vertex position by uMVPMatrix and forwards its texture coordinate unchanged
     * to the fragment stage.
     */
    private static final String VERTEX_SHADER =
            "#version 300 es\n" +
                    "uniform mat4 uMVPMatrix;//总变换矩阵\n" +
                    "in vec3 aPosition;//顶点位置\n" +
                    "in vec2 aTexColor;//顶点纹理坐标\n" +
                    "out vec2 vTextureCoord;//传递给片元的纹理坐标\n" +
                    "void main(){\n" +
                    "    gl_Position  = uMVPMatrix * vec4(aPosition,1.0);\n" +
                    "    vTextureCoord = aTexColor;\n" +
                    "}";
    private static final String FRAGMENT_SHADER =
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

    private int programId;
    /**
     * Used to post texture uploads onto the GL thread and to request redraws. It must be set
     * before any bitmap setter runs after onCreate, because those calls dereference it.
     */
    private GLSurfaceView surfaceView;
    /**
     * Both textures are created in onCreate. A non-null texture is what makes the bitmap setters
     * queue an upload instead of just storing the bitmap for onCreate.
     */
    private Texture imageTexture;
    private Texture lutTexture;
    /**
     * Holds the latest bitmaps handed in, so that onCreate can upload any bitmap that was set
     * before the textures existed.
     */
    private Bitmap imageBitmap;
    private Bitmap lutBitmap;
    /**
     * Uniform and attribute locations are looked up once in onCreate from the linked program and
     * reused every frame.
     */
    private int imageSamplerLocation;
    private int lutSamplerLocation;
    private int mvpMatrixLocation;
    private int lutConfigLocation;
    private int positionLocation;
    private int texColorLocation;
    /**
     * Two buffer names filled by glGenBuffers: index 0 holds the quad positions, index 1 the
     * texture coordinates.
     */
    private int vboIds[] = {0, 0};
    /**
     * One vertex array object records the attribute layout of both buffers, so render only has to
     * bind it.
     */
    private int vaoIds[] = {0};
    // lutConfig: 宽度, 尺寸, 是否有LUT纹理(0/1)
    private float lutParams[] = {512,8,0};

    public LutFilter(){
    }

    public void setImageBitmap(Bitmap bitmap){
        this.imageBitmap = bitmap;
        // GL calls have to run on the GLSurfaceView's render thread, so after creation the upload
        // is posted there rather than done on the caller's thread.
        if(imageTexture != null) {
            surfaceView.queueEvent(() -> {
                updateImageTexture(bitmap);
            });
        }
    }
    /**
     * Same pattern as setImageBitmap. lutParams[2] is written in updateLutTexture on this queued
     * path and in onCreate when the bitmap is uploaded there.
     */
    public void setLutBitmap(Bitmap bitmap){
        this.lutBitmap = bitmap;
        // Null is forwarded too once the texture exists, so clearing the LUT after creation
        // switches its flag to 0 on the GL thread.
        if(lutTexture != null) {
            surfaceView.queueEvent(() -> {
                updateLutTexture(bitmap);
            });
        }
    }

    /**
     * Written straight into lutParams with no queuing and no render request. The new value reaches
     * the shader at the next render call, where the whole array is sent.
     */
    public void setLutSize(float size) {
        lutParams[1] = size;
    }

    public void setSurfaceView(GLSurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    /**
     * Works like setLutSize, but for the first lutConfig component; the default is 512.
     */
    public void setLutWidth(float width){
        lutParams[0] =width;
    }

    /**
     * Runs on the GL thread via queueEvent. It replaces the texture contents and then asks for a
     * redraw so the new image is shown.
     */
    private void updateImageTexture(Bitmap bitmap) {
        imageTexture.setBitmap(bitmap);
        surfaceView.requestRender();
    }

    private void updateLutTexture(Bitmap bitmap) {
        // A null bitmap leaves the last uploaded table in the texture and only changes the flag.
        // For example, with the defaults, null gives lutParams = {512, 8, 0}.
        if(bitmap != null) {
            lutTexture.setBitmap(bitmap);
        }
        lutParams[2] = bitmap == null ? 0f:1f;
        surfaceView.requestRender();
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        // The fragment source is read from filters/fragment_image.glsl, so the uniform and
        // attribute names looked up below must be declared in that asset or the vertex shader.
        programId = Util.createProgram(VERTEX_SHADER, Util.loadFromAssetsFile(context,"filters/fragment_image.glsl"));
        mvpMatrixLocation = Util.getUniformLocation(programId, "uMVPMatrix");
        lutConfigLocation = Util.getUniformLocation(programId,"lutConfig");
        imageSamplerLocation = Util.getUniformLocation(programId,"sTexture");
        lutSamplerLocation = Util.getUniformLocation(programId,"lutTexture");
        positionLocation = Util.getAttribLocation(programId,"aPosition");
        texColorLocation = Util.getAttribLocation(programId,"aTexColor");

        // Textures are created here on the GL thread, so bitmaps set earlier are uploaded directly
        // instead of through queueEvent.
        imageTexture = new Texture();
        if(imageBitmap != null) {
            imageTexture.setBitmap(imageBitmap);
        }
        lutTexture = new Texture();
        if(lutBitmap != null) {
            lutTexture.setBitmap(lutBitmap);
        }
        // The flag is 1 only if a LUT bitmap arrived before onCreate; otherwise it stays 0 until
        // setLutBitmap delivers one.
        lutParams[2] = lutBitmap == null ? 0f : 1f;

        // Note: 创建VBO
        GLES20.glGenBuffers(vboIds.length, vboIds, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vboIds[0]);

        // A unit square in model space, listed as (0,1), (0,0), (1,1), (1,0). A four-vertex
        // triangle strip turns this into the triangles v0-v1-v2 and v1-v2-v3, which cover the
        // square.
        float[] position = new float[]{
                //x     y     z
                0.0f, 1f, 0.0f,
                0.0f, 0.0f, 0.0f,
                1f, 1f, 0.0f,
                1f, 0.0f, 0.0f
        };

        // Size in bytes: 12 floats × 4 bytes = 48.
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, position.length * Float.BYTES,
                Util.createBuffer(position),
                GLES20.GL_STATIC_DRAW);

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vboIds[1]);
        // Each texture coordinate equals the x,y of its position, so the whole texture maps onto
        // the square; the buffer is 4 vertices × 2 floats × 4 bytes = 32 bytes.
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, 8 * Float.BYTES,
                Util.createBuffer(new float[]{
                        //s     t
                        0.0f, 1f,
                        0.0f, 0.0f,
                        1f, 1f,
                        1f, 0.0f
                }),
                GLES20.GL_STATIC_DRAW);
        // Note 解绑VBO
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);

        // Note: 创建VAO
        GLES30.glGenVertexArrays(vaoIds.length, vaoIds, 0);
        // Note: 绑定VAO，记录后续的顶点属性设置
        GLES30.glBindVertexArray(vaoIds[0]);

        // The attributes are enabled while the VAO is bound, so the enabled state is stored in it;
        // render's VAO bind then restores that state.
        Util.enableVertexAttribArray(positionLocation);
        Util.enableVertexAttribArray(texColorLocation);
        // glVertexAttribPointer records whichever buffer is bound to GL_ARRAY_BUFFER at call time,
        // so each buffer is bound just before its own pointer call.
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vboIds[0]);

        // Note: 告诉GPU如何进行读取
        GLES20.glVertexAttribPointer(positionLocation,
                3,
                GLES20.GL_FLOAT,
                false,
                (3) * Float.BYTES,
                0
        );

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vboIds[1]);
        // Note: 告诉GPU如何进行读取
        GLES20.glVertexAttribPointer(texColorLocation,
                2,
                GLES20.GL_FLOAT,
                false,
                (2) * Float.BYTES,
                0
        );
        // The VAO already holds the buffer references, so unbinding GL_ARRAY_BUFFER leaves it
        // intact. Unbinding the VAO last keeps later vertex setup from changing it.
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        GLES30.glBindVertexArray(0);
    }

    @Override
    public void onDestroy() {
        // Deleting GL objects needs this filter's context current, so this must run on the GL
        // thread.
        GLES20.glDeleteProgram(programId);
        imageTexture.destroy();
        lutTexture.destroy();
        GLES30.glDeleteVertexArrays(vaoIds.length, vaoIds, 0);
        GLES20.glDeleteBuffers(vboIds.length,vboIds,0);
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
    public void render(float time) {
        super.render(time);
        // glUniform calls apply to the program in use, so the program has to be made current
        // before the matrix and lutConfig uploads.
        GLES20.glUseProgram(programId);
        Util.setUniformMatrix(mvpMatrixLocation,matrixState.getFinalMatrix(),4);
        // Sent in full every frame, in the order width, size, flag; this is how setter changes
        // made between frames reach the shader.
        Util.setUniform(lutConfigLocation,lutParams);
        GLES30.glBindVertexArray(vaoIds[0]);
        // Each texture receives its own sampler location, so sTexture reads the image and
        // lutTexture reads the table.
        imageTexture.draw(imageSamplerLocation);
        lutTexture.draw(lutSamplerLocation);
        // Draws the four vertices from the VAO's buffers as two triangles, placed by the matrix
        // uploaded above.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP,0,4);
        GLES20.glFlush();
    }
}
