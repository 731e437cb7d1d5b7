/*
 * Renders a swirl distortion of a texture onto a unit quad with OpenGL ES 3.0. onCreate compiles
 * the shader pair, looks up the uniform and attribute locations, uploads the quad's positions and
 * texture coordinates into two buffers, and records their layout in a vertex array object. draw
 * then binds that program and object, uploads the MVP matrix and the three swirl parameters, lets
 * the IDraw handle the sampler, and draws the strip. onCreate must run on a thread with a current
 * GL context before draw. The setters only change drrFloat, which reaches the shader at the next
 * draw.
 */
package com.tortazo.special.effects.renders.filter;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLES30;

import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.utils.Util;

/**
 * 旋涡
 */
public class VortexFilter extends AbsFrameFilter {

    private final static String VERTEX =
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
     * Each fragment inside the circle of radius drr.y around the texture centre samples from a
     * point turned about the centre by 2·drr.x degrees, scaled by 1-(r/Radius)². With the defaults
     * 80 and 0.5, a fragment 0.25 from the centre has r/Radius = 0.5, so factor 0.75 and a 120°
     * turn; the centre turns 160° and the rim 0°. Fragments outside the circle keep their
     * coordinate, and alpha is always forced to 1.0.
     */
    private final static String FRAGMENT =
            "#version 300 es\n" +
                    "precision mediump float;\n" +
                    "in vec2 vTextureCoord;\n" +
                    "uniform sampler2D sTexture;//纹理采样器，代表一副纹理\n" +
                    "out vec4 fragColor;\n" +
                    "uniform vec3 drr;\n" +
                    "void main() {\n" +
                    "    //获取旋转的直径\n" +
                    "    ivec2 ires = textureSize(sTexture,0);\n" +
                    "    float uResS = float(ires.s);\n" +
                    "    float uResT = float(ires.t);\n" +
                    "    float uD = drr.x;\n" +
                    "    float uR = drr.y;\n" +
                    "    float Res = min(uResS,uResT);\n" +
                    "    if(drr.z>0.0)\n" +
                    "     Res = drr.z;\n" +
                    "    //纹理坐标[0,0],[1,0],[0,1],[1,1]...\n" +
                    "    vec2 st = vTextureCoord;\n" +
                    "    //半径 = 直径 * 0.5;\n" +
                    "    float Radius = Res * uR;\n" +
                    "    //准备旋转处理的纹理坐标 = 纹理坐标 * 直径\n" +
                    "    vec2 xy = Res * st;\n" +
                    "\n" +
                    "    vec2 dxy = xy - vec2(Res/2.0, Res/2.0);\n" +
                    "    //r\n" +
                    "    float r = length(dxy);\n" +
                    "    //抛物线递减因⼦:(1.0-(r/Radius)*(r/Radius) )\n" +
                    "    float beta = atan(dxy.y, dxy.x) + radians(uD) * 2.0 * (1.0-(r/Radius)*(r/Radius));\n" +
                    "    if(r <= Radius)\n" +
                    "    {\n" +
                    "        //获取的纹理坐标旋转beta度.\n" +
                    "        xy = vec2(Res/2.0, Res/2.0) + r*vec2(cos(beta), sin(beta));\n" +
                    "    }\n" +
                    "    //st = 旋转后的纹理坐标/旋转范围\n" +
                    "    st = xy/Res;\n" +
                    "    //将旋转的纹理坐标替换原始纹理坐标TextureCoordsVarying 获取对应像素点的颜⾊.\n" +
                    "    vec3 irgb = texture(sTexture, st).rgb;\n" +
                    "    //将计算后的颜⾊填充到像素点中 gl_FragColor\n" +
                    "    fragColor = vec4( irgb, 1.0 );\n" +
                    "}\n";

    /**
     * Holds two buffer names: index 0 for vertex positions and index 1 for texture coordinates.
     */
    private int[] pointBuff = {0, 0};
    private int program;
    private int uMVPMatrix;
    private int aPosition;
    private int aTexColor;
    private int sTexture;
    /**
     * This vertex array object captures both attribute bindings once in onCreate, so draw only has
     * to bind it.
     */
    private int[] vao = {0};


    /**
     * Location of the vec3 uniform drr, which receives drrFloat on every draw.
     */
    private int drr;
    protected float[] drrFloat = {80f, .5f, 0f};//x=旋转角度（度），y=旋转半径（占图像的比例），z=效果作用范围（为0时取纹理宽高的较小值）

    @Override
    protected void draw(float time, IDraw draw) {
        // The program must be current before the uniforms are set, because glUniform calls write
        // to the program in use.
        GLES20.glUseProgram(program);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        Util.setUniform(drr, drrFloat);
        GLES30.glBindVertexArray(vao[0]);
        draw.draw(sTexture);
        // The four vertices (0,1),(0,0),(1,1),(1,0) form two triangles as a strip that cover the
        // whole unit square.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glFlush();
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        program = Util.createProgram(VERTEX, FRAGMENT);
        uMVPMatrix = Util.getUniformLocation(program, "uMVPMatrix");
        drr = Util.getUniformLocation(program, "drr");
        sTexture = Util.getUniformLocation(program, "sTexture");
        aPosition = Util.getAttribLocation(program, "aPosition");
        aTexColor = Util.getAttribLocation(program, "aTexColor");
        GLES20.glGenBuffers(2, pointBuff, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[0]);
        // 4 vertices × 3 floats × 4 bytes = 48 bytes.
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, 4 * 3 * 4, Util.createBuffer(new float[]{
                0, 1, 0f,
                0, 0, 0f,
                1, 1, 0f,
                1, 0, 0f,
        }), GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[1]);
        // 4 vertices × 2 floats × 4 bytes = 32 bytes; the order matches the positions, so each
        // corner samples its own texture corner.
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, 4 * 2 * 4, Util.createBuffer(new float[]{
                0, 1,
                0, 0,
                1, 1,
                1, 0,
        }), GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        // The attribute enables and pointers made while this VAO is bound are stored in it,
        // including which buffer each pointer reads from.
        GLES30.glGenVertexArrays(1, vao, 0);
        GLES30.glBindVertexArray(vao[0]);
        Util.enableVertexAttribArray(aPosition);
        Util.enableVertexAttribArray(aTexColor);

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[0]);
        GLES20.glVertexAttribPointer(aPosition, 3, GLES20.GL_FLOAT, false, 3 * 4, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[1]);
        GLES20.glVertexAttribPointer(aTexColor, 2, GLES20.GL_FLOAT, false, 2 * 4, 0);
        // Unbinding GL_ARRAY_BUFFER is harmless here because the VAO already holds each
        // attribute's buffer.
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        // The VAO is unbound so that later attribute calls elsewhere cannot change its recorded
        // state.
        GLES30.glBindVertexArray(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the GL objects made in onCreate; this needs the same GL context to be current.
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
     * 设置旋转角度（度）
     */
    public VortexFilter setVortexAngle(float vortexAngle) {
        // Writes straight into drrFloat and returns this so the setters can be chained; the shader
        // doubles this angle at the centre.
        this.drrFloat[0] = vortexAngle;
        return this;
    }


    /**
     * 设置旋转半径（占图像的比例）
     */
    public VortexFilter setVortexRadius(float vortexRadius) {
        // As a fraction of the texture side, 0.5 makes the circle reach the middle of each edge.
        this.drrFloat[1] = vortexRadius;
        return this;
    }

    /**
     * 设置效果作用范围（为0时取纹理宽高的较小值）
     */
    public VortexFilter setVortexWidth(float vortexWidth) {
        // The shader uses this value only when it is above 0; otherwise it uses the smaller of the
        // texture's width and height.
        this.drrFloat[2] = vortexWidth;
        return this;
    }

}
