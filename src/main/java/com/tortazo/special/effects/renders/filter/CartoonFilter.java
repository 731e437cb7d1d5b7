/*
 * Gives the frame texture a cartoon look. onCreate compiles the shader pair, looks up its
 * locations and stores a unit quad in two buffers behind one vertex array object. draw then binds
 * that state each frame, uploads the transform and control uniforms, and draws the quad. The
 * fragment shader paints strong luminance edges black and snaps other colors to fixed levels.
 * onCreate must run on the GL thread before draw, and onDestroy deletes the program, VAO and
 * buffers.
 */
package com.tortazo.special.effects.renders.filter;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLES30;

import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.utils.Util;

public class CartoonFilter extends AbsFrameFilter {
    /**
     * Samples eight neighbours one texel apart (step = 1/textureSize at level 0), turns them into
     * luminance with W, and applies Sobel kernels to get h and v. With control.y = 18, a channel
     * of 0.53 becomes 0.53*18+0.5 = 10.04, truncates to 10, and returns as 10/18 ≈ 0.556, so
     * colors round to the nearest multiple of 1/18; control.y is divided by, so it must not be
     * zero.
     */
    private static final String FRAGMENT = "#version 300 es\n" +
            "precision mediump float;\n" +
            "in vec2 vTextureCoord;\n" +
            "uniform sampler2D sTexture;\n" +
            "uniform vec2 control;\n" +
            "out vec4 fragColor;\n" +
            "\n" +
            "void main(){\n" +
            "    vec3 rgb = texture(sTexture,vTextureCoord).rgb;\n" +
            "    ivec2 ires = textureSize(sTexture,0);\n" +
            "    float uResS = float(ires.s);\n" +
            "    float uResT = float(ires.t);\n" +
            "    vec2 stp0 = vec2(1.0/uResS,0.0);\n" +
            "    vec2 st0p = vec2(0.0,1.0/uResT);\n" +
            "    vec2 stpp = vec2(1.0/uResS,1.0/uResT);\n" +
            "    vec2 stpm = vec2(1.0/uResS,-1.0/uResT);\n" +
            "    const vec3 W = vec3(0.2125,0.7154,0.0721);\n" +
            "    float im1m1  = dot(texture(sTexture,vTextureCoord-stpp).rgb,W);\n" +
            "    float ip1p1  = dot(texture(sTexture,vTextureCoord+stpp).rgb,W);\n" +
            "    float im1p1  = dot(texture(sTexture,vTextureCoord-stpm).rgb,W);\n" +
            "    float ip1m1  = dot(texture(sTexture,vTextureCoord+stpm).rgb,W);\n" +
            "    float im10  = dot(texture(sTexture,vTextureCoord-stp0).rgb,W);\n" +
            "    float ip10  = dot(texture(sTexture,vTextureCoord+stp0).rgb,W);\n" +
            "    float i0m1  = dot(texture(sTexture,vTextureCoord-st0p).rgb,W);\n" +
            "    float i0p1  = dot(texture(sTexture,vTextureCoord+st0p).rgb,W);\n" +
            "    float h = -1.0*im1p1-2.0*i0p1-1.0*ip1p1+1.0*im1m1+2.0*i0m1+1.0*ip1m1;\n" +
            "    float v = -1.0*im1m1-2.0*im10-1.0*im1p1+1.0*ip1m1+2.0*ip10+1.0*ip1p1;\n" +
            "    float mag = length(vec2(h,v));\n" +
            "    if(mag>control.x){\n" +
            "        fragColor = vec4(0.0,0.0,0.0,1.0);\n" +
            "    }else{\n" +
            "        rgb.rgb*=control.y;\n" +
            "        rgb.rgb+=vec3(0.5,0.5,0.5);\n" +
            "        ivec3 intrgb = ivec3(rgb.rgb);\n" +
            "        rgb.rgb  = vec3(intrgb)/control.y;\n" +
            "        fragColor = vec4(rgb,1.0);\n" +
            "    }\n" +
            "}";

    private static final String VERTEX = "#version 300 es\n" +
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
    private int aTexColor;
    private int sTexture;
    private int aPosition;
    private int control;
    private int[] pointBuff = {0, 0};
    private int[] vao = {0};
    /**
     * Despite its name, this feeds the control uniform: index 0 is the edge threshold (default
     * 0.2), index 1 the color levels factor (default 18).
     */
    private float[] imageWidthHeightBuff = {0.2f, 18f};

    @Override
    protected void draw(float time, IDraw drawer) {
        // glUniform writes to the program in use, so this must come first; the uniforms are resent
        // each frame so setter changes show on the next draw.
        GLES20.glUseProgram(program);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix( ),4);
        Util.setUniform(control, imageWidthHeightBuff);
        GLES30.glBindVertexArray(vao[0]);
        drawer.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glFlush();
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        program = Util.createProgram(VERTEX, FRAGMENT);
        uMVPMatrix = Util.getUniformLocation(program, "uMVPMatrix");
        control = Util.getUniformLocation(program, "control");
        sTexture = Util.getUniformLocation(program, "sTexture");
        aPosition = Util.getAttribLocation(program, "aPosition");
        aTexColor = Util.getAttribLocation(program, "aTexColor");
        // pointBuff[0] holds xyz positions and pointBuff[1] texture coordinates.
        GLES20.glGenBuffers(2, pointBuff, 0);
        // Unit square at z = 0 ordered (0,1),(0,0),(1,1),(1,0), which the four-vertex triangle
        // strip splits into two triangles; 12 floats are 48 bytes.
        float[] box = {
                0.0f,1.0f,0.0f,
                0.0f,0.0f,0.0f,
                1.0f,1.0f,0.0f,
                1.0f,0.0f,0.0f
        };
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[0]);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, box.length * 4, Util.createBuffer(box), GLES20.GL_STATIC_DRAW);
        float[] tex = {
                0.0f, 1.0f,
                0.0f, 0.0f,
                1.0f, 1.0f,
                1.0f, 0.0f,
        };
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[1]);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, tex.length * 4, Util.createBuffer(tex), GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        GLES30.glGenVertexArrays(1, vao, 0);
        GLES30.glBindVertexArray(vao[0]);
        Util.enableVertexAttribArray(aPosition);
        Util.enableVertexAttribArray(aTexColor);
        // glVertexAttribPointer records the buffer bound at the call, so each bind must precede
        // its pointer; the VAO keeps the link after unbinding.
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[0]);
        GLES20.glVertexAttribPointer(aPosition, 3, GLES20.GL_FLOAT, false, 3 * 4, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[1]);
        GLES20.glVertexAttribPointer(aTexColor, 2, GLES20.GL_FLOAT, false, 2 * 4, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        // Unbinding keeps later attribute calls from altering this VAO.
        GLES30.glBindVertexArray(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GLES20.glDeleteProgram(program);
        GLES30.glDeleteVertexArrays(1, vao, 0);
        GLES20.glDeleteBuffers(2, pointBuff, 0);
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
     * Lower thresholds make more pixels turn black as outlines; returns this for chaining.
     */
    public CartoonFilter setMagTo(float mag) {
        this.imageWidthHeightBuff[0] = mag;
        return this;
    }

    /**
     * Larger values keep more distinct shades per channel; returns this for chaining.
     */
    public CartoonFilter setQuantize(float quantize) {
        this.imageWidthHeightBuff[1] = quantize;
        return this;
    }
}
