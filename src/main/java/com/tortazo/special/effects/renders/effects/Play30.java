/*
 * Plays the bitmaps one after another, each drawn as a unit quad that is scaled about its centre
 * according to a per-image timer. render is called once per frame with the frame time t. It picks
 * a scale from the accumulated time and from whether index is a multiple of 7, uploads that
 * matrix, draws the current bitmap and adds t to time. When an image's phase runs out, time goes
 * back to 0 and index moves on, wrapping to the first bitmap. onCreate must run before render,
 * since it builds the program, the texture and the shader locations.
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
 * 每第7张图片先从2倍缩小到原大，停留后在0.1秒内放大到2倍再切换；
 * 其余图片在0.4秒内从2倍缩小到原大，再在0.05秒内快速放大后切换
 */
public class Play30 extends AbsFilter {
    /**
     * Images to play in order; the list must be non-empty, because the very first frame reads
     * bitmaps.get(0).
     */
    private List<Bitmap> bitmaps;
    private Texture texture;
    private int program;
    private int uMVPMatrix;
    private int sTexture;
    private int aPosition;
    private int aTexColor;
    /**
     * Texture coordinates given in the same vertex order as rectPoint, so each corner of the quad
     * samples the matching corner of the bitmap.
     */
    private FloatBuffer imagePoint = (FloatBuffer) Util.createBuffer(new float[]{
            0f, 1f,
            0f, 0f,
            1f, 1f,
            1f, 0f
    });

    /**
     * Moves each quad corner through uMVPMatrix and passes its texture coordinate on unchanged.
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
     * Outputs the sampled texel as is, with no colour change.
     */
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

    public Play30(List<Bitmap> bitmaps) {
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
        // The locations are looked up by the names declared in VERTEX and FRAGMENT, so a rename
        // must be made on both sides.
        uMVPMatrix = Util.getUniformLocation(program, "uMVPMatrix");
        sTexture = Util.getUniformLocation(program, "sTexture");
        aPosition = Util.getAttribLocation(program, "aPosition");
        aTexColor = Util.getAttribLocation(program, "aTexColor");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GLES30.glDeleteProgram(program);
        // texture is only assigned in onCreate, so it is still null if onDestroy runs without
        // onCreate having run.
        if (null != texture) {
            texture.destroy();
        }
    }

    /**
     * Time accumulated from the t values within the current image's phase; it is reset to 0 on
     * each image switch.
     */
    private float time = 0;
    /**
     * Position of the bitmap being shown; it wraps to 0 after the last one.
     */
    private int index = 0;
    /**
     * Returns null on every path and never reads parent. Index 0, 7, 14 and so on take the long
     * phase, and all other indices take the short one.
     */
    @Override
    public IDraw render(float t, IDraw parent) {
        // Unbinds any vertex array object, so the attribute arrays set below apply to the default
        // vertex array.
        GLES30.glBindVertexArray(0);
        GLES30.glUseProgram(program);
        // Uploads the unscaled matrix first; the hold frames of the long phase draw with this
        // matrix.
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        // Long phase: shrink until time 0.5, hold at normal size until 0.7, then grow until time
        // passes 0.8.
        if (index % 7 == 0) {
            if (time < 0.5) {
                // Translate to the centre, scale, then translate back, so the unit quad scales
                // about (0.5, 0.5); at scale 2 the corner (1,1) lands on (1.5,1.5) and (0,0) on
                // (-0.5,-0.5).
                matrixState.pushMatrix();
                matrixState.translateX(0.5f);
                matrixState.translateY(0.5f);
                // The scale goes from 2 at time 0 down to 1 at time 0.5; at time 0.25 it is 1.5.
                matrixState.scaleX(1 + 1f * ((0.5f - time) / 0.5f));
                matrixState.scaleY(1 + 1f * ((0.5f - time) / 0.5f));
                matrixState.translateX(-0.5f);
                matrixState.translateY(-0.5f);
                // The scaled matrix is uploaded before popMatrix, so only this draw uses it.
                Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
                matrixState.popMatrix();

                float[] rectPoint = new float[]{
                        0,1,0,
                        0,0,0,
                        1,1,0,
                        1,0,0,
                };
                // The four corners of the unit square, drawn as a two-triangle strip.
                Util.setVertexAttrib(aPosition, 3, rectPoint);
                Util.enableVertexAttribArray(aPosition);
                Util.setVertexAttribFloat(aTexColor, 2, imagePoint);
                Util.enableVertexAttribArray(aTexColor);
                texture.setBitmap(bitmaps.get(index));
                texture.draw(sTexture);
                GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4);
            } else if (time > 0.7) {
                matrixState.pushMatrix();
                matrixState.translateX(0.5f);
                matrixState.translateY(0.5f);
                // The scale is 1 at time 0.7, 1.5 at 0.75 and 2 at 0.8; it is not capped, so a
                // frame slightly past 0.8 draws a little larger than 2.
                matrixState.scaleX(1 + 1f * ((time - 0.7f) / 0.1f));
                matrixState.scaleY(1 + 1f * ((time - 0.7f) / 0.1f));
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

                // The switch is tested after drawing, so the last grown frame is still shown; time
                // is reset without adding t.
                if (time > 0.8f) {
                    time = 0f;
                    index ++;
                    if (index >= bitmaps.size()) {
                        index = 0;
                    }
                    return null;
                }
            } else {
                // Between time 0.5 and 0.7 the image holds at its original size, using the matrix
                // uploaded before the branch.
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
            }
            // Reached by the shrink frames, the hold frames and the grow frames that have not yet
            // switched.
            time += t;
            return null;
        }

        // Short phase: shrink from 2 to 1 until time 0.4, then grow fast until time passes 0.45.
        if (time < 0.4) {
            matrixState.pushMatrix();
            matrixState.translateX(0.5f);
            matrixState.translateY(0.5f);
            // For example, at time 0.2 the scale is 1 + 0.2/0.4 = 1.5.
            matrixState.scaleX(1 + 1f * ((0.4f - time)/0.4f));
            matrixState.scaleY(1 + 1f * ((0.4f - time)/0.4f));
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

            time += t;
            return null;
        } else {
            matrixState.pushMatrix();
            matrixState.translateX(0.5f);
            matrixState.translateY(0.5f);
            // The scale rises by 2 per 0.05 of time: 1 at 0.4, 2 at 0.425 and 3 at 0.45; the
            // switch is tested after the draw, so a frame just past 0.45 draws above 3.
            matrixState.scaleX(1 + 2f * ((time - 0.4f)/0.05f));
            matrixState.scaleY(1 + 2f * ((time - 0.4f)/0.05f));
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

            // After a switch the next frame starts the new image at time 0, which is scale 2 in
            // either phase.
            if (time > 0.45) {
                time = 0;
                index ++;
                if (index >= bitmaps.size()) {
                    index = 0;

                    return null;
                }
            } else {
                time = time + t;

                return null;
            }
        }

        // Reached by a switch that did not wrap.
        return null;
    }
}
