/*
 * Blurs the input texture by drawing it on a unit quad through a shader that mixes each pixel with
 * Gaussian-weighted neighbours along one offset direction. The settings live in drrFloat, and draw
 * uploads it as the vec4 uniform drr on every frame, so setter changes show on the next draw.
 * onCreate must run on the GL thread before draw: it builds the program, two vertex buffers and a
 * VAO, which draw only rebinds and onDestroy deletes.
 */
package com.tortazo.special.effects.renders.filter;

import static android.opengl.GLES30.*;

import android.content.Context;

import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.utils.Util;

public class GaussianBlurFilter extends AbsFrameFilter {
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
    /**
     * The shader reads 2*radius-1 texels per pixel along drr.yz, with sigma = radius/3. For radius
     * 30, sigma is 10 and the centre weight is 1/sqrt(2*PI*100), about 0.0399, before it is
     * divided by drr.w. A radius of 1 or less returns the source unchanged, which also keeps sigma
     * from reaching zero. Offsets past an edge are clamped to the edge texel, and alpha comes from
     * the centre sample.
     */
    private static final String FRAGMENT = "" +
            "#version 300 es\n" +
            "#define  PI 3.1415926\n" +
            "precision mediump float;\n" +
            "in vec2 vTextureCoord;\n" +
            "uniform sampler2D sTexture;//纹理采样器，代表一副纹理\n" +
            "out vec4 fragColor;\n" +
            "uniform vec4 drr;\n" +
            "// 边界值处理\n" +
            "vec2 clampCoordinate(vec2 coordinate) {\n" +
            "    return vec2(clamp(coordinate.x, 0.0, 1.0), clamp(coordinate.y, 0.0, 1.0));\n" +
            "}\n" +
            "\n" +
            "// 计算权重\n" +
            "float getWeight(int i) {\n" +
            "    float sigma = float(drr.x) / 3.0;\n" +
            "    return (1.0 / sqrt(2.0 * PI * sigma * sigma)) * exp(-float(i * i) / (2.0 * sigma * sigma)) / drr.w;\n" +
            "}\n" +
            "\n" +
            "void main() {\n" +
            "    vec4 sourceColor = texture(sTexture, vTextureCoord);\n" +
            "    int uBlurRadius = int(drr.x);\n" +
            "    vec2 uBlurOffset = drr.yz;\n" +
            "    if (uBlurRadius <= 1) {\n" +
            "        fragColor = sourceColor;\n" +
            "        return;\n" +
            "    }\n" +
            "\n" +
            "    float weight = getWeight(0);\n" +
            "\n" +
            "    vec3 finalColor = sourceColor.rgb * weight;\n" +
            "\n" +
            "    for (int i = 1; i < uBlurRadius; i++) {\n" +
            "        weight = getWeight(i);\n" +
            "        finalColor += texture(sTexture, clampCoordinate(vTextureCoord - uBlurOffset * float(i))).rgb * weight;\n" +
            "        finalColor += texture(sTexture, clampCoordinate(vTextureCoord + uBlurOffset * float(i))).rgb * weight;\n" +
            "    }\n" +
            "\n" +
            "    fragColor = vec4(finalColor, sourceColor.a);\n" +
            "}\n";
    private int program;
    private int uMVPMatrix;//总变换矩阵引用id
    private int aPosition;//顶点位置
    private int aTexColor;//顶点纹理坐标
    private int sTexture;
    private int drr;

    /**
     * 0，模糊半径
     * 1，x方向步长
     * 2，y方向步长
     * 3，权重除数
     */
    protected float[] drrFloat = new float[]{30f, 5f, 5f, 1f};
    private int[] pointBuff = new int[]{0, 0};
    private int[] vao = new int[]{0};

    // 默认30
    public GaussianBlurFilter setRadius(int radius) {
        drrFloat[0] = radius;
        return this;
    }

    /**
     * Converts a pixel step to texture units using the inherited width, so call it after the size
     * is known. For 5 px on a 1080 px wide frame, the step is about 0.00463. Leaving the Y step at
     * zero keeps the blur horizontal.
     */
    public GaussianBlurFilter setStepX(float offsetX) {
        drrFloat[1] = offsetX / width;
        return this;
    }

    /**
     * Same as setStepX, but divides by the inherited height.
     */
    public GaussianBlurFilter setStepY(float offsetY) {
        drrFloat[2] = offsetY / height;
        return this;
    }

    @Override
    protected void draw(float time, IDraw drawOESTexture) {
        glUseProgram(program);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        Util.setUniform(drr, drrFloat);
        glBindVertexArray(vao[0]);
        // Passes the sampler's uniform location to the given IDraw before the quad is drawn.
        drawOESTexture.draw(sTexture);
        // Four vertices in strip order make two triangles covering the unit square.
        glDrawArrays(GL_TRIANGLE_STRIP, 0, 4);
        glFlush();
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        program = Util.createProgram(VERTEX, FRAGMENT);
        uMVPMatrix = Util.getUniformLocation(program, "uMVPMatrix");
        sTexture = Util.getUniformLocation(program, "sTexture");
        drr = Util.getUniformLocation(program, "drr");
        aPosition = Util.getAttribLocation(program, "aPosition");
        aTexColor = Util.getAttribLocation(program, "aTexColor");

        glGenBuffers(2, pointBuff, 0);
        glBindBuffer(GL_ARRAY_BUFFER, pointBuff[0]);
        // 48 bytes: four vertices of three floats at four bytes each, in the order (0,1), (0,0),
        // (1,1), (1,0).
        glBufferData(GL_ARRAY_BUFFER, 4 * 3 * 4,
                Util.createBuffer(new float[]{0f, 1f, 0f, 0f, 0f, 0f, 1f, 1f, 0f, 1f, 0f, 0f}), GL_STATIC_DRAW);
        glBindBuffer(GL_ARRAY_BUFFER, pointBuff[1]);
        // The texture coordinates equal the positions vertex by vertex, so the texture lies on the
        // quad without flipping.
        glBufferData(GL_ARRAY_BUFFER, 4 * 2 * 4,
                Util.createBuffer(new float[]{0f, 1f, 0f, 0f, 1f, 1f, 1f, 0f}), GL_STATIC_DRAW);
        glBindBuffer(GL_ARRAY_BUFFER, 0);
        glGenVertexArrays(1, vao, 0);
        // While the VAO is bound, it records which buffer feeds each attribute, so draw needs only
        // glBindVertexArray.
        glBindVertexArray(vao[0]);
        Util.enableVertexAttribArray(aPosition);
        Util.enableVertexAttribArray(aTexColor);
        glBindBuffer(GL_ARRAY_BUFFER, pointBuff[0]);
        glVertexAttribPointer(aPosition, 3, GL_FLOAT, false, 3 * 4, 0);
        glBindBuffer(GL_ARRAY_BUFFER, pointBuff[1]);
        glVertexAttribPointer(aTexColor, 2, GL_FLOAT, false, 2 * 4, 0);
        glBindBuffer(GL_ARRAY_BUFFER, 0);
        // Unbinding stops later buffer or attribute calls from changing this VAO.
        glBindVertexArray(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        glDeleteProgram(program);
        glDeleteVertexArrays(1, vao, 0);
        glDeleteBuffers(2, pointBuff, 0);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
