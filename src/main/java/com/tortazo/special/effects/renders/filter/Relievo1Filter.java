/*
 * Produces an embossed grey relief of an input texture on a unit quad using an OpenGL ES 3.0
 * program. onCreate compiles the shaders, looks up the matrix, sampler and attribute locations,
 * fills two vertex buffers, and records their layout in a VAO. draw binds that program and VAO on
 * every frame, and onDestroy deletes them, so onCreate must run before draw on the same GL
 * context.
 */
package com.tortazo.special.effects.renders.filter;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLES30;

import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.utils.Util;

public class Relievo1Filter extends AbsFrameFilter{

    /**
     * Transforms the quad by the final matrix and passes the texture coordinate straight to the
     * fragment stage.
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
     * Takes the colour difference between each texel and the neighbour one texel lower in both x
     * and y. It turns that difference into luminance with weights 0.3, 0.59 and 0.11 and adds mid
     * grey, so flat areas come out 0.5. For example, current 0.8 grey against neighbour 0.6 gives
     * h = 0.2 and output 0.7, and alpha ends at 0.0 + 1.0 = 1.0. textureSize at level 0 keeps the
     * offset exactly one texel at any input size.
     */
    private static final String FRAGMENT =
            "#version 300 es\n" +
                    "#define PI 3.1415926\n" +
                    "precision highp float;\n" +
                    "in vec2 vTextureCoord;\n" +
                    "uniform sampler2D sTexture;\n" +
                    "out vec4 fragColor;\n\n" +
                    "\n" +
                    "void main() {\n" +
                    "    vec2 tex = vTextureCoord;\n" +
                    "    ivec2 ires = textureSize(sTexture,0);\n" +
                    "    vec2 texSize = vec2(float(ires.s),float(ires.t));\n" +
                    "    vec2 upLeftUV = vec2(tex.x - 1.0/texSize.x, tex.y - 1.0/texSize.y);\n" +
                    "    vec4 curColor = texture(sTexture,vTextureCoord);\n" +
                    "    vec4 upLeftColor = texture(sTexture,upLeftUV);\n" +
                    "    vec4 delColor = curColor - upLeftColor;\n" +
                    "    float h = 0.3*delColor.x + 0.59*delColor.y + 0.11*delColor.z;\n" +
                    "    vec4 bkColor = vec4(0.5, 0.5, 0.5, 1.0);\n" +
                    "    fragColor = vec4(h,h,h,0.0) +bkColor;\n" +
                    "}";
    private int program;
    private int sTexture;
    private int uMVPMatrix;
    private int aPosition;
    private int aTexColor;
    private int[] pointBuff = new int[]{0,0};
    private int[] vao = new int[]{0};


    @Override
    protected void draw(float frameTime, IDraw draw) {
        GLES20.glUseProgram(program);
        // The matrix is re-sent each frame, so matrix-state changes apply on the next draw.
        Util.setUniformMatrix(uMVPMatrix,matrixState.getFinalMatrix(),4);
        GLES30.glBindVertexArray(vao[0]);
        // The IDraw receives the sampler location once this program and VAO are bound, just before
        // the draw call.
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
        aPosition = Util.getAttribLocation(program, "aPosition");
        aTexColor = Util.getAttribLocation(program, "aTexColor");

        // Unit square in strip order with identical texture coordinates, so the whole input
        // texture fills the quad.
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
        // Buffer sizes are float counts times 4 bytes: 48 for positions and 32 for texture
        // coordinates.
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, SQUARE_SIZE.length * 4, Util.createBuffer(SQUARE_SIZE), GLES20.GL_STATIC_DRAW);
        //绑定纹理缓冲
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[1]);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, TEXTURE_SQUARE_SIZE.length * 4, Util.createBuffer(TEXTURE_SQUARE_SIZE), GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);

        //创建VAO缓冲
        GLES30.glGenVertexArrays(1, vao,0);
        //绑定VAO
        GLES30.glBindVertexArray(vao[0]);

        // The bound VAO records these enables and the following pointer setups, so the order after
        // glBindVertexArray matters.
        Util.enableVertexAttribArray(aPosition);
        Util.enableVertexAttribArray(aTexColor);

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[0]);
        // Strides of 12 and 8 bytes match three and two floats. Each pointer keeps its buffer, so
        // the unbind below leaves the VAO intact.
        GLES20.glVertexAttribPointer(aPosition,3,GLES20.GL_FLOAT,false,12,0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[1]);
        GLES20.glVertexAttribPointer(aTexColor, 2,GLES20.GL_FLOAT, false, 8, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);

        // Unbinding the VAO stops later attribute or buffer calls from altering it.
        GLES30.glBindVertexArray(0);
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Deletes the program, VAO and buffers created in onCreate.
        GLES20.glDeleteProgram(program);
        GLES30.glDeleteVertexArrays(1,vao,0);
        GLES20.glDeleteBuffers(2, pointBuff,0);
    }

    @Override
    public void onPause() {
        // Only delegates; the GL objects are kept until onDestroy.
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
