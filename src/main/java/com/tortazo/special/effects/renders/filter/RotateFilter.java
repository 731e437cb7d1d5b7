/*
 * Draws an input texture on a unit quad turned about its centre by three angles, and maps touch
 * points back toward the unrotated quad. onCreate builds the program, the locations and a VAO over
 * the position and texture buffers. draw applies the rotations to a pushed copy of matrixState and
 * then restores it. The setters change angles that the next draw and touch event read, and
 * onDestroy frees the GL objects.
 */
package com.tortazo.special.effects.renders.filter;

import android.content.Context;
import android.graphics.Matrix;
import android.opengl.GLES20;
import android.opengl.GLES30;

import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.utils.Util;

/**
 * 图片旋转
 */
public class RotateFilter extends AbsFrameFilter {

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
     * Plain pass-through sampling; the effect comes entirely from the vertex transform.
     */
    private static final String FRAGMENT = "" +
            "#version 300 es\n" +
            "precision mediump float;\n" +
            "in vec2 vTextureCoord;\n" +
            "uniform sampler2D sTexture;//纹理采样器，代表一副纹理\n" +
            "out vec4 fragColor;\n" +
            "// 边界值处理\n" +
            "void main() {\n" +
            "    fragColor=texture(sTexture, vTextureCoord);\n" +
            "}\n";

    private int program;
    private int uMVPMatrix;
    private int sTexture;
    private int aPosition;
    private int aTexColor;

    /**
     * Angles in degrees, since onTouchEvent converts them with /180*π; all start at 0, which
     * leaves the quad unrotated.
     */
    private float rotateX = 0f;
    private float rotateY = 0f;
    private float rotateZ = 0f;

    private int[] pointBuff = {0, 0};//顶点坐标和纹理坐标缓冲区
    private int[] vao = {0};

    /**
     * Reused on each touch to undo the Z rotation, so no new Matrix is made per event.
     */
    Matrix matrix = new Matrix();


    @Override
    protected void draw(float presentationTimeUs, IDraw input) {
        GLES20.glUseProgram(program);
        // The push and the pop below keep the rotation out of matrixState, so it does not build up
        // across frames or carry over to later users of the stack.
        matrixState.pushMatrix();
        // Bracketing the rotations with +0.5 and -0.5 translations puts the pivot at the quad's
        // centre (0.5, 0.5) instead of its corner at the origin.
        matrixState.translateX(0.5f);
        matrixState.translateY(0.5f);
        matrixState.rotateY(rotateY);
        matrixState.rotateX(rotateX);
        matrixState.rotateZ(rotateZ);
        matrixState.translateX(-0.5f);
        matrixState.translateY(-0.5f);
        // The matrix is read while the rotations are still on the stack, before popMatrix removes
        // them.
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vao[0]);
        input.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }


    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        program = Util.createProgram(VERTEX, FRAGMENT);
        uMVPMatrix = Util.getUniformLocation(program, "uMVPMatrix");

        sTexture = Util.getUniformLocation(program, "sTexture");
        aPosition = Util.getAttribLocation(program, "aPosition");
        aTexColor = Util.getAttribLocation(program, "aTexColor");

        //顶点坐标
        float[] poi = {
                0.0f, 1.0f, 0.0f,
                0.0f, 0.0f, 0.0f,
                1.0f, 1.0f, 0.0f,
                1.0f, 0.0f, 0.0f
        };
        //纹理坐标
        float[] tex = {
                0.0f, 1.0f,
                0.0f, 0.0f,
                1.0f, 1.0f,
                1.0f, 0.0f
        };

        //创建顶点和纹理坐标buffer
        GLES30.glGenBuffers(2, pointBuff, 0);
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, pointBuff[0]);
        GLES30.glBufferData(GLES30.GL_ARRAY_BUFFER, poi.length * (Float.SIZE / Byte.SIZE),
                Util.createBuffer(poi), GLES30.GL_STATIC_DRAW);

        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, pointBuff[1]);
        GLES30.glBufferData(GLES30.GL_ARRAY_BUFFER, tex.length * (Float.SIZE / Byte.SIZE),
                Util.createBuffer(tex), GLES30.GL_STATIC_DRAW);
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, 0);

        //创建vao
        GLES30.glGenVertexArrays(1, vao, 0);
        GLES30.glBindVertexArray(vao[0]);
        Util.enableVertexAttribArray(aPosition);
        Util.enableVertexAttribArray(aTexColor);
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, pointBuff[0]);
        GLES30.glVertexAttribPointer(aPosition,//索引位置
                3,//每个顶点的属性个数
                GLES30.GL_FLOAT,//数据类型
                false,//是否标准化
                3 * (Float.SIZE / Byte.SIZE),//每个顶点占用字节数量
                0);//从缓冲区的哪里开始读取
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, pointBuff[1]);
        GLES30.glVertexAttribPointer(aTexColor, 2, GLES30.GL_FLOAT, false, 2 * (Float.SIZE / Byte.SIZE), 0);
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, 0);
        GLES30.glBindVertexArray(0);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        GLES20.glDeleteProgram(program);
        GLES30.glDeleteVertexArrays(1, vao, 0);
        GLES20.glDeleteBuffers(2, pointBuff, 0);
    }


    public void setRotateX(float rotateX) {
        this.rotateX = rotateX;
    }

    public void setRotateY(float rotateY) {
        this.rotateY = rotateY;
    }

    public void setRotateZ(float rotateZ) {
        this.rotateZ = rotateZ;
    }

    public float getRotateX() {
        return rotateX;
    }

    public float getRotateY() {
        return rotateY;
    }

    public float getRotateZ() {
        return rotateZ;
    }

    /**
     * Reused output array for mapPoints; it holds the last mapped touch point.
     */
    float dst[] = {0, 0};

    @Override
    public boolean onTouchEvent(FilterRender.Event event) {
        // Maps a touch back toward the unrotated quad. Y rotation scales x's distance from the
        // centre by cos(angle) on screen, so it is divided by cos(angle): rotateY = 60 and x = 0.7
        // give 0.2 / 0.5 + 0.5 = 0.9. Near 90 degrees mapped x values grow very large.
        if (rotateY != 0) {
            float x = (float) ((event.getX() - 0.5) / Math.cos(rotateY / 180 * Math.PI) + 0.5);
            event.setX(x);
        }
        // The same correction applies to y for the X rotation, working on y after any Y step:
        // rotateX = 60 turns y = 0.3 into -0.2 / 0.5 + 0.5 = 0.1.
        if (rotateX != 0) {
            float y = (float) ((event.getY() - 0.5) / Math.cos(rotateX / 180 * Math.PI) + 0.5);
            event.setY(y);
        }
        // Rotating by -rotateZ about (0.5, 0.5) undoes the Z turn on the already corrected point:
        // with rotateZ = 90, (1, 0.5) maps to (0.5, 0).
        if (rotateZ != 0) {
            matrix.setRotate(-rotateZ, 0.5f, 0.5f);
            matrix.mapPoints(dst, new float[]{event.getX(), event.getY()});
            event.setX(dst[0]);
            event.setY(dst[1]);
        }
        // The parent receives the event with its coordinates rewritten in place.
        return super.onTouchEvent(event);
    }
}
