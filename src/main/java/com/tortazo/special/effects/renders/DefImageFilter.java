/*
 * Draws one Bitmap as a textured quad that keeps the image's aspect ratio inside the output
 * surface. onCreate builds the program and a vertex array for a unit-square quad. resize turns the
 * bitmap and surface sizes into per-axis scale factors, and draw uses them to scale the quad
 * around its center before passing the bitmap to the incoming IDraw. onCreate must run on the GL
 * thread, and resize must run before draw, since sx and sy start at 0.
 */
package com.tortazo.special.effects.renders;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLES30;

import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.renders.filter.AbsFrameFilter;
import com.tortazo.special.effects.utils.Util;

public class DefImageFilter extends AbsFrameFilter {

    private int program;
    private int uMVPMatrix;
    private int sTexture;
    private int aPosition;
    private int aTexColor;

    private Bitmap bitmap;
    private int[] pointBuff = new int[]{0, 0};
    private int[] vao = new int[]{0};


    /**
     * Scale factors set by resize; the larger one is always 1, and the other shrinks that axis.
     */
    private float sx, sy;
    public DefImageFilter(Bitmap _bitmap) {
        super();
        this.bitmap = _bitmap;
    }
    private static final String VERTEX = "#version 300 es\n" +
            "uniform mat4 uMVPMatrix;//总变换矩阵\n" +
            "in vec3 aPosition;//顶点位置\n" +
            "in vec2 aTexColor;//顶点纹理坐标\n" +
            "out vec2 vTextureCoord;//传递给片元的纹理坐标\n" +
            "void main(){\n" +
            "    gl_Position  = uMVPMatrix * vec4(aPosition,1.0);\n" +
            "    vTextureCoord = aTexColor;\n" +
            "}";

    private static final String FRAGMENT = "#version 300 es\n" +
            "precision mediump float;\n" +
            "in vec2 vTextureCoord;\n" +
            "uniform sampler2D sTexture;//纹理采样器，代表一副纹理\n" +
            "out vec4 fragColor;\n" +
            "// 边界值处理\n" +
            "void main() {\n" +
            "    fragColor=texture(sTexture, vTextureCoord);\n" +
            "}\n";

    @Override
    protected void draw(float currentTime,IDraw current) {
        GLES20.glUseProgram(program);
        // Push/pop keeps this scale out of the shared matrix state used by later draws.
        matrixState.pushMatrix();
        // Translating to (0.5, 0.5), scaling, then translating back pivots the scale on the quad's
        // center, so a shrunk image stays centered.
        matrixState.translateY(0.5f);
        matrixState.translateX(0.5f);
        matrixState.scaleX(sx);
        matrixState.scaleY(sy);
        matrixState.translateY(-0.5f);
        matrixState.translateX(-0.5f);
        Util.setUniformMatrix(uMVPMatrix,matrixState.getFinalMatrix(),4);
        GLES30.glBindVertexArray(vao[0]);
        // The incoming IDraw receives the bitmap and then draws against this program's sTexture
        // location.
        current.setBitmap(bitmap);
        current.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP,0,4);
        matrixState.popMatrix();
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        program = Util.createProgram(VERTEX,FRAGMENT);
        uMVPMatrix =Util.getUniformLocation(program,"uMVPMatrix");
        sTexture =Util.getUniformLocation(program,"sTexture");
        aPosition = Util.getAttribLocation(program,"aPosition");
        aTexColor = Util.getAttribLocation(program,"aTexColor");
        float[] vertex = new float[]{
                0, 1, 0,
                0, 0, 0,
                1, 1, 0,
                1, 0, 0};
        float[] texture = new float[]{
                0, 1,
                0, 0,
                1, 1,
                1, 0};
        // Byte sizes: 4 vertices x 3 floats x 4 bytes = 48 for positions, and 4 x 2 x 4 = 32 for
        // texture coordinates, matching strides 12 and 8.
        GLES20.glGenBuffers(2,pointBuff,0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,pointBuff[0]);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER,48, Util.createBuffer(vertex),GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,pointBuff[1]);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER,32,Util.createBuffer(texture),GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,0);
        // The VAO captures the enabled attributes and their buffers, so draw only has to bind it;
        // unbinding at the end keeps later calls from changing it.
        GLES30.glGenVertexArrays(1,vao,0);
        GLES30.glBindVertexArray(vao[0]);
        Util.enableVertexAttribArray(aPosition);
        Util.enableVertexAttribArray(aTexColor);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,pointBuff[0]);
        GLES20.glVertexAttribPointer(aPosition,3,GLES20.GL_FLOAT,false,12,0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,pointBuff[1]);
        GLES20.glVertexAttribPointer(aTexColor,2,GLES20.GL_FLOAT,false,8,0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,0);
        GLES30.glBindVertexArray(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GLES20.glDeleteProgram(program);
        GLES30.glDeleteVertexArrays(1,vao,0);
        GLES20.glDeleteBuffers(2,pointBuff,0);
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
        // Example: a 1000x500 bitmap on a 1000x1000 surface gives sx = 1 and sy = 0.5; after
        // dividing by the max, the image fills the width and half the height.
        sx = bitmap.getWidth()*1f / width;
        sy = bitmap.getHeight()*1f / height;

        float max = Math.max(sx,sy);

        sx = sx / max;
        sy = sy / max;
    }
}
