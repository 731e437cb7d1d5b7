/*
 * Brightens dark areas and darkens bright areas of a texture by drawing it through an OpenGL ES
 * 3.0 shader onto a unit quad. onCreate compiles the program, looks up its uniform and attribute
 * locations, and stores the quad's positions and texture coordinates in two buffers recorded by
 * one vertex array object. draw reuses those handles on each call, uploading the two stored
 * strengths as uniforms, and onDestroy deletes them. onCreate must run with a current GL context
 * before any draw.
 */
package com.tortazo.special.effects.renders.filter;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLES30;

import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.utils.Util;

public class HighlightShadowFilter extends AbsFrameFilter{
    /**
     * Shadow lift strength; the shader raises luminance to powers 1/(shadows+1) and 2/(shadows+1),
     * so it must not be -1.
     */
    private float shadowsValue = 1f;
    /**
     * Highlight pull strength; the shader divides by 2 - highlights, so it must not be 2.
     */
    private float highlightsValue = 0.0f;

    public void setHighlightsValue(float highlightsValue) {
        this.highlightsValue = highlightsValue;
    }

    public void setShadowsValue(float shadowsValue) {
        this.shadowsValue = shadowsValue;
    }

    private static final String VERTEX =
                    ""+
                            "#version 300 es\n" +
                            "uniform mat4 uMVPMatrix;//总变换矩阵\n" +
                            "in vec3 aPosition;//顶点位置\n" +
                            "in vec2 aTexColor;//顶点纹理坐标\n" +
                            "out vec2 vTextureCoord;//传递给片元的纹理坐标\n" +
                            "void main(){\n" +
                            "    gl_Position  = uMVPMatrix * vec4(aPosition,1.0);\n" +
                            "    vTextureCoord = aTexColor;\n" +
                            "}"+
                            "";
    /**
     * Luminance is 0.3 times the sum of r, g and b. The shadow term is clamped to 0..1 and only
     * brightens, the highlight term is clamped to -1..0 and only darkens, and rgb is then scaled
     * by (L + shadow + highlight) / L. With the defaults and L = 0.25: shadow = 0.5 - 0.76 * 0.25
     * - 0.25 = 0.06, highlight clamps to 0, so rgb grows by 0.31 / 0.25 = 1.24. Zero luminance
     * skips the division and keeps the source color, and alpha is always passed through.
     */
    private static final String FRAGMENT =
                   ""+
                           "#version 300 es\n" +
                           "precision highp float;\n" +
                           "in vec2 vTextureCoord;\n" +
                           "uniform sampler2D sTexture;\n" +
                           "out vec4 fragColor;\n" +
                           "uniform lowp float shadows;\n" +
                           "uniform lowp float highlights;\n" +
                           "const mediump vec3 luminanceWeighting = vec3(0.3, 0.3, 0.3);\n" +
                            "\n" +
                            "void main() {\n" +
                           "    lowp vec4 source = texture(sTexture, vTextureCoord);\n" +
                           "    mediump float luminance = dot(source.rgb, luminanceWeighting);\n" +
                           "    mediump float shadow = clamp((pow(luminance, 1.0/(shadows+1.0)) + (-0.76)*pow(luminance, 2.0/(shadows+1.0))) - luminance, 0.0, 1.0);\n" +
                           "    mediump float highlight = clamp((1.0 - (pow(1.0-luminance, 1.0/(2.0-highlights)) + (-0.8)*pow(1.0-luminance, 2.0/(2.0-highlights)))) - luminance, -1.0, 0.0);\n" +
                           "    lowp vec3 result = luminance > 0.0 ? vec3(0.0, 0.0, 0.0) + ((luminance + shadow + highlight) - 0.0) * ((source.rgb - vec3(0.0, 0.0, 0.0))/(luminance - 0.0)) : source.rgb;\n" +
                            "    fragColor = vec4(result.rgb, source.a);\n" +
                            "\n" +
                            "}" +
                           "";

    private int program;
    private int uMVPMatrix;
    private int aPosition;
    private int sTexture;
    private int shadows;
    private int highlights;
    private int aTexColor;
    /**
     * Two buffer names: index 0 holds positions, index 1 texture coordinates.
     */
    private int[] pointBuff = new int[]{0,0};
    /**
     * One VAO holding both attribute bindings, so draw needs only a single bind.
     */
    private int[] vao = new int[]{0};
    @Override
    protected void draw(float eyeFlag, IDraw iDraw) {
        // The program must be current before the uniform uploads, which apply to the program in
        // use.
        GLES20.glUseProgram(program);
        Util.setUniformMatrix(uMVPMatrix,matrixState.getFinalMatrix(), 4);

        Util.setUniform(shadows,  new float[]{shadowsValue});
        Util.setUniform(highlights,  new float[]{highlightsValue});

        GLES30.glBindVertexArray(vao[0]);
        // iDraw gets the sampler location before the four-vertex strip is drawn.
        iDraw.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glFlush();
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        program = Util.createProgram(VERTEX,FRAGMENT);
        uMVPMatrix = Util.getUniformLocation(program,"uMVPMatrix");
        sTexture = Util.getUniformLocation(program,"sTexture");
        shadows=Util.getUniformLocation(program,"shadows");
        highlights=Util.getUniformLocation(program,"highlights");
        aPosition = Util.getAttribLocation(program,"aPosition");
        aTexColor = Util.getAttribLocation(program, "aTexColor");
        //创建定点VBO
        GLES20.glGenBuffers(2,pointBuff,0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[0]);

        // x and y match the texture coordinates below one to one, with z fixed at 0, so the quad
        // spans 0 to 1 before the matrix is applied.
        float[] vertexData = new float[]{
                //左下角
                0f,1f,0f,
                //左上角
                0f,0f,0f,
                //右下角
                1f,1f,0f,
                //右上角
                1f,0f,0f
        };
        //创建并初始化顶点buffer
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, vertexData.length * 4, Util.createBuffer(vertexData), GLES20.GL_STATIC_DRAW);

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[1]);
        float[] coordinates = new float[] {
                //纹理坐标数据
                0.0f, 1.0f,
                0.0f, 0.0f,
                1.0f, 1.0f,
                1.0f, 0.0f,
        };
        // Size in bytes is float count times 4: 8 * 4 = 32 here, 12 * 4 = 48 for the positions.
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, coordinates.length * 4, Util.createBuffer(coordinates), GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);

//创建VAO
        GLES30.glGenVertexArrays(1, vao, 0);
        // While bound, the VAO records the enabled attributes and the buffer bound at each
        // glVertexAttribPointer call, so each buffer is bound right before its pointer call.
        GLES30.glBindVertexArray(vao[0]);
        Util.enableVertexAttribArray(aPosition);
        Util.enableVertexAttribArray(aTexColor);

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[0]);
        // Stride 4*3 = 12 bytes: three packed floats per vertex; the coordinates below use 4*2 =
        // 8.
        GLES20.glVertexAttribPointer( aPosition, 3, GLES20.GL_FLOAT, false,4*3,0);

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[1]);
        GLES20.glVertexAttribPointer(aTexColor, 2, GLES20.GL_FLOAT, false, 4*2, 0);
        // Unbinding GL_ARRAY_BUFFER here leaves the pointers the VAO recorded intact.
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        //解绑
        GLES30.glBindVertexArray(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases everything onCreate made; needs the same GL context.
        GLES20.glDeleteProgram(program);
        GLES30.glDeleteVertexArrays(1, vao, 0);
        GLES20.glDeleteBuffers(2, pointBuff,0);

    }

    @Override
    public void onPause() {
        // Only defers to the base class; the GL objects stay alive across a pause.
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
