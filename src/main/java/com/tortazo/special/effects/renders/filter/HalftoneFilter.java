/*
 * Renders the input texture as a black-and-white halftone dot pattern on a unit quad. onCreate
 * compiles the shader pair, looks up uniform and attribute locations, uploads positions and
 * texture coordinates into two buffers and records their layout in a vertex array object. draw
 * reuses that program and VAO for each frame, so onCreate must run first on the GL thread. resize
 * stores height over width as the aspect ratio, which feeds the fragment shader together with the
 * cell width set from outside. onDestroy deletes the program, VAO and buffers.
 */
package com.tortazo.special.effects.renders.filter;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLES30;

import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.utils.Util;

/**
 * 半调网屏效果
 */
public class HalftoneFilter extends AbsFrameFilter {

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
     * Each fragment snaps to the centre of a grid cell fractionalWidthOfPixel wide and
     * fractionalWidthOfPixel/aspectRatio tall, samples the colour there and takes its luminance
     * with W. The dot radius is half the cell width times (1 - luminance), and fragments inside
     * the dot output 0 (black) while those outside output 1 (white). For example, a cell width of
     * 0.01 and a luminance of 0.2 give a radius of 0.005 * 0.8 = 0.004. The y values are scaled by
     * aspectRatio around 0.5 so that distances are measured in width units.
     */
    private static final String FRAGMENT =
            "#version 300 es\n" +
                    "precision highp float;\n" +
                    "in vec2 vTextureCoord;\n" +
                    "uniform sampler2D sTexture;\n" +
                    "out vec4 fragColor;\n" +
                    "uniform highp float aspectRatio;\n" +
                    "uniform highp float fractionalWidthOfPixel;\n" +
                    "const highp vec3 W = vec3(0.2125, 0.7154, 0.0721);\n" +
                    "\n" +
                    "void main() {\n" +
                    "    highp vec2 sampleDivisor = vec2(fractionalWidthOfPixel, fractionalWidthOfPixel / aspectRatio);\n" +
                    "    highp vec2 samplePos = vTextureCoord - mod(vTextureCoord, sampleDivisor) + 0.5 * sampleDivisor;\n" +
                    "    highp vec2 textureCoordinateToUse = vec2(vTextureCoord.x, (vTextureCoord.y * aspectRatio + 0.5 - 0.5 * aspectRatio));\n" +
                    "    highp vec2 adjustedSamplePos = vec2(samplePos.x, (samplePos.y * aspectRatio + 0.5 - 0.5 * aspectRatio));\n" +
                    "    highp float distanceFromSamplePoint = distance(adjustedSamplePos, textureCoordinateToUse);\n" +
                    "    lowp vec3 sampledColor = texture(sTexture, samplePos).rgb;\n" +
                    "    highp float dotScaling = 1.0 - dot(sampledColor, W);\n" +
                    "    lowp float checkForPresenceWithinDot = 1.0 - step(distanceFromSamplePoint, (fractionalWidthOfPixel * 0.5) * dotScaling);\n" +
                    "    fragColor = vec4(vec3(checkForPresenceWithinDot), 1.0);\n" +
                    "}";

    private int aPosition;
    private int aTexColor;
    private int uMVPMatrix;
    private int program;
    private int sTexture;
    private int aspectRatio;
    private int fractionalWidthOfPixel;

    /**
     * Holds this placeholder until resize replaces it with height/width.
     */
    private float aspectRatioValue = 0.01f;
    /**
     * Gives the cell width as a fraction of the texture width, so 0.01 yields about 100 dot cells
     * across.
     */
    private float fractionalWidthOfPixelValue = 0.01f;

    private int[] pointBuff = new int[]{0, 0};
    private int[] vao = new int[]{0};

    @Override
    protected void draw(float progress, IDraw drawer) {
        GLES20.glUseProgram(program);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        Util.setUniform(aspectRatio, new float[]{aspectRatioValue});
        Util.setUniform(fractionalWidthOfPixel, new float[]{fractionalWidthOfPixelValue});
        GLES30.glBindVertexArray(vao[0]);
        // Passes the sampler's uniform location to the drawer before the quad is drawn.
        drawer.draw(sTexture);
        // Draws the four strip vertices uploaded in onCreate as two triangles.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glFlush();
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        program = Util.createProgram(VERTEX, FRAGMENT);
        uMVPMatrix = Util.getUniformLocation(program, "uMVPMatrix");
        sTexture = Util.getUniformLocation(program, "sTexture");
        aspectRatio = Util.getUniformLocation(program, "aspectRatio");
        fractionalWidthOfPixel = Util.getUniformLocation(program, "fractionalWidthOfPixel");
        //坐标
        aPosition = Util.getAttribLocation(program, "aPosition");
        aTexColor = Util.getAttribLocation(program, "aTexColor");

        GLES20.glGenBuffers(2, pointBuff, 0);
        // Lists the unit square corners in triangle-strip order: top-left, bottom-left, top-right,
        // bottom-right.
        float[] positions = new float[]{
                0, 1, 0,
                0, 0, 0,
                1, 1, 0,
                1, 0, 0
        };
        // Uses texture coordinates that equal the xy positions, so the quad maps the whole texture
        // one to one.
        float[] vertices = new float[]{
                0, 1,
                0, 0,
                1, 1,
                1, 0
        };
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[0]);
        // Sizes the buffer as float count times 4 bytes.
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, positions.length * 4, Util.createBuffer(positions), GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[1]);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, vertices.length * 4, Util.createBuffer(vertices), GLES20.GL_STATIC_DRAW);

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        GLES30.glGenVertexArrays(1, vao, 0);
        GLES30.glBindVertexArray(vao[0]);
        Util.enableVertexAttribArray(aPosition);
        Util.enableVertexAttribArray(aTexColor);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[0]);
        // Uses a stride of 12 bytes, which is three 4-byte floats per vertex.
        GLES20.glVertexAttribPointer(aPosition, 3, GLES20.GL_FLOAT, false, 12, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[1]);
        // Uses a stride of 8 bytes, which is two floats per vertex.
        GLES20.glVertexAttribPointer(aTexColor, 2, GLES20.GL_FLOAT, false, 8, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        // Unbinds the VAO so later buffer or attribute calls cannot alter the recorded layout.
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

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
        // Uses float division, so 1080x1920 gives 1920/1080 ≈ 1.78, and a width of 0 yields
        // Infinity rather than throwing.
        this.aspectRatioValue = (height * 1.00f) / width;
    }

    /**
     * Overrides the ratio until the next resize overwrites it.
     */
    public void setAspectRatioValue(float aspectRatioValue) {
        this.aspectRatioValue = aspectRatioValue;
    }

    public void setFractionalWidthOfPixelValue(float fractionalWidthOfPixelValue) {
        this.fractionalWidthOfPixelValue = fractionalWidthOfPixelValue;
    }
}
