/*
 * Blurs a texture by drawing it onto a unit quad with a fragment shader that sums a 3x3 block of
 * equally weighted samples and divides by nine. onCreate must run first on a thread with a current
 * GLES 3.0 context. It builds the program, looks up its locations, including the sample spacing,
 * and records the quad's two buffers in a vertex array. draw binds these each frame and sends the
 * spacing, and onDestroy deletes them.
 */
package com.tortazo.special.effects.renders.filter;

import android.content.Context;

import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.utils.Util;

import static android.opengl.GLES30.*;
import static com.tortazo.special.effects.utils.Util.*;

/**
 * 平滑滤波器，将当前像素值与周围像素值求平均。
 */

public class SmoothFilter extends AbsFrameFilter {

    /**
     * Buffer names: index 0 holds the quad positions and index 1 the texture coordinates. They are
     * generated in onCreate and deleted together.
     */
    private int[] pointBuff = new int[]{0, 0};
    private int[] vao = new int[]{0};

    private int uMVPMatrix;
    private int sTexture;
    private int aPosition;
    private int aTexColor;
    private int program;

    /**
     * Location of the span uniform. The value sent to it in draw is stepBuff's 1, meaning
     * neighbours one texel away, and this class never changes it.
     */
    private int span;
    private float[] stepBuff = new float[]{1f};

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
     * Each offset is scaled by span before being divided by textureSize, so span counts texels.
     * With span 2 on a 512-wide texture, the side samples sit 2/512 away, which widens the blur.
     * Dividing the sum, alpha included, by 9 keeps flat areas unchanged: nine samples of 0.5 give
     * 4.5 / 9 = 0.5.
     */
    private final static String FRAGMENT = ""+
            "#version 300 es\n"+
            "precision mediump float;\n"+
            "in vec2 vTextureCoord;\n"+
            "uniform sampler2D sTexture;\n"+
            "uniform float span;\n"+
            "out vec4 fragColor;\n"+
            "\n"+
            "void main(){\n"+
            "    ivec2 ires = textureSize(sTexture,0);\n"+
            "    float uResS = float(ires.s);\n"+
            "    float uResT = float(ires.t);\n"+
            "    vec2 imageWidthHeight = vec2(uResS,uResT);\n"+
            "    vec2 offset0 = vec2(-1.0,-1.0)*span;\n"+
            "    vec2 offset1 = vec2(0.0,-1.0)*span;\n"+
            "    vec2 offset2 = vec2(1.0,-1.0)*span;\n"+
            "    vec2 offset3 = vec2(-1.0,0.0)*span;\n"+
            "    vec2 offset4 = vec2(0.0,0.0)*span;\n"+
            "    vec2 offset5 = vec2(1.0,0.0)*span;\n"+
            "    vec2 offset6 = vec2(-1.0,1.0)*span;\n"+
            "    vec2 offset7 = vec2(0.0,1.0)*span;\n"+
            "    vec2 offset8 = vec2(1.0,1.0)*span;\n"+
            "    float kernelValue0 = 1.0;\n"+
            "    float kernelValue1 = 1.0;\n"+
            "    float kernelValue2 = 1.0;\n"+
            "    float kernelValue3 = 1.0;\n"+
            "    float kernelValue4 = 1.0;\n"+
            "    float kernelValue5 = 1.0;\n"+
            "    float kernelValue6 = 1.0;\n"+
            "    float kernelValue7 = 1.0;\n"+
            "    float kernelValue8 = 1.0;\n"+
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
            "    fragColor = fragColor/9.0;\n"+
            "}";

    /**
     * After selecting the program, sets the matrix and the span from stepBuff, binds the vertex
     * array and hands the sampler location to the IDraw. It then draws the four-vertex triangle
     * strip.
     */
    @Override
    protected void draw(float textureTime, IDraw draw) {
        glUseProgram(program);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        Util.setUniform(span, stepBuff);
        glBindVertexArray(vao[0]);
        draw.draw(sTexture);
        glDrawArrays(GL_TRIANGLE_STRIP, 0, 4);
        glFlush();
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        // The program is created first because every location lookup below needs its handle.
        program = Util.createProgram(VERTEX, FRAGMENT);
        uMVPMatrix = getUniformLocation(program, "uMVPMatrix");;
        sTexture = getUniformLocation(program, "sTexture");
        span = getUniformLocation(program, "span");
        aPosition = getAttribLocation(program, "aPosition");
        aTexColor = getAttribLocation(program, "aTexColor");

        glGenBuffers(2, pointBuff, 0);
        glBindBuffer(GL_ARRAY_BUFFER, pointBuff[0]);
        // Unit square at z = 0, taking 48 bytes (4 vertices x 3 floats x 4 bytes). It is ordered
        // so the triangle strip splits it into two triangles.
        glBufferData(GL_ARRAY_BUFFER, 4 * 3 * 4, Util.createBuffer(new float[]{
                //坐标
                0,1,0,
                0,0,0,
                1,1,0,
                1,0,0,
        }), GL_STATIC_DRAW);
        glBindBuffer(GL_ARRAY_BUFFER, pointBuff[1]);
        // Texture coordinates equal each vertex's x and y, so the full texture covers the quad;
        // this takes 32 bytes.
        glBufferData(GL_ARRAY_BUFFER, 2 * 4 * 4, Util.createBuffer(new float[]{
                0,1,
                0,0,
                1,1,
                1,0
        }), GL_STATIC_DRAW);
        glBindBuffer(GL_ARRAY_BUFFER, 0);

        glGenVertexArrays(1, vao, 0);
        glBindVertexArray(vao[0]);
        enableVertexAttribArray(aPosition);
        enableVertexAttribArray(aTexColor);
        // Each pointer records into the vertex array the buffer bound at the time of the call,
        // which is why each buffer is bound just before its pointer.
        glBindBuffer(GL_ARRAY_BUFFER, pointBuff[0]);
        glVertexAttribPointer(aPosition, 3, GL_FLOAT, false, 3 * 4, 0);
        glBindBuffer(GL_ARRAY_BUFFER, pointBuff[1]);
        glVertexAttribPointer(aTexColor, 2, GL_FLOAT, false, 2 * 4, 0);
        glBindBuffer(GL_ARRAY_BUFFER, 0);
        glBindVertexArray(0);
    }

    /**
     * Deletes every GL object onCreate made, so draw must not run afterwards with the stale
     * handles.
     */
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
     * Only delegates to the parent; no GL objects are released here.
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
