/*
 * Sharpens a texture by drawing it onto a unit quad with a fragment shader that applies a 3x3
 * kernel to each texel. onCreate must run first on a thread with a current GLES 3.0 context. It
 * builds the program, finds its locations and uploads the quad into two buffers recorded in a
 * vertex array. draw reuses those handles each frame, and onDestroy deletes them.
 */
package com.tortazo.special.effects.renders.filter;

import android.content.Context;

import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.utils.Util;

import static android.opengl.GLES30.*;
import static com.tortazo.special.effects.utils.Util.*;

public class SharpenFilter extends AbsFrameFilter{

    /**
     * Buffer names filled in onCreate: index 0 holds the quad positions and index 1 the texture
     * coordinates. Both are deleted together in onDestroy.
     */
    private int[] pointBuff = new int[]{0, 0};
    private int[] vao = new int[]{0};

    private int uMVPMatrix;
    private int sTexture;
    private int aPosition;
    private int aTexColor;
    private int program;

    /**
     * Passes the texture coordinate through unchanged and places each vertex by the total
     * transform matrix.
     */
    private final static String VERTEX = ""+
    "#version 300 es\n"+
    "uniform mat4 uMVPMatrix;//总变换矩阵\n"+
    "in vec3 aPosition;//顶点位置\n"+
    "in vec2 aTexColor;//顶点纹理坐标\n"+
    "out vec2 vTextureCoord;//传递给片元的纹理坐标\n"+
    "void main(){\n"+
    "    gl_Position  = uMVPMatrix * vec4(aPosition,1.0);\n"+
    "    vTextureCoord = aTexColor;\n"+
    "}";
    
    /**
     * Dividing each offset by textureSize turns it into texture units, so on a 1080-wide texture
     * 1.0 becomes about 0.00093. The weights are 5 at the centre and -1 at the four edge
     * neighbours, and they sum to 1. A flat area of 0.5 therefore stays 0.5 (2.5 - 2.0), while a
     * centre of 0.6 among neighbours of 0.5 becomes 1.0 (3.0 - 2.0), and results can leave the
     * 0..1 range.
     */
    private final static String FRAGMENT = ""+
    "#version 300 es\n"+
    "precision mediump float;\n"+
    "in vec2 vTextureCoord;\n"+
    "uniform sampler2D sTexture;\n"+
    "out vec4 fragColor;\n"+
    "\n"+
    "void main(){\n"+
    "    ivec2 ires = textureSize(sTexture,0);\n"+
    "    float uResS = float(ires.s);\n"+
    "    float uResT = float(ires.t);\n"+
    "    vec2 imageWidthHeight = vec2(uResS,uResT);\n"+
    "    vec2 offset0 = vec2(-1.0,-1.0);\n"+
    "    vec2 offset1 = vec2(0.0,-1.0);\n"+
    "    vec2 offset2 = vec2(1.0,-1.0);\n"+
    "    vec2 offset3 = vec2(-1.0,0.0);\n"+
    "    vec2 offset4 = vec2(0.0,0.0);\n"+
    "    vec2 offset5 = vec2(1.0,0.0);\n"+
    "    vec2 offset6 = vec2(-1.0,1.0);\n"+
    "    vec2 offset7 = vec2(0.0,1.0);\n"+
    "    vec2 offset8 = vec2(1.0,1.0);\n"+
    "    float kernelValue0 = 0.0;\n"+
    "    float kernelValue1 = -1.0;\n"+
    "    float kernelValue2 = 0.0;\n"+
    "    float kernelValue3 = -1.0;\n"+
    "    float kernelValue4 = 5.0;\n"+
    "    float kernelValue5 = -1.0;\n"+
    "    float kernelValue6 = 0.0;\n"+
    "    float kernelValue7 = -1.0;\n"+
    "    float kernelValue8 = 0.0;\n"+
    "    vec4 cTemp0 = texture(sTexture,vTextureCoord.st+offset0.xy/imageWidthHeight);\n"+
    "    vec4 cTemp1 = texture(sTexture,vTextureCoord.st+offset1.xy/imageWidthHeight);\n"+
    "    vec4 cTemp2 = texture(sTexture,vTextureCoord.st+offset2.xy/imageWidthHeight);\n"+
    "    vec4 cTemp3 = texture(sTexture,vTextureCoord.st+offset3.xy/imageWidthHeight);\n"+
    "    vec4 cTemp4 = texture(sTexture,vTextureCoord.st+offset4.xy/imageWidthHeight);\n"+
    "    vec4 cTemp5 = texture(sTexture,vTextureCoord.st+offset5.xy/imageWidthHeight);\n"+
    "    vec4 cTemp6 = texture(sTexture,vTextureCoord.st+offset6.xy/imageWidthHeight);\n"+
    "    vec4 cTemp7 = texture(sTexture,vTextureCoord.st+offset7.xy/imageWidthHeight);\n"+
    "    vec4 cTemp8 = texture(sTexture,vTextureCoord.st+offset8.xy/imageWidthHeight);\n"+
    "    fragColor = kernelValue0*cTemp0+\n"+
    "                kernelValue1*cTemp1+\n"+
    "                kernelValue2*cTemp2+\n"+
    "                kernelValue3*cTemp3+\n"+
    "                kernelValue4*cTemp4+\n"+
    "                kernelValue5*cTemp5+\n"+
    "                kernelValue6*cTemp6+\n"+
    "                kernelValue7*cTemp7+\n"+
    "                kernelValue8*cTemp8;\n"+
    "}";

    /**
     * Loads the parent's final matrix into uMVPMatrix, binds the vertex array and hands the
     * sampler location to the supplied IDraw. It then draws the four vertices as a triangle strip.
     */
    @Override
    protected void draw(float textureTime, IDraw draw) {
        glUseProgram(program);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        glBindVertexArray(vao[0]);
        draw.draw(sTexture);
        glDrawArrays(GL_TRIANGLE_STRIP, 0, 4);
        glFlush();
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        program = Util.createProgram(VERTEX, FRAGMENT);
        uMVPMatrix = getUniformLocation(program, "uMVPMatrix");;
        sTexture = getUniformLocation(program, "sTexture");
        aPosition = getAttribLocation(program, "aPosition");
        aTexColor = getAttribLocation(program, "aTexColor");

        // Unit square at z = 0, taking 48 bytes (4 vertices x 3 floats x 4 bytes). The order
        // top-left, bottom-left, top-right, bottom-right lets the strip cover it with two
        // triangles.
        glGenBuffers(2, pointBuff, 0);
        glBindBuffer(GL_ARRAY_BUFFER, pointBuff[0]);
        glBufferData(GL_ARRAY_BUFFER, 4 * 3 * 4, Util.createBuffer(new float[]{
                //坐标
                0,1,0,
                0,0,0,
                1,1,0,
                1,0,0,
        }), GL_STATIC_DRAW);
        // Texture coordinates equal each vertex's x and y, so the whole texture spans the quad;
        // this takes 32 bytes.
        glBindBuffer(GL_ARRAY_BUFFER, pointBuff[1]);
        glBufferData(GL_ARRAY_BUFFER, 2 * 4 * 4, Util.createBuffer(new float[]{
                0,1,
                0,0,
                1,1,
                1,0
        }), GL_STATIC_DRAW);
        glBindBuffer(GL_ARRAY_BUFFER, 0);

        // Enables and pointers set while this vertex array is bound are stored in it, each pointer
        // capturing the buffer bound at that moment. The final unbinds leave that state intact.
        glGenVertexArrays(1, vao, 0);
        glBindVertexArray(vao[0]);
        enableVertexAttribArray(aPosition);
        enableVertexAttribArray(aTexColor);
        glBindBuffer(GL_ARRAY_BUFFER, pointBuff[0]);
        glVertexAttribPointer(aPosition, 3, GL_FLOAT, false, 3 * 4, 0);
        glBindBuffer(GL_ARRAY_BUFFER, pointBuff[1]);
        glVertexAttribPointer(aTexColor, 2, GL_FLOAT, false, 2 * 4, 0);
        glBindBuffer(GL_ARRAY_BUFFER, 0);
        glBindVertexArray(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //释放着色器程序
        glDeleteProgram(program);
        //释放VAO数据
        glDeleteVertexArrays(1, vao, 0);
        //释放VBO
        glDeleteBuffers(2, pointBuff, 0);
    }

    /**
     * Only delegates to the parent; GL objects are released only in onDestroy.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
