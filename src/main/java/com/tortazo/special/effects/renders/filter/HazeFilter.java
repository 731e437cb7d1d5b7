/*
 * Removes a uniform white veil from a texture by drawing it through an OpenGL ES 3.0 shader onto a
 * unit quad. onCreate compiles the program, looks up its uniform and attribute locations, and
 * stores the quad's positions and texture coordinates in two buffers recorded by one vertex array
 * object. draw reuses those handles on each call and onDestroy deletes them, so onCreate must run
 * with a current GL context before any draw. The setters only store floats that draw uploads on
 * its next call.
 */
package com.tortazo.special.effects.renders.filter;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLES30;

import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.utils.Util;

public class HazeFilter extends AbsFrameFilter{
    /**
     * Base veil weight d at texture y = 0; the shader adds slopeValue times y to it.
     */
    private float distanceValue = 0.2f;
    /**
     * Change of d between y = 0 and y = 1; at 0 the veil weight is the same over the whole frame.
     */
    private float slopeValue = 0.00f;

    public void setDistanceValue(float distanceValue) {
        this.distanceValue = distanceValue;
    }

    public void setSlopeValue(float slopeValue) {
        this.slopeValue = slopeValue;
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
     * Treats each pixel as a mix of the true color and white with weight d and undoes that mix on
     * all four channels. With distance 0.2 and slope 0, a red of 0.6 becomes (0.6 - 0.2) / 0.8 =
     * 0.5, while an alpha of 1 stays (1 - 0.2) / 0.8 = 1. Results stay finite only while d is
     * below 1, and channels below d come out negative.
     */
    private static final String FRAGMENT =
                   ""+
                           "#version 300 es\n" +
                           "precision highp float;\n" +
                           "in vec2 vTextureCoord;\n" +
                           "uniform sampler2D sTexture;\n" +
                           "out vec4 fragColor;\n" +
                           "uniform lowp float distance_;\n" +
                           "uniform highp float slope;\n" +
                            "\n" +
                            "void main() {\n" +
                           "    highp vec4 color = vec4(1.0);\n" +
                           "    highp float  d = vTextureCoord.y * slope  +  distance_;\n" +
                           "    highp vec4 c = texture(sTexture, vTextureCoord) ;\n" +
                           "    c = (c - d * color) / (1.0 -d);\n" +
                           "    fragColor = c; //consider using premultiply(c);\n" +
                           "}" +
                           "";

    private int program;
    private int uMVPMatrix;
    private int aPosition;
    private int sTexture;
    private int distance_;
    private int slope;
    private int aTexColor;
    /**
     * Two buffer names: index 0 holds positions, index 1 texture coordinates.
     */
    private int[] pointBuff = new int[]{0,0};
    private int[] vao = new int[]{0};
    @Override
    protected void draw(float eyeFlag, IDraw iDraw) {
        // The program must be current first, because the uniform uploads that follow go to the
        // program in use.
        GLES20.glUseProgram(program);
        Util.setUniformMatrix(uMVPMatrix,matrixState.getFinalMatrix(), 4);

        Util.setUniform(distance_,  new float[]{distanceValue});
        Util.setUniform(slope,  new float[]{slopeValue});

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
        distance_=Util.getUniformLocation(program,"distance_");
        slope=Util.getUniformLocation(program,"slope");
        aPosition = Util.getAttribLocation(program,"aPosition");
        aTexColor = Util.getAttribLocation(program, "aTexColor");
        //创建定点VBO
        GLES20.glGenBuffers(2,pointBuff,0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[0]);

        // x and y match the texture coordinates below one to one, with z fixed at 0, so
        // vTextureCoord.y runs from 0 to 1 across the quad.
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
        // While bound, the VAO records the enabled attributes and, for each glVertexAttribPointer
        // call, the buffer bound at that moment, which is why each buffer is bound just before its
        // pointer call.
        GLES30.glBindVertexArray(vao[0]);
        Util.enableVertexAttribArray(aPosition);
        Util.enableVertexAttribArray(aTexColor);

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[0]);
        // Stride 4*3 = 12 bytes: three packed floats per vertex.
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
