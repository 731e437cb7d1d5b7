/*
 * Redraws a source texture in a four-colour palette with coarse pixel blocks. onCreate builds the
 * program, finds its locations and records the unit-quad buffers in a vertex array object, which
 * draw relies on. draw binds the program, sets the transform, lets the IDraw handle the sampler
 * and draws the quad as a triangle strip. onDestroy deletes the GL objects, so no draw may follow
 * it.
 */
package com.tortazo.special.effects.renders.filter;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLES30;

import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.utils.Util;

public class CGAColorsFilter extends AbsFrameFilter {

    /**
     * Transforms positions and forwards texture coordinates unchanged to the fragment stage.
     */
    private static final String VERTEX = "#version 300 es\n" +
            "uniform mat4 uMVPMatrix;//总变换矩阵\n" +
            "in vec3 aPosition;//顶点位置\n" +
            "in vec2 aTexColor;//顶点纹理坐标\n" +
            "out vec2 vTextureCoord;//传递给片元的纹理坐标\n" +
            "void main(){\n" +
            "    gl_Position  = uMVPMatrix * vec4(aPosition,1.0);\n" +
            "    vTextureCoord = aTexColor;\n" +
            "}";

    /**
     * Coordinates snap down to cells 1/200 wide and 1/320 tall: x 0.0123 minus mod(0.0123, 0.005)
     * gives 0.01, so every fragment in a cell samples the same texel. The sampled colour then
     * takes the nearest of four palette colours by RGBA distance. Every palette alpha is 1, so
     * alpha adds the same term to all four distances and never changes the choice. On ties the
     * if-chain prefers black, then white, then cyan, then magenta. For grey 0.2, black is about
     * 0.35 away and cyan and magenta about 1.14, so black wins.
     */
    private static final String FRAGMENT = "#version 300 es\n" +
            "#define PI 3.1415926\n" +
            "precision highp float;\n" +
            "in vec2 vTextureCoord;\n" +
            "uniform sampler2D sTexture;\n" +
            "out vec4 fragColor;\n" +
            "\n" +
            "\n" +
            "void main() {\n" +
            "    vec2 sampleDivisor = vec2(1.0 / 200.0, 1.0 / 320.0);\n" +
            "    vec2 samplePos = vTextureCoord - mod(vTextureCoord, sampleDivisor);\n" +
            "    vec4 color = texture(sTexture, samplePos );\n" +
            "    vec4 colorCyan = vec4(85.0 / 255.0, 1.0, 1.0, 1.0);\n" +
            "    vec4 colorMagenta = vec4(1.0, 85.0 / 255.0, 1.0, 1.0);\n" +
            "    vec4 colorWhite = vec4(1.0, 1.0, 1.0, 1.0);\n" +
            "    vec4 colorBlack = vec4(0.0, 0.0, 0.0, 1.0);\n" +
            "    vec4 endColor;\n" +
            "    float blackDistance = distance(color, colorBlack);\n" +
            "    float whiteDistance = distance(color, colorWhite);\n" +
            "    float magentaDistance = distance(color, colorMagenta);\n" +
            "    float cyanDistance = distance(color, colorCyan);\n" +
            "    vec4 finalColor;\n" +
            "    float colorDistance = min(magentaDistance, cyanDistance);\n" +
            "    colorDistance = min(colorDistance, whiteDistance);\n" +
            "    colorDistance = min(colorDistance, blackDistance);\n" +
            "    if (colorDistance == blackDistance) {\n" +
            "        finalColor = colorBlack;\n" +
            "    } else if (colorDistance == whiteDistance) {\n" +
            "        finalColor = colorWhite;\n" +
            "    } else if (colorDistance == cyanDistance) {\n" +
            "        finalColor = colorCyan;\n" +
            "    } else {\n" +
            "        finalColor = colorMagenta;\n" +
            "    }\n" +
            "    fragColor = finalColor;\n" +
            "}";

    /**
     * GL names and locations set in onCreate; they stay zero until it runs.
     */
    private int program;
    private int aPosition;
    private int aTexColor;
    private int[] pointBuff = {0, 0};
    private int[] vao = {0};
    private int uMVPMatrix;
    private int sTexture;

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        // Uniform and attribute locations depend on this linked program, so the lookups must
        // follow it.
        program = Util.createProgram(VERTEX, FRAGMENT);
        uMVPMatrix = Util.getUniformLocation(program, "uMVPMatrix");
        sTexture = Util.getUniformLocation(program, "sTexture");
        aPosition = Util.getAttribLocation(program, "aPosition");
        aTexColor = Util.getAttribLocation(program, "aTexColor");
        // Index 0 receives positions and index 1 texture coordinates.
        GLES20.glGenBuffers(2, pointBuff, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[0]);
        // Unit square as four xyz vertices in triangle-strip order; 12 floats at 4 bytes each.
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, 12 * 4, Util.createBuffer(new float[]{0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.0F, 1.0F, 0.0F, 0.0F}), GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[1]);
        // One uv pair per position vertex, covering the whole texture.
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, 8 * 4, Util.createBuffer(new float[]{0.0F, 1.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F, 0.0F}), GLES30.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        {
            // The vertex array captures which buffer and layout feed each attribute; unbinding it
            // at the end keeps later binds from changing it.
            GLES30.glGenVertexArrays(1, vao, 0);
            GLES30.glBindVertexArray(vao[0]);
            Util.enableVertexAttribArray(aPosition);
            Util.enableVertexAttribArray(aTexColor);
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[0]);
            GLES20.glVertexAttribPointer(aPosition, 3, GLES20.GL_FLOAT, false, 3 * 4, 0);
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[1]);
            GLES20.glVertexAttribPointer(aTexColor, 2, GLES20.GL_FLOAT, false, 2 * 4, 0);
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
            GLES30.glBindVertexArray(0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the GL objects made in onCreate, on the context that created them.
        GLES20.glDeleteProgram(program);
        GLES30.glDeleteVertexArrays(1, vao, 0);
        GLES20.glDeleteBuffers(2, pointBuff, 0);
    }

    @Override
    public void onPause() {
        // No extra work beyond the superclass.
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void draw(float timeStep, IDraw draw) {

        // The time step is ignored because this effect does not change over time.
        GLES20.glUseProgram(program);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        GLES30.glBindVertexArray(vao[0]);
        // Receives the sampler location before the draw, so whatever it sets up for the source
        // texture is in place for the quad.
        draw.draw(sTexture);
        // Four vertices in strip order make the two triangles of the square.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glFlush();
    }
}
