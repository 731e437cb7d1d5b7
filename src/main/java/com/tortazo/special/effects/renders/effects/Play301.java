/*
 * Plays the bitmaps in order, each as a unit quad scaled about its centre over 0.5 of accumulated
 * time. Images at index 0 to 9 shrink from double size to normal, and later ones grow from normal
 * to double. render is called each frame with the elapsed t. While time is below 0.5 it uploads
 * the scaled matrix, draws the current bitmap and adds t to time; otherwise it resets time and
 * advances index, wrapping to 0 after the last bitmap. With ten or fewer bitmaps the wrap always
 * comes first, so only the shrinking effect is shown. onCreate must run before render.
 */
package com.tortazo.special.effects.renders.effects;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES30;

import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.draw.Texture;
import com.tortazo.special.effects.renders.filter.AbsFilter;
import com.tortazo.special.effects.utils.Util;

import java.nio.FloatBuffer;
import java.util.List;

/**
 * 依次播放图片
 * 前10张图片在0.5秒内从2倍缩小到原大，之后的图片在0.5秒内从原大放大到2倍
 */
public class Play301 extends AbsFilter {
    /**
     * Must be non-empty, because the first frame reads bitmaps.get(0).
     */
    private List<Bitmap> bitmaps;
    private Texture texture;
    private int program;
    private int uMVPMatrix;
    private int sTexture;
    private int aPosition;
    private int aTexColor;
    /**
     * Texture coordinates in the same vertex order as rectPoint, so the bitmap maps onto the quad
     * unflipped.
     */
    private FloatBuffer imagePoint = (FloatBuffer) Util.createBuffer(new float[]{
            0f, 1f,
            0f, 0f,
            1f, 1f,
            1f, 0f
    });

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
            "uniform sampler2D sTexture;\n" +
            "out vec4 fragColor;\n" +
            "\n" +
            "\n" +
            "void main() {\n" +
            "    vec4 gray = texture(sTexture, vTextureCoord);\n" +
            "    fragColor = gray;//混合渐变\n" +
            "}";

    public Play301(List<Bitmap> bitmaps) {
        this.bitmaps = bitmaps;
    }

    @Override
    public int backgroundColor() {
        // Opaque white as an ARGB int.
        return 0xffffffff;
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        texture = new Texture();
        program = Util.createProgram(VERTEX, FRAGMENT);
        uMVPMatrix = Util.getUniformLocation(program, "uMVPMatrix");
        sTexture = Util.getUniformLocation(program, "sTexture");
        aPosition = Util.getAttribLocation(program, "aPosition");
        aTexColor = Util.getAttribLocation(program, "aTexColor");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GLES30.glDeleteProgram(program);
        // texture is only assigned in onCreate, so this check covers onDestroy running without it.
        if (null != texture) {
            texture.destroy();
        }
    }

    /**
     * Time accumulated from t within the current image; it is reset on each switch.
     */
    private float time = 0f;
    /**
     * Current bitmap position; it wraps to 0 after the last one.
     */
    private int index = 0;

    /**
     * Returns null on every path and never reads parent.
     */
    @Override
    public IDraw render(float t, IDraw parent) {
        // Unbinds any vertex array object so the attribute arrays set below take effect on the
        // default one.
        GLES30.glBindVertexArray(0);
        GLES30.glUseProgram(program);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);

        // After the wrap, index returns to 0, so the first ten images shrink again on every pass.
        if (index < 10) {
            if (time < 0.5f) {
                // Translate, scale, translate back: scales about the quad centre (0.5, 0.5), so at
                // scale 2 the corner (1,1) lands on (1.5,1.5).
                matrixState.pushMatrix();
                matrixState.translateX(0.5f);
                matrixState.translateY(0.5f);
                // The scale goes from 2 at time 0 down to 1 at 0.5; at 0.1 it is 1.8.
                matrixState.scaleX(1f + 1f * ((0.5f - time)/0.5f));
                matrixState.scaleY(1f + 1f * ((0.5f - time)/0.5f));
                matrixState.translateX(-0.5f);
                matrixState.translateY(-0.5f);
                // Uploaded before popMatrix, so only this draw gets the scaled matrix.
                Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
                matrixState.popMatrix();


                float[] rectPoint = new float[]{
                        0,1,0,
                        0,0,0,
                        1,1,0,
                        1,0,0,
                };
                Util.setVertexAttrib(aPosition, 3, rectPoint);
                Util.enableVertexAttribArray(aPosition);
                Util.setVertexAttribFloat(aTexColor, 2, imagePoint);
                Util.enableVertexAttribArray(aTexColor);
                texture.setBitmap(bitmaps.get(index));
                texture.draw(sTexture);
                GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4);
                time = time + t;
            } else {
                // The switching frame draws no quad; the next frame draws the new image at time 0.
                time = 0;
                index++;
                if (index >= bitmaps.size()) {
                    index = 0;
                }
            }

            return null;
        } else {
            if (time < 0.5f) {
                matrixState.pushMatrix();
                matrixState.translateX(0.5f);
                matrixState.translateY(0.5f);
                // This equals 1 + time/0.5: 1 at time 0, 1.5 at 0.25, and close to 2 just before
                // 0.5.
                matrixState.scaleX(1f + 1f - 1f * ((0.5f - time)/0.5f));
                matrixState.scaleY(1f + 1f - 1f * ((0.5f - time)/0.5f));
                matrixState.translateX(-0.5f);
                matrixState.translateY(-0.5f);
                Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
                matrixState.popMatrix();

                float[] rectPoint = new float[]{
                        0,1,0,
                        0,0,0,
                        1,1,0,
                        1,0,0,
                };
                Util.setVertexAttrib(aPosition, 3, rectPoint);
                Util.enableVertexAttribArray(aPosition);
                Util.setVertexAttribFloat(aTexColor, 2, imagePoint);
                Util.enableVertexAttribArray(aTexColor);
                texture.setBitmap(bitmaps.get(index));
                texture.draw(sTexture);
                GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4);
                time = time + t;
            } else {
                // As in the first branch, this frame switches images without drawing.
                time = 0;
                index++;
                if (index >= bitmaps.size()) {
                    index = 0;
                    return null;
                }
            }

            // Reached by every frame except a switch that wraps, which returns earlier.
            return null;
        }
    }
}
