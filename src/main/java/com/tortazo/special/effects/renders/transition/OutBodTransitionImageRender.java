/*
 * A frame filter that draws the incoming frame texture at full opacity, then draws it again
 * enlarged about the quad's center with shrinking alpha, so the image repeatedly appears to zoom
 * out and fade. onCreate builds the program, vertex buffers and VAO in the same layout as a plain
 * textured quad. draw runs once per frame: it advances alpha and elapsed time, makes the two draw
 * calls, and once elapsed time passes 3 it asks an attached MediaRecord to stop. setMediaRecord
 * may be left unused, and then stopping is skipped.
 */
package com.tortazo.special.effects.renders.transition;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLES30;

import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.renders.filter.AbsFrameFilter;
import com.tortazo.special.effects.utils.Util;
import com.tortazo.special.effects.camera.MediaRecord;

/**
 * OutBodTransitionImageRender
 * 片段转场特效-放大淡出效果
 * */
public class OutBodTransitionImageRender extends AbsFrameFilter {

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
     * The uniform named saturation is written as the output alpha, with the texture's rgb left
     * unchanged.
     */
    private static final String FRAGMENT = "#version 300 es\n" +
            "precision mediump float;\n" +
            "in vec2 vTextureCoord;\n" +
            "uniform sampler2D sTexture;//纹理采样器，代表一副纹理\n" +
            "uniform float saturation;\n" +
            "out vec4 fragColor;\n" +
            "// 边界值处理\n" +
            "void main() {\n" +
            "    vec4 textureColor = texture(sTexture, vTextureCoord);//进行纹理采样,拿到当前颜色]\n" +
            "    fragColor=vec4(textureColor.rgb, saturation);\n" +
            "}\n";

    private int program;
    private int uMVPMatrix;
    private int aPosition;

    private int sTexture;
    private int aTexColor;
    private int saturation;

    private int[] pointBuff = new int[]{0, 0};//数据 0-坐标顶点 1-对应纹理顶点
    private int[] vao = new int[]{0};
    /**
     * One reused array carries the float for the saturation uniform, so draw allocates nothing for
     * it per frame.
     */
    protected float[] inputSizeFloat = new float[]{1f};
    private float alpha = 1f;
    /**
     * Starting below zero marks the first frame: that frame sets time to 0 without adding its
     * deltaTime.
     */
    private float time = -1f;
    private MediaRecord mediaRecord;

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        program = Util.createProgram(VERTEX, FRAGMENT);
        uMVPMatrix = Util.getUniformLocation(program, "uMVPMatrix");
        sTexture = Util.getUniformLocation(program, "sTexture");
        saturation = Util.getUniformLocation(program, "saturation");
        aPosition = Util.getAttribLocation(program, "aPosition");
        aTexColor = Util.getAttribLocation(program, "aTexColor");

        //设置缓存顶点
        GLES30.glGenBuffers(2, pointBuff, 0);

        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, pointBuff[0]);
        GLES30.glBufferData(GLES30.GL_ARRAY_BUFFER, 4 * 12, Util.createBuffer(new float[]{//顶点坐标
                0.0f, 1, 0.0f, //左上角
                0.0f, 0.0f, 0.0f, //左下角
                1, 1, 0.0f, //右上角
                1, 0.0f, 0.0f //右下角
        }), GLES30.GL_STATIC_DRAW);

        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, pointBuff[1]);
        GLES30.glBufferData(GLES30.GL_ARRAY_BUFFER, 4 * 8, Util.createBuffer(new float[]{//对应顶点的纹理坐标
                0.0f, 1.0f, //左上角
                0.0f, 0.0f, //左下角
                1.0f, 1.0f, //右上角
                1.0f, 0.0f //右下角
        }), GLES30.GL_STATIC_DRAW);

        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, 0);//解除GL_ARRAY_BUFFER绑定

        GLES30.glGenVertexArrays(1, vao, 0);
        GLES30.glBindVertexArray(vao[0]);
        //启用顶点位置数据
        Util.enableVertexAttribArray(aPosition);
        Util.enableVertexAttribArray(aTexColor);

        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, pointBuff[0]);
        GLES30.glVertexAttribPointer(
                aPosition,
                3,
                GLES30.GL_FLOAT,
                false,
                3 * 4,
                0
        );

        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, pointBuff[1]);
        GLES30.glVertexAttribPointer(
                aTexColor,  //纹理坐标数据的索引
                2,          //每顶点纹理坐标数据数量
                GLES30.GL_FLOAT,     //数据类型
                false,//规格化否
                4 * 2,     //连续顶点纹理坐标数据间间隔
                0              //偏移量
        );

        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, 0);

        GLES30.glBindVertexArray(0);
    }

    @Override
    protected void draw(float deltaTime, IDraw inputTexture) {
        // Alpha falls by three times deltaTime per frame, so an overlay cycle lasts about one
        // third of a time unit before the reset below.
        alpha -= deltaTime * 3f;
        if (time < 0f) {
            time = 0f;
        } else
            time += deltaTime;
        // Once this threshold is passed, every later frame makes the stop call again while a
        // recorder is set.
        if (time > 3f) {
            if (mediaRecord != null)
                mediaRecord.stop();
        }

        GLES30.glUseProgram(program);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        // The first pass always uses alpha 1 and the unscaled matrix, so the base frame is drawn
        // fully opaque under the overlay.
        inputSizeFloat[0] = 1f;
        Util.setUniform(saturation, inputSizeFloat);

        GLES30.glBindVertexArray(vao[0]);

        inputTexture.draw(sTexture);

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        if (alpha > 0) {
            inputSizeFloat[0] = alpha;
            Util.setUniform(saturation, inputSizeFloat);
            matrixState.pushMatrix();
            // The scale grows as alpha falls: alpha 1 gives s 1.0, and alpha 0.5 gives s 1.1 with
            // offset 0.5 times (1 minus 1.1), which is -0.05. Since 0.5 times 1.1 minus 0.05 is
            // 0.5, the quad's center stays in place while it grows.
            float s = 1.0f + 0.2f * (1 - alpha);
            matrixState.translateY(0.5f * (1f - s));
            matrixState.translateX(0.5f * (1f - s));
            matrixState.scaleY(s);
            matrixState.scaleX(s);
            // The scaled matrix is uploaded before popMatrix, so the shader keeps it for this draw
            // while matrixState goes back to its unscaled state for the next frame.
            Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
            matrixState.popMatrix();
            GLES30.glBindVertexArray(vao[0]);

            inputTexture.draw(sTexture);

            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        } else {
            // When alpha reaches zero or below, that frame draws no overlay and the next frame
            // starts a new cycle at full opacity.
            alpha = 1f;
        }

        GLES30.glFlush();
    }


    @Override
    public void onDestroy() {
        // Only the program, VAO and buffers made in onCreate are freed here; the input texture
        // comes in through draw and is not released by this class.
        super.onDestroy();
        GLES30.glDeleteProgram(program);
        GLES30.glDeleteVertexArrays(1, vao, 0);
        GLES30.glDeleteBuffers(2, pointBuff, 0);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void setMediaRecord(MediaRecord mediaRecord) {
        this.mediaRecord = mediaRecord;
    }
}
