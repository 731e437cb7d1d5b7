/*
 * Draws the camera's external OES frame four times into an offscreen framebuffer texture: as is,
 * mirrored left to right, flipped top to bottom, and both, each copy at half width and half
 * height. onCreate builds the shader program, two vertex buffers for a unit quad and a vertex
 * array that records their layout. resize creates the framebuffer and its RGBA texture at the
 * surface size, and getTextureId exposes that texture as the result. The calls must come in the
 * order onCreate, then resize, then render.
 */
package com.tortazo.special.effects.renders;

import android.content.Context;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLES30;

import com.tortazo.special.effects.draw.OESTexture;
import com.tortazo.special.effects.draw.Texture;
import com.tortazo.special.effects.renders.filter.FilterRender;
import com.tortazo.special.effects.utils.Util;

/**
 * 镜像画面render
 */
public class MirrorImageCameraFrameRender extends AbsCameraFrameRender{

    /**
     * Passes each vertex through uMVPMatrix and hands its texture coordinate to the fragment stage
     * unchanged.
     */
    private static final String VERTEX = ""
            +"#version 300 es\n"
            +"uniform mat4 uMVPMatrix;//总变换矩阵\n"
            +"in vec3 aPosition;//顶点位置\n"
            +"in vec2 aTexColor;//顶点纹理坐标\n"
            +"out vec2 vTextureCoord;//传递给片元的纹理坐标\n"
            +"void main(){\n"
            +"    gl_Position  = uMVPMatrix * vec4(aPosition,1.0);\n"
            +"    vTextureCoord = aTexColor;\n"
            +"}";

    /**
     * Samples the camera's external texture directly, which is why it needs the
     * GL_OES_EGL_image_external extension and samplerExternalOES; the colour is written out as is.
     */
    private static final String FRAGMENT = ""
            +"#version 300 es\n"
            +"#extension GL_OES_EGL_image_external:require\n"
            +"precision mediump float;\n"
            +"in vec2 vTextureCoord;\n"
            +"uniform samplerExternalOES sTexture;\n"
            +"out vec4 fragColor;\n"
            +"// 边界值处理\n"
            +"void main() {\n"
            +"    fragColor=texture(sTexture, vTextureCoord);\n"
            +"}\n";

    /**
     * One framebuffer id, created in resize and deleted in destroyFrameBuffers; null before the
     * first resize and after destruction.
     */
    protected int[] mFrameBuffers;
    /**
     * Colour attachment of the framebuffer, replaced on each resize; this is what getTextureId
     * hands out as the output of render.
     */
    private Texture texture;
    private int  program;
    /**
     * Vertex array object that records both attribute bindings, so render needs only one bind per
     * draw.
     */
    private int[] vao = new int[]{ 0 };
    /**
     * Two buffer ids: index 0 holds the quad positions, index 1 the texture coordinates.
     */
    private int[] pointBuff = new int[]{0,0};
    private  int uMVPMatrix;// 总变换矩阵引用 id
    private  int sTexture;// 外部纹理采样器引用 id
    private  int aPosition;//顶点位置属性引用 id
    private  int aTexColor;//顶点纹理坐标属性引用 id
    /**
     * Valid only after resize has created the texture; before that, texture is null.
     */
    @Override
    public int getTextureId() {
        return texture.getTextureId();
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        // Attribute and uniform locations are looked up once here and reused in every render call.
        program = Util.createProgram(VERTEX,FRAGMENT);
        uMVPMatrix = Util.getUniformLocation(program,"uMVPMatrix");
        sTexture  = Util.getUniformLocation(program,"sTexture");
        aPosition = Util.getAttribLocation(program,"aPosition");
        aTexColor = Util.getAttribLocation(program,"aTexColor");
        //0. 顶点坐标
        float[] points = new float[]{
                0.0f,1.0f,0.0f,
                0.0f,0.0f,0.0f,
                1.0f,1.0f,0.0f,
                1.0f,0.0f,0.0f
        };
        //1.纹理坐标
        float[] textureCoord =  new float[] {
                0.0f, 1.0f,
                1.0f, 1.0f,
                0.0f, 0.0f,
                1.0f, 0.0f
        };
        // The quad spans 0..1 on x and y, with (0.5, 0.5) as its centre. Texture coordinates pair
        // with it as s = 1 − y and t = 1 − x: vertex (0,1) gets (0,1) and vertex (0,0) gets (1,1).
        // The image is therefore laid on with its axes swapped relative to the quad's.
        GLES20.glGenBuffers(2,pointBuff,0);

        //0. 顶点坐标
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,pointBuff[0]);
        // Size is in bytes: 12 floats × 4 = 48; the texture coordinate buffer below is 8 × 4 = 32.
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER,points.length * 4, Util.createBuffer(points),GLES20.GL_STATIC_DRAW);

        //1.纹理坐标
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,pointBuff[1]);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER,textureCoord.length * 4, Util.createBuffer(textureCoord),GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,0);

        // Attribute enables and pointers issued while the VAO is bound are stored in it, so the
        // VAO must be bound before these calls.
        GLES30.glGenVertexArrays(1,vao,0);
        GLES30.glBindVertexArray(vao[0]);

        //启用属性
        Util.enableVertexAttribArray(aPosition);
        Util.enableVertexAttribArray(aTexColor);

        //0. 顶点坐标
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,pointBuff[0]);
        // Stride 12 is three 4-byte floats per position; the pointer captures the buffer bound at
        // this moment, pointBuff[0].
        GLES20.glVertexAttribPointer(aPosition,3,GLES20.GL_FLOAT,false,12,0);

        //1.纹理坐标
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,pointBuff[1]);
        // Stride 8 is two floats per texture coordinate, read from pointBuff[1].
        GLES20.glVertexAttribPointer(aTexColor,2,GLES20.GL_FLOAT,false,8,0);

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,0);
        // The VAO is unbound last so that later buffer or attribute calls cannot change its
        // recorded state; unbinding the array buffer before it does not affect what the VAO holds.
        GLES30.glBindVertexArray(0);
    }

    @Override
    public int backgroundColor() {
        return super.backgroundColor();
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width,height);
        // A repeated resize first releases the previous framebuffer and texture, so only one pair
        // exists at a time.
        if(mFrameBuffers != null){
            destroyFrameBuffers();
        }
        mFrameBuffers = new int[1];
        GLES20.glGenFramebuffers(mFrameBuffers.length,mFrameBuffers,0);
        //生成 fbo 用的纹理
        texture = new Texture();
        // Passing null data allocates width × height RGBA storage at 4 bytes per pixel, with
        // undefined contents; for example, 1080 × 1920 takes about 8.3 MB.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D,texture.getTextureId());
        // 使用 RGBA 每个分量 占用 8 bit 得格式
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
                GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        // The texture becomes colour attachment 0, so every draw made while this framebuffer is
        // bound lands in it; the framebuffer is still bound when resize returns.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER,mFrameBuffers[0]);
        //设置 FBO 并将纹理附在上边
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, texture.getTextureId(), 0);
    }

    public void destroyFrameBuffers(){
        // Call only after resize has set texture.
        texture.destroy();
        texture = null;
        if (mFrameBuffers != null) {
            GLES20.glDeleteFramebuffers(1,mFrameBuffers,0);
            mFrameBuffers = null;
        }
    }

    @Override
    public void render(OESTexture texture) {
       //先写左边
        {
            // Requires resize to have run, because mFrameBuffers[0] is read here; all four draws
            // below go into the framebuffer's texture, not to the screen.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER,mFrameBuffers[0]);
            //start
            GLES20.glUseProgram(program);

            // Each block pushes before changing the matrix and pops after uploading it, so the
            // four transforms do not pile up and the shared matrix is left as it was.
            matrixState.pushMatrix();
            matrixState.translateY(0.5f);
            // Halving x and y makes each copy cover a quarter of the area.
            matrixState.scaleX(0.5f);
            matrixState.scaleY(0.5f);

            Util.setUniformMatrix(uMVPMatrix,matrixState.getFinalMatrix(),4);
            matrixState.popMatrix();

            // Four vertices drawn as a triangle strip give two triangles covering the quad;
            // texture.draw is handed the sampler location before the draw.
            GLES30.glBindVertexArray(vao[0]);
            //--- OES 纹理采样 start
            texture.draw(sTexture);
            //--- OES 纹理采样 end
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
            //end
        }
        //写右边
        {
            // The four blocks differ only in their rotation: none, 180° about Y, 180° about X, and
            // both. Each draws the same frame, so the copies are mirror images of one another.
            GLES20.glUseProgram(program);
            matrixState.pushMatrix();
            // The rotation sits between moves of +0.5 and −0.5 on both axes, which is the quad's
            // centre, so the flip turns the quad about its middle rather than about the origin.
            matrixState.translateY(0.5f);
            matrixState.translateX(0.5f);
            matrixState.rotateY(180f);
            matrixState.translateY(-0.5f);
            matrixState.translateX(-0.5f);
            matrixState.translateY(0.5f);

            matrixState.scaleX(0.5f);
            matrixState.scaleY(0.5f);
            Util.setUniformMatrix(uMVPMatrix,matrixState.getFinalMatrix(),4);
            matrixState.popMatrix();

            GLES30.glBindVertexArray(vao[0]);
            //--- OES 纹理采样 start
            texture.draw(sTexture);
            //--- OES 纹理采样 end
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        }
        //写下左下角
        {
            GLES20.glUseProgram(program);
            matrixState.pushMatrix();
            matrixState.translateY(0.5f);
            matrixState.translateX(0.5f);

            // A half turn about X flips this copy top to bottom.
            matrixState.rotateX(180f);

            matrixState.translateY(-0.5f);
            matrixState.translateX(-0.5f);

            matrixState.translateY(0.5f);
            matrixState.scaleX(0.5f);
            matrixState.scaleY(0.5f);
            Util.setUniformMatrix(uMVPMatrix,matrixState.getFinalMatrix(),4);
            matrixState.popMatrix();

            GLES30.glBindVertexArray(vao[0]);
            //--- OES 纹理采样 start
            texture.draw(sTexture);
            //--- OES 纹理采样 end
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        }
        //写下右下角
        {
            GLES20.glUseProgram(program);
            matrixState.pushMatrix();
            matrixState.translateY(0.5f);
            matrixState.translateX(0.5f);

            matrixState.rotateX(180f);
            // Both half turns together equal a half turn in the quad's own plane, flipping the
            // copy in both directions.
            matrixState.rotateY(180f);

            matrixState.translateY(-0.5f);
            matrixState.translateX(-0.5f);

            matrixState.translateY(0.5f);
            matrixState.scaleX(0.5f);
            matrixState.scaleY(0.5f);
            Util.setUniformMatrix(uMVPMatrix,matrixState.getFinalMatrix(),4);
            matrixState.popMatrix();

            GLES30.glBindVertexArray(vao[0]);
            //--- OES 纹理采样 start
            texture.draw(sTexture);
            //--- OES 纹理采样 end
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        }
        // Unbinds the external texture and returns drawing to the default framebuffer, so whatever
        // is drawn next does not land in this texture; glFlush then submits the queued commands.
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER,0);
        GLES20.glFlush();
    }
    @Override
    public Render addFilterRender(FilterRender render) {
        // Both filter methods keep no filter and return null.
        return null;
    }

    @Override
    public Render removeFilterRender(FilterRender render) {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause()  {
        super.onPause();
    }

    /**
     * Releases the program, the vertex array and both buffers, then the framebuffer and its
     * texture; onCreate and resize must run again before another render.
     */
    @Override
    public void onDestroy() {
        //销毁着色器
        GLES20.glDeleteProgram(program);
        //销毁 vao
        GLES30.glDeleteVertexArrays(1,vao,0);
        //销毁 vbo
        GLES20.glDeleteBuffers(2,pointBuff,0);
        //销毁 fbo
        destroyFrameBuffers();
    }
}
