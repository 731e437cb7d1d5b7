/*
 * Animates 12 bitmaps on quads in a unit square, with a shader that outputs alpha as 1 minus the
 * scaleA uniform. resize builds a 3-column, 4-row grid and staggers cell start times by 0.5, and
 * it must run before render. Up to time 6 the grid fills one cell at a time, with the first cell
 * unfolding from its diagonal. After that, each bitmap is shown full screen for one unit with
 * alpha fades at both ends, and the fourth bitmap also turns and zooms. After the twelfth slide,
 * time resets to 0 and the sequence repeats.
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

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

public class Grid12 extends AbsFilter {

    private float imageW;
    private float imageH;
    /**
     * Initial pixel gaps. resize replaces them with 2% of the width and height.
     */
    private float dx = 10f;
    private float dy = 20f;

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

    private static final String FRAGMENT = "#version 300 es\n" +
            "precision mediump float;\n" +
            "in vec2 vTextureCoord;\n" +
            "uniform sampler2D sTexture;\n" +
            "out vec4 fragColor;\n" +
            "uniform float scaleA;\n" +
            "\n" +
            "\n" +
            "void main() {\n" +
            "    vec4 gray = texture(sTexture, vTextureCoord);\n" +
            "    fragColor = vec4(gray.r,gray.g,gray.b,(1.0 - scaleA));//混合渐变\n" +
            "}";

    private int program;
    private int uMVPMatrix;
    private int aPosition;
    private int aTexColor;
    private List<Bitmap> bitmaps;
    private Texture texture;

    /**
     * Paired with vertices ordered (startX, endY), (startX, startY), (endX, endY), (endX, startY),
     * so texture v is 1 at endY and 0 at startY.
     */
    private FloatBuffer imagePoint = (FloatBuffer) Util.createBuffer(new float[]{
            0, 1,
            0, 0,
            1, 1,
            1, 0
    });

    private float time = 0;

    public Grid12(List<Bitmap> bitmaps) {
        this.bitmaps = bitmaps;
    }

    @Override
    public int backgroundColor() {
        return Color.WHITE;
    }

    private int scaleA;

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        texture = new Texture();
        program = Util.createProgram(VERTEX, FRAGMENT);
        uMVPMatrix = Util.getUniformLocation(program, "uMVPMatrix");
        scaleA = Util.getUniformLocation(program, "scaleA");
        sTexture = Util.getUniformLocation(program, "sTexture");
        aPosition = Util.getAttribLocation(program, "aPosition");
        aTexColor = Util.getAttribLocation(program, "aTexColor");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        GLES20.glDeleteProgram(program);
        // texture exists only after onCreate.
        if (texture != null) {
            texture.destroy();
        }
    }

    private List<Step1> step1s;
    private int sTexture;

    @Override
    public IDraw render(float v, IDraw vRaw) {
        GLES30.glBindVertexArray(0);
        GLES20.glUseProgram(program);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);

        // Grid phase. scaleA 0 keeps every cell fully opaque.
        if (time <= 6) {
            float[] alpha = new float[]{0};
            Util.setUniform(scaleA, alpha);

            // For the first 0.5, only cell 0 is drawn. Its two middle vertices slide along the top
            // and bottom edges: at time 0 all four points lie on one diagonal with zero area, and
            // at 0.5 they form the full rectangle. At 0.25, both middle vertices sit halfway.
            if (time <= 0.5) {
                // 处理第一张图

                Step1 s = step1s.get(0);
                Util.setVertexAttrib(aPosition, 3, new float[]{
                        s.startX, s.endY, 0,
                        s.startX + (s.endX - s.startX) * (0.5f - time)/0.5f, s.startY, 0,
                        s.startX + (s.endX - s.startX) * time/0.5f, s.endY, 0,
                        s.endX, s.startY, 0,
                });

                Util.enableVertexAttribArray(aPosition);

                Util.setVertexAttribFloat(aTexColor, 2, imagePoint);
                Util.enableVertexAttribArray(aTexColor);

                texture.setBitmap(bitmaps.get(0));
                texture.draw(sTexture);
                GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
                // Time advances after drawing, so the first frame renders at time 0.
                time += v;
                return null;
            }

            // Start times grow with the index, so the first cell not yet due ends the loop. Cell i
            // appears at i * 0.5, and all 12 are shown by 5.5.
            for (int i = 0, len = step1s.size(); i < len; i++) {
                // 依次绘制已到开始时间的图
                Step1 s = step1s.get(i);
                if (time >= s.startTime) {
                    Util.setVertexAttrib(aPosition, 3, new float[]{
                            s.startX, s.endY, 0,
                            s.startX, s.startY, 0,
                            s.endX, s.endY, 0,
                            s.endX, s.startY, 0,
                    });

                    Util.enableVertexAttribArray(aPosition);

                    Util.setVertexAttribFloat(aTexColor, 2, imagePoint);
                    Util.enableVertexAttribArray(aTexColor);

                    texture.setBitmap(bitmaps.get(i));
                    texture.draw(sTexture);
                    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
                } else {
                    break;
                }
            }
            time += v;
            return null;
        }

        // Slide phase. index = floor(time - 6); for example, time 9.3 gives slide 3 at t 0.3.
        float duration = 1;

        int index = (int) ((time - 6)/duration);

        // Past the twelfth slide, nothing is drawn this frame and time returns to 0, which
        // restarts the grid.
        if (index >= 12) {
            time = 0;
            return null;
        }

        float t = time - 6 - index * duration;
        float[] values = new float[]{0};
        // Opening fifth. scaleA falls from 1 to 0, so alpha rises from 0 to 1, except slide 0,
        // which starts opaque.
        if (t < 0.2 * duration) {
            // 0.2所在的范围 是开始处理
            values[0] = (index == 0 ? 0 : (((0.2f * duration) - t)/(0.2f * duration)));
            // Slide 3 pivots on (0.5, 0.5). As a goes from 1 to 0, rotation goes from 90° to 0 and
            // scale from 1 to 1.4. Pop restores matrixState, while the uniform keeps this matrix
            // for the draw.
            if (index == 3) {

                matrixState.pushMatrix();
                matrixState.translateX(0.5f);
                matrixState.translateY(0.5f);

                // 处理第4张图的移动
                float a = ((0.2f * duration) - t)/(0.2f * duration);
                matrixState.rotateZ(a * 90);
                matrixState.scaleX(1 + (1 - a) * 0.4f);
                matrixState.scaleY(1 + (1 - a) * 0.4f);
                matrixState.translateX(-0.5f);
                matrixState.translateY(-0.5f);

                Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);

                matrixState.popMatrix();
            }

        } else if (t > 0.8 * duration) {
            // 处理最后后 即 淡出
            values[0] = -(0.8f * duration - t) / (0.2f * duration);

            // Closing fifth. scaleA rises from 0 to 1, and slide 3 shrinks from 1.4 back to 1; for
            // example, t 0.9 gives (0.8 - 0.9) / 0.2 * 0.4 + 1.4 = 1.2.
            if (index == 3) {
                // 处理第4张图的移动

                matrixState.pushMatrix();
                matrixState.translateX(0.5f);
                matrixState.translateY(0.5f);

                float a = (0.8f * duration - t)/(0.2f * duration) * 0.4f + 1.4f;
                matrixState.scaleX(a);
                matrixState.scaleY(a);
                matrixState.translateX(-0.5f);
                matrixState.translateY(-0.5f);

                Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);

                matrixState.popMatrix();
            }

        } else {
            // 处于中间过境
            if (index == 3) {
                // 处理第4张图的移动

                matrixState.pushMatrix();
                matrixState.translateX(0.5f);
                matrixState.translateY(0.5f);

                // Holds at 1.4, the scale where the opening and closing spans meet.
                matrixState.scaleX(1 + 0.4f);
                matrixState.scaleY(1 + 0.4f);
                matrixState.translateX(-0.5f);
                matrixState.translateY(-0.5f);

                Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);

                matrixState.popMatrix();
            }
        }

        // values stays 0 in the middle span, so those frames are fully opaque.
        Util.setUniform(scaleA, values);

        // Full-screen quad in imagePoint's corner order. Needs at least 12 bitmaps for index 0 to
        // 11.
        Util.setVertexAttrib(aPosition, 3, new float[]{
                0, 1, 0,
                0, 0, 0,
                1, 1, 0,
                1, 0, 0,
        });

        Util.enableVertexAttribArray(aPosition);

        Util.setVertexAttribFloat(aTexColor, 2, imagePoint);
        Util.enableVertexAttribArray(aTexColor);

        texture.setBitmap(bitmaps.get(index));
        texture.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        time += v;
        return null;
    }


    @Override
    public void resize(int width, int height) {
        super.resize(width, height);

        // Five vertical and four horizontal gaps surround the grid cells. For example, width 1080
        // gives dx 21.6 and imageW (1080 - 86.4) / 3 = 331.2.
        dx = width * 0.02f;
        dy = height * 0.02f;
        imageH = (height - (5 * dy)) / 4;
        imageW = (width - (4 * dx)) / 3;

        step1s = new ArrayList<>(12);
        for (int i = 0; i < 4; i++) {
            float y = i * imageH + (i+1) * dy;
            for (int j = 0; j < 3; j++) {
                float x = j * imageW + (j+1) * dx;
                // Pixel corners are divided by the viewport size into the 0 to 1 range, with rows
                // counted from y 0.
                step1s.add(new Step1(x/width, y/height, (x+imageW)/width, (y+imageH)/height));
            }
        }

        for (int i = 0, len = step1s.size(); i < len; i++) {
            Step1 s1 = step1s.get(i);
            // Cell i starts at i * 0.5, which the grid phase compares against time.
            s1.startTime = i * 0.5f;
        }
    }

    /**
     * One cell's normalized rectangle and the time it first appears.
     */
    private static class Step1 {
        private float startX;
        private float startY;
        private float endX;
        private float endY;
        private float startTime;

        public Step1(float startX, float startY, float endX, float endY) {
            this.startX = startX;
            this.startY = startY;
            this.endX = endX;
            this.endY = endY;
        }
    }
}
