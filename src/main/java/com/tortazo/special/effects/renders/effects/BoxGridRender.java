/*
 * Plays a timed animation of bitmaps drawn as textured quads in a unit square, using a shader that
 * multiplies each texel's RGB by a uniform factor. resize lays out a 4-column, 5-row grid of 20
 * cells, and render reads that layout, so resize must run first. render adds each frame's delta to
 * time. Before time 5, the grid is drawn with each cell at half brightness until its own start
 * time. After that, each bitmap is shown full screen for one unit, zooming in from double size as
 * it brightens and zooming out as it darkens.
 */
package com.tortazo.special.effects.renders.effects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.opengl.GLES20;
import android.opengl.GLES30;

import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.draw.Texture;
import com.tortazo.special.effects.renders.filter.AbsFilter;
import com.tortazo.special.effects.utils.Util;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

public class BoxGridRender extends AbsFilter {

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

    private static final String FRAGMENT =
            "#version 300 es\n" +
            "precision mediump float;\n" +
            "in vec2 vTextureCoord;\n" +
            "uniform sampler2D sTexture;//纹理采样器，代表一副纹理\n" +
            "uniform float saturation;\n" +
            "out vec4 fragColor;\n" +
            "// 边界值处理\n" +
            "void main() {\n" +
            "    vec4 textureColor = texture(sTexture, vTextureCoord);//进行纹理采样,拿到当前颜色]\n" +
            "    fragColor=vec4(vec3(textureColor.rgb)*saturation, textureColor.a);\n" +
            "}\n";

    /**
     * Horizontal gap as a fraction of the width. resize converts it to gapY so that both gaps are
     * equal in pixels.
     */
    private float gapRatio;
    private float gapY; //in (0, 1)
    private float cellHeight; //in (0, 1)

    /**
     * Chosen so that four columns and three gaps fill the width: (1 - 0.01 * 3) / 4 = 0.2425.
     */
    private float cellWidth;

    /**
     * Stays negative until the first frame, which sets it to that frame's delta instead of adding
     * to it.
     */
    private float time;

    private int program;
    private int uMVPMatrix;
    private int aPosition;
    private int aTexColor;

    private List<Bitmap> bitmaps;
    private Texture texture;

    /**
     * Its corner order matches textureBuff, so each vertex samples the matching corner of the
     * bitmap. Drawn as a four-vertex GL_TRIANGLE_STRIP, these points cover the unit square.
     */
    private Buffer pointBuff = Util.createBuffer(new float[]{
            0, 0, 0,
            0, 1, 0,
            1, 0, 0,
            1, 1, 0
    });

    private Buffer textureBuff = Util.createBuffer(new float[]{
            0, 0,
            0, 1,
            1, 0,
            1, 1,
    });

    private int sTexture;

    protected float[] inputSizeFloat = {0.5f};

    public BoxGridRender(List<Bitmap> bitmaps) {
        gapRatio = 0.01f;
        cellWidth = 0.2425f; // (1 - gap * (COLUMN - 1)) / COLUMN
        this.bitmaps = bitmaps;

        time = -1;
    }

    @Override
    public int backgroundColor() {
        return Color.WHITE;
    }

    /**
     * Uniform location of the factor that scales the sampled RGB. Alpha passes through unchanged.
     */
    private int saturation;

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        program = Util.createProgram(VERTEX, FRAGMENT);
        uMVPMatrix = Util.getUniformLocation(program, "uMVPMatrix");
        saturation = Util.getUniformLocation(program, "saturation");
        sTexture = Util.getUniformLocation(program, "sTexture");
        aPosition = Util.getAttribLocation(program, "aPosition");
        aTexColor = Util.getAttribLocation(program, "aTexColor");

        texture = new Texture();
        texture.repeatX();
        texture.repeatY();
    }

    @Override
    public void onDestroy() {
        GLES20.glDeleteProgram(program);
        texture.destroy();
    }

    private List<Step1> step1s;

    @Override
    public IDraw render(float v, IDraw vRaw) {
        if (time < 0) {
            time = v;
        } else {
            time += v;
        }

        // Binding vertex array 0 lets the attribute buffers set below serve as vertex sources.
        GLES30.glBindVertexArray(0);
        GLES20.glUseProgram(program);
        // Grid phase. Cell k switches from factor 0.5 to 1 once time passes k * 0.2 + 1, so cell 0
        // lights at 1 and cell 19 at 4.8.
        if (time < 5f) {
            Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
            for (Step1 s: step1s) {
                if (time > s.startTime) {
                    inputSizeFloat[0] = 1;
                } else {
                    inputSizeFloat[0] = 0.5f;
                }
                Util.setUniform(saturation, inputSizeFloat);

                Util.setVertexAttribFloat(aPosition, 3, s.buffer);
                Util.enableVertexAttribArray(aPosition);

                Util.setVertexAttribFloat(aTexColor, 2, textureBuff);
                Util.enableVertexAttribArray(aTexColor);

                texture.setBitmap(s.bitmap);
                texture.draw(sTexture);
                GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
            }
        } else {
            // Slide phase. index = floor(time - 5), capped at 19 so the last bitmap stays. t is
            // the time within the slide; for example, time 7.3 gives index 2 and t 0.3.
            float animateTime = 1.0f;
            float delayTime = 1.0f;
            float t = time - 5f;
            int index = (int) (t / delayTime);
            if (index > 19) {
                index = 19;
            }
            t = time - 5f - index * delayTime;
            inputSizeFloat[0] = 1;
            // In the first fifth of a slide, the factor rises from 0.2 to 1 (t * 4 + 0.2) while
            // ratio = 2 - t / 0.2 shrinks from 2 to 1.
            if (t < 0.2f * animateTime) {
                inputSizeFloat[0] = (t / animateTime) * 4f + 0.2f;
                float ratio = (1.2f * animateTime - t - animateTime) / (0.2f * animateTime) + 1;
                Util.setUniform(saturation, inputSizeFloat);

                matrixState.pushMatrix();
                // Translating by (1 - ratio) / 2 keeps the scaled square centred on (0.5, 0.5).
                // Pop restores matrixState, while the uploaded uniform keeps the zoomed matrix for
                // this draw.
                matrixState.translateX((1-ratio) * 0.5f);
                matrixState.translateY((1-ratio) * 0.5f);
                matrixState.scaleX(ratio);
                matrixState.scaleY(ratio);
                Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
                matrixState.popMatrix();
            } else if (t > 0.8f * animateTime && t < animateTime && index < 19) {
                // 最后一张到0 不用暂停了
                t = t + animateTime - 0.8f * animateTime;
                // The two steps leave t - 0.8, which runs from 0 to 0.2. Over that span the factor
                // falls from 1 to 0.2 and ratio grows from 1 to 2.
                t -= animateTime;
                inputSizeFloat[0] = 1 - 4 * t;
                Util.setUniform(saturation, inputSizeFloat);
                float ratio = 1 + t / (0.2f * animateTime);

                matrixState.pushMatrix();
                matrixState.translateX((1-ratio) * 0.5f);
                matrixState.translateY((1-ratio) * 0.5f);
                matrixState.scaleX(ratio);
                matrixState.scaleY(ratio);
                Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
                matrixState.popMatrix();
            } else {
                // Middle of a slide: untransformed matrix at full brightness.
                inputSizeFloat[0] = 1;
                Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
                Util.setUniform(saturation, inputSizeFloat);
            }

            Util.setVertexAttribFloat(aPosition, 3, pointBuff);
            Util.enableVertexAttribArray(aPosition);

            Util.setVertexAttribFloat(aTexColor, 2, textureBuff);
            Util.enableVertexAttribArray(aTexColor);

            texture.setBitmap(bitmaps.get(index));
            texture.draw(sTexture);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        }
        // 刷新
        GLES20.glFlush();
        return null;
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
        // Normalized gap height equal in pixels to the horizontal gap. For example, 1080 by 1920
        // gives 0.01 * 1080 / 1920 = 0.005625.
        gapY = gapRatio * width / height;
        // Five rows and four gaps fill the height, which gives about 0.1955 for that example.
        cellHeight = (1 - 4 * gapY) / 5;
        // The frustum spans 0 to 1 on both axes at near distance 1, with bottom given as 1 and top
        // as 0. The camera at z 1.0001 puts the quads' z = 0 plane just past the near plane.
        matrixState.setProjectFrustum(0.0f, 1.0f, 1.0f, 0.0f, 1.0f, 10.0f);
        matrixState.setCamera(0, 0, 1.0001f,
                0, 0f, 0f,
                0f, 1.0f, 0.0f);

        // Cell i * 4 + j gets bitmap i * 4 + j and start time (i * 4 + j) * 0.2 + 1. This needs at
        // least 20 bitmaps.
        step1s = new ArrayList<>(20);
        for (int i = 0; i < 5; i++) {
            float top = i * cellHeight + i * gapY;
            float bottom = top + cellHeight;
            for (int j = 0; j < 4; j++) {
                float left = j * cellWidth + j * gapRatio;
                float right = left + cellWidth;
                step1s.add(new Step1(left, top, right, bottom, (i * 4 + j) * 0.2f + 1f, bitmaps.get(i * 4 + j)));
            }
        }
    }

    /**
     * One grid cell: its quad in textureBuff's corner order, the time it reaches full brightness,
     * and its bitmap.
     */
    private class Step1 {
        FloatBuffer buffer;
        float startTime;
        Bitmap bitmap;

        public Step1(float left, float top, float right, float bottom, float startTime, Bitmap bitmap) {
            this.buffer = (FloatBuffer) Util.createBuffer(new float[]{
                    left, top, 0,
                    left, bottom, 0,
                    right, top, 0,
                    right, bottom, 0,
            });
            this.startTime = startTime;
            this.bitmap = bitmap;
        }
    }
}
