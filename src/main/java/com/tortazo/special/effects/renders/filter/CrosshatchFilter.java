/*
 * Renders the input texture as a black-and-white crosshatch sketch on a unit quad. onCreate
 * compiles the shader pair and looks up the uniform and attribute locations. It also uploads the
 * quad's positions and texture coordinates into two buffers and records their layout in one vertex
 * array object. draw reuses all of these every frame, so onCreate must run on the GL thread before
 * draw, and onDestroy frees the same handles. Line spacing and line width are kept in fields that
 * draw sends as uniforms on each call.
 */
package com.tortazo.special.effects.renders.filter;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLES30;

import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.utils.Util;

public class CrosshatchFilter extends AbsFrameFilter {

    /**
     * Locations returned by Util after linking; they are only meaningful for the program created
     * in onCreate.
     */
    private int program, uMVPMatrix, sTexture, crossHatchSpacing, lineWidth, aPosition, aTexColor;
    /**
     * Two buffer names (positions, then texture coordinates) and one vertex array name, filled in
     * by the glGen calls in onCreate.
     */
    private int[] pointBuff = {0, 0}, vao = {0};
    /**
     * Both defaults are in texture-coordinate units, not pixels: with spacing 0.3, about three
     * lines of each family cross the quad, each 0.003 wide, whatever the output resolution.
     */
    private float crossHatchSpacingValue = 0.3f;
    private float lineWidthValue = 0.003f;

    @Override
    protected void draw(float time, IDraw draw) {
        GLES20.glUseProgram(program);
        // The matrix comes from the inherited matrixState and is uploaded on every draw, so
        // transform changes show on the next frame.
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        // Re-sent on every draw, so values changed through the setters take effect on the next
        // frame.
        Util.setUniform(crossHatchSpacing, new float[]{crossHatchSpacingValue});
        Util.setUniform(lineWidth, new float[]{lineWidthValue});
        GLES30.glBindVertexArray(vao[0]);
        // The IDraw receives the sampler location and supplies the source image for it before the
        // strip is drawn.
        draw.draw(sTexture);
        // Four strip vertices form two triangles that cover the square from (0,0) to (1,1).
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glFlush();
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        program = Util.createProgram(VERTEX, FRAGMENT);
        uMVPMatrix = Util.getUniformLocation(program, "uMVPMatrix");
        sTexture = Util.getUniformLocation(program, "sTexture");
        crossHatchSpacing = Util.getUniformLocation(program, "crossHatchSpacing");
        lineWidth = Util.getUniformLocation(program, "lineWidth");
        aPosition = Util.getAttribLocation(program, "aPosition");
        aTexColor = Util.getAttribLocation(program, "aTexColor");
        GLES20.glGenBuffers(2, pointBuff, 0);


        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[0]);
        // Three floats per vertex, in strip order top-left, bottom-left, top-right, bottom-right;
        // 12 floats times 4 bytes gives the 48 bytes uploaded.
        float[] vertices = {0, 1, 0, 0, 0, 0, 1, 1, 0, 1, 0, 0};
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, vertices.length * 4, Util.createBuffer(vertices), GLES20.GL_STATIC_DRAW);


        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[1]);
        // Two floats per vertex in the same order as the positions, so texture (0,1) lands on
        // position (0,1) and the image is not flipped.
        float[] textures = {0, 1, 0, 0, 1, 1, 1, 0};
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, textures.length * 4, Util.createBuffer(textures), GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);


        GLES30.glGenVertexArrays(1, vao, 0);
        // Attribute setup done while this VAO is bound is stored in it, which is why draw only has
        // to bind vao[0].
        GLES30.glBindVertexArray(vao[0]);
        Util.enableVertexAttribArray(aPosition);
        Util.enableVertexAttribArray(aTexColor);


        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[0]);
        // Stride 12 is three 4-byte floats and stride 8 below is two. Each pointer captures the
        // buffer bound at that moment, so unbinding GL_ARRAY_BUFFER afterwards leaves the VAO
        // intact.
        GLES20.glVertexAttribPointer(aPosition, 3, GLES20.GL_FLOAT, false, 12, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[1]);
        GLES20.glVertexAttribPointer(aTexColor, 2, GLES20.GL_FLOAT, false, 8, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);


        // Unbinding keeps later attribute calls from other code out of this VAO.
        GLES30.glBindVertexArray(0);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Deletes the program, VAO and buffers that onCreate made; draw must not run again until
        // onCreate has recreated them.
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
     * Read at the next draw; smaller values pack the diagonal lines closer together.
     */
    public void setCrossHatchSpacingValue(float crossHatchSpacingValue) {
        this.crossHatchSpacingValue = crossHatchSpacingValue;
    }

    public void setLineWidthValue(float lineWidthValue) {
        this.lineWidthValue = lineWidthValue;
    }

    /**
     * Passes the texture coordinates through unchanged, so the hatch pattern is laid out in
     * texture space rather than screen space.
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
     * Each pixel starts white and gains up to four diagonal line families as its luminance drops
     * below 1.0, 0.75, 0.5 and 0.3. The weights sum to 1.0, so a pixel with luminance 1.0, such as
     * pure white, gets no lines. For example, luminance 0.6 enables the x+y and x−y families. At
     * coordinate (0.6, 0.001) with spacing 0.3, mod(0.601, 0.3) is 0.001, which is at most 0.003,
     * so that pixel turns black. The last two families are shifted by half the spacing so they
     * fall between the first two, and GLSL mod wraps a negative x−y into the range [0, spacing).
     */
    private static final String FRAGMENT = "#version 300 es\n" +
            "precision highp float;\n" +
            "in vec2 vTextureCoord;\n" +
            "uniform sampler2D sTexture;\n" +
            "out vec4 fragColor;\n" +
            "uniform float crossHatchSpacing;\n" +
            "uniform float lineWidth;\n" +
            "vec3 W = vec3(0.2125, 0.7154, 0.0721);\n" +
            "\n" +
            "\n" +
            "void main() {\n" +
            "    float luminance = dot(texture(sTexture, vTextureCoord).rgb, W);\n" +
            "    vec4 colorToDisplay = vec4(1.0, 1.0, 1.0, 1.0);\n" +
            "    if (luminance < 1.00) {\n" +
            "        if (mod(vTextureCoord.x + vTextureCoord.y, crossHatchSpacing) <= lineWidth) {\n" +
            "            colorToDisplay = vec4(0.0, 0.0, 0.0, 1.0);\n" +
            "        }\n" +
            "    }\n" +
            "    if (luminance < 0.75) {\n" +
            "        if (mod(vTextureCoord.x - vTextureCoord.y, crossHatchSpacing) <= lineWidth) {\n" +
            "            colorToDisplay = vec4(0.0, 0.0, 0.0, 1.0);\n" +
            "        }\n" +
            "    }\n" +
            "    if (luminance < 0.50) {\n" +
            "        if (mod(vTextureCoord.x + vTextureCoord.y - (crossHatchSpacing / 2.0), crossHatchSpacing) <= lineWidth) {\n" +
            "            colorToDisplay = vec4(0.0, 0.0, 0.0, 1.0);\n" +
            "        }\n" +
            "    }\n" +
            "    if (luminance < 0.3) {\n" +
            "        if (mod(vTextureCoord.x - vTextureCoord.y - (crossHatchSpacing / 2.0), crossHatchSpacing) <= lineWidth) {\n" +
            "            colorToDisplay = vec4(0.0, 0.0, 0.0, 1.0);\n" +
            "        }\n" +
            "    }\n" +
            "    fragColor = colorToDisplay;\n" +
            "}";


}
