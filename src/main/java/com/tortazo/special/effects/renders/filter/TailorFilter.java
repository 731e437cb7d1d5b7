/*
 * Crops a texture interactively. Until confirmed, each frame draws the texture through the current
 * crop window and outlines a movable selection box in white over it. On ACTION_DOWN, touch events
 * hit-test the box to pick one edge or the whole box. Later events then move that edge or the box
 * by the pointer delta, keeping a minimum size and, when a ratio is set, a fixed aspect. resize
 * must run before touches so that scale and the hit tolerance are set; confirm copies the box into
 * the crop window and stops both the outline and touch handling.
 */
package com.tortazo.special.effects.renders.filter;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLES30;
import android.util.Log;
import android.view.MotionEvent;

import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.utils.Util;

import java.nio.FloatBuffer;

public class TailorFilter extends AbsFrameFilter {

    private final static String VERTEX = "#version 300 es\n" +
            "uniform mat4 uMVPMatrix;//总变换矩阵\n" +
            "in vec3 aPosition;//顶点位置\n" +
            "in vec2 aTexColor;//顶点纹理坐标\n" +

            "out vec2 vTextureCoord;//传递给片元的纹理坐标\n" +

            "void main(){\n" +
            "    gl_Position  = uMVPMatrix * vec4(aPosition,1.0);\n" +
            "    vTextureCoord = aTexColor;\n" +
            "}";

    /**
     * When the line uniform is above zero, every fragment is painted solid white for the outline;
     * otherwise the texture is sampled.
     */
    private final static String FRAGMENT = "#version 300 es\n" +
            "precision highp float;\n" +
            "in vec2 vTextureCoord;\n" +
            "uniform sampler2D sTexture;\n" +
            "uniform float line;//纹理采样器，代表一副纹理\n" +
            "out vec4 fragColor;\n" +
            "void main() {\n" +
            "  if(line>0.0){\n" +
            "        fragColor = vec4(1.0,1.0,1.0,1.0);\n" +
            "        return;\n" +
            "    }" +
            "    fragColor=texture(sTexture, vTextureCoord);\n" +
            "}";

    /**
     * Unit quad for a triangle strip: (0,1),(0,0),(1,1),(1,0). The outline is drawn in the same
     * 0–1 space, so box values serve as positions now and as texture coordinates after confirm.
     */
    private FloatBuffer point = (FloatBuffer) Util.createBuffer(
            new float[]{
                    0, 1, 0,
                    0, 0, 0,
                    1, 1, 0,
                    1, 0, 0,
            }
    );

    private int program;

    private int uMVPMatrix;

    private int sTexture;

    private int aPosition;

    private int aTexColor;

    /**
     * Crop window in texture coordinates; it stays the full texture until confirm.
     */
    private float top = 0;

    private float left = 0;

    private float bottom = 1;

    private float right = 1;

    /**
     * Selection box being edited, in the same normalized space that touch coordinates are compared
     * against.
     */
    private float btop = 0.4f;

    private float bleft = 0.4f;

    private float bbottom = 0.6f;

    private float bright = 0.6f;

    /**
     * Hit tolerance around each edge; resize sets it to 100/width, e.g. 0.1 for width 1000, giving
     * ±0.05.
     */
    private float lineWidth = 0.01F;

    /**
     * Surface width/height, used to turn a normalized width into a height of equal pixels.
     */
    private float scale = 0;

    /**
     * Box height/width in pixels; 0 means free aspect.
     */
    private float ratio = 0;

    private boolean confirm = false;

    private float minWidth = 0.1f;

    private float minHeight = 0.1f;

    private int line;

    private float rotation = 180;

    /**
     * Last event of the current drag; deltas are measured from it, and null means no drag is
     * active.
     */
    private FilterRender.Event preEvent;

    // Drag mode: 1 left edge, 2 right edge, 3 top edge, 4 bottom edge, 5 whole box
    private int event = 0;

    public void confirm() {
        // The box becomes the crop window. After this, draw skips the outline and onTouchEvent
        // returns false.
        top = btop;
        bottom = bbottom;
        left = bleft;
        right = bright;
        confirm = true;
    }

    @Override
    protected void draw(float step, IDraw iDraw) {
        // Binding VAO 0 lets the client-side attribute arrays set below take effect.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES30.glBindVertexArray(0);
        GLES20.glUseProgram(program);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        Util.setUniform(line, new float[]{0});
        Util.setVertexAttribFloat(aPosition, 3,
                point);
        Util.enableVertexAttribArray(aPosition);

        // Texture y is paired inversely with position y (position 1 gets bottom, 0 gets top), so
        // the quad shows only the crop window.
        Util.setVertexAttrib(aTexColor, 2,
                new float[]{
                        left, bottom,
                        left, top,
                        right, bottom,
                        right, top
                });

        Util.enableVertexAttribArray(aTexColor);
        iDraw.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        if (!confirm) {
            // The outline reuses the program with line=1 so it draws white. Line is reset to 0
            // afterward so the next frame's quad samples the texture.
            Util.setUniform(line, new float[]{1});
            GLES20.glLineWidth(10);
            Util.setVertexAttrib(aPosition, 3,
                    new float[]{
                            bleft, btop, 0,
                            bleft, bbottom, 0,
                            bright, bbottom, 0,
                            bright, btop, 0,
                    });
            Util.enableVertexAttribArray(aPosition);
            GLES20.glDrawArrays(GLES20.GL_LINE_LOOP, 0, 4);
            Util.setUniform(line, new float[]{0});
        }
        GLES20.glFlush();
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);

        program = Util.createProgram(VERTEX, FRAGMENT);

        uMVPMatrix = Util.getUniformLocation(program, "uMVPMatrix");

        sTexture = Util.getUniformLocation(program, "sTexture");

        aPosition = Util.getAttribLocation(program, "aPosition");

        aTexColor = Util.getAttribLocation(program, "aTexColor");

        line = Util.getUniformLocation(program, "line");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        GLES20.glDeleteProgram(program);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public boolean onTouchEvent(FilterRender.Event event) {
        if (confirm) {
            return false;
        }
        if (event.getEvent().getAction() == MotionEvent.ACTION_DOWN) {
            float x = event.getX();
            float y = event.getY();
            float lw = lineWidth;

            // Reject presses outside the box grown by half the tolerance on each side.
            if (x < bleft - lw * 0.5f || x > lw * 0.5f + bright) {
                return false;
            }
            if (y < btop - lw * 0.5f || y > lw * 0.5f + bbottom) {
                return false;
            }
            // The x checks run first, so at corners the side edges win: a press near the top-left
            // corner picks the left edge.
            if (x < bleft + lw * 0.5f) {
                this.event = 1;
            } else if (x > bright - lw * 0.5f) {
                this.event = 2;
            } else if (y < btop + lw * 0.5f) {
                this.event = 3;
            } else if (y > bbottom - lw * 0.5f) {
                this.event = 4;
            } else {
                this.event = 5;
            }
            preEvent = event;
            return true;
        } else {
            if (preEvent == null) {
                return false;
            }
            // Up or cancel ends the drag and resets the mode, consuming the event.
            if (event.getEvent().getAction() == MotionEvent.ACTION_UP ||
                    event.getEvent().getAction() == MotionEvent.ACTION_CANCEL ||
                    event.getEvent().getAction() == MotionEvent.ACTION_MASK) {
                this.preEvent = null;
                this.event = 0;
                return true;
            }
            float dx = event.getX() - preEvent.getX();
            float dy = event.getY() - preEvent.getY();
            // Replacing preEvent on every move keeps each delta incremental.
            this.preEvent = event;
            Log.e("=====", "this.event=" + this.event);
            if (this.event == 0) {
                return true;
            }
            if (this.event == 5) {
                this.bleft += dx;
                this.bright += dx;
                this.btop += dy;
                this.bbottom += dy;
            } else if (this.event == 1) {
                // Clamp so the width never drops below minWidth: with bleft 0.3, bright 0.7 and dx
                // 0.35, the width would be 0.05, so move becomes 0.3 and bleft ends at 0.6. With a
                // ratio set, top is recomputed from the bottom to keep the aspect.
                float move = (this.bright - this.bleft - dx) < minWidth ? (this.bright - this.bleft - minWidth) : dx;
                this.bleft += move;
                if (ratio != 0) {
                    float height = (this.bright - this.bleft) * ratio * scale;
                    this.btop = this.bbottom - height;
                }
            } else if (this.event == 2) {
                float move = (this.bright + dx - this.bleft) < minWidth ? (minWidth + this.bleft - this.bright) : dx;
                this.bright += move;
                if (ratio != 0) {
                    float height = (this.bright - this.bleft) * ratio * scale;
                    this.bbottom = this.btop + height;
                }
            } else if (this.event == 3) {
                float move = (this.bbottom - this.btop - dy) < minHeight ? (this.bbottom - this.btop - minHeight) : dy;
                this.btop += move;
                if (ratio != 0) {
                    // Inverse of the height rule: width = height/ratio/scale, anchored at the
                    // right edge.
                    float width = (this.bbottom - this.btop) / ratio / scale;
                    this.bleft = this.bright - width;
                }
            } else {
                float move = (this.bbottom + dy - this.btop) < minHeight ? (minHeight + this.btop - this.bbottom) : dy;
                this.bbottom += move;
                if (ratio != 0) {
                    float width = (this.bbottom - this.btop) / ratio / scale;
                    this.bright = this.bleft + width;
                }
            }
            return true;
        }
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
        // Computed before setRatio so that the box reset uses the new aspect.
        scale = width * 1.0f / height;
        lineWidth = 100f / width;
        setRatio(ratio);

    }

    public void setRatio(float ratio) {
        // A negative ratio is treated as free aspect.
        if (ratio < 0) {
            ratio = 0;
        }
        this.ratio = ratio;
        if (scale < 0) {
            return;
        }
        bleft = 0.3f;
        bright = 0.7f;
        // Y values are multiplied by scale so the box has the ratio's shape in pixels. At
        // 1080x1920, scale 0.5625 and ratio 1 give btop 0.16875 and bbottom 0.39375: a 0.4 by
        // 0.225 box, 432 pixels on each side.
        btop = 0.3f * scale * (ratio > 0 ? ratio : 1);
        bbottom = 0.7f * scale * (ratio > 0 ? ratio : 1);
        // minHeight uses the same conversion, giving 0.05625 in that example.
        minHeight = ratio > 0 ? minWidth * scale * ratio : minWidth * scale;
    }
}
