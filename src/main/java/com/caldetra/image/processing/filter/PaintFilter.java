/*
 * Turns touches into painted strokes drawn over an optional overlay bitmap. A touch-down creates a
 * Stroke holding a round cap at that point; later move, up and cancel events append Segments, each
 * a quad of the stroke width between two points plus a disc at its end point, so joints come out
 * rounded. onTouchEvent and the stroke-editing methods ask the attached GLSurfaceView for a
 * redraw, and render paints the overlay quad, then every stroke in the order added. Touch
 * coordinates serve as both vertex positions and texture coordinates, so the paint bitmap is
 * sampled at the same place it is drawn. onCreate must run before render, which uses the program
 * and texture it creates.
 */
package com.caldetra.image.processing.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.opengl.GLES20;
import android.opengl.GLES30;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.draw.Texture;
import com.tortazo.special.effects.renders.filter.AbsFilter;
import com.tortazo.special.effects.renders.filter.FilterRender;
import com.tortazo.special.effects.utils.Util;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 画笔特效
 */

public class PaintFilter extends AbsFilter {

    /**
     * Passes each vertex through uMVPMatrix and hands its texture coordinate to the fragment stage
     * unchanged.
     */
    private static final String VERTEX_SHADER = "#version 300 es\n" +
            "uniform mat4 uMVPMatrix;//总变换矩阵\n" +
            "in vec3 aPosition;//顶点位置\n" +
            "in vec2 aTexColor;//顶点纹理坐标\n" +
            "out vec2 vTextureCoord;//传递给片元的纹理坐标\n" +
            "void main(){\n" +
            "    gl_Position  = uMVPMatrix * vec4(aPosition,1.0);\n" +
            "    vTextureCoord = aTexColor;\n" +
            "}";

    /**
     * Outputs the sampled texel as is, so a stroke's colour comes only from the bitmap bound to
     * sTexture.
     */
    private static final String FRAGMENT_SHADER = "#version 300 es\n" +
            "precision mediump float;\n" +
            "in vec2 vTextureCoord;\n" +
            "uniform sampler2D sTexture;//纹理采样器，代表一副纹理\n" +
            "out vec4 fragColor;\n" +
            "// 边界值处理\n" +
            "void main() {\n" +
            "    fragColor=texture(sTexture, vTextureCoord);\n" +
            "}\n";
    private int program;
    private int mvpLocation;
    private int textureLocation;
    private Texture texture;
    private int positionLocation;
    private int texColorLocation;
    private Bitmap paintBitmap;
    private Bitmap overlayBitmap;
    private GLSurfaceView surfaceView;
    /**
     * Vertical offsets in strokes are multiplied by this so that discs and stroke widths span the
     * same number of pixels across and up on a non-square surface.
     */
    private float aspect = 1.0f;
    private Stroke currentStroke;
    /**
     * Both constructors assign this; the one-argument constructor passes Color.BLACK.
     */
    private int backgroundColor = Color.WHITE;
    /**
     * A copy-on-write list lets touch handling add or remove strokes while render iterates over a
     * snapshot, without a ConcurrentModificationException.
     */
    private List<Stroke> strokes = new CopyOnWriteArrayList<>();

    /**
     * Holds one continuous stroke: its cap geometry, its segments and the last point taken, so
     * each new segment starts where the previous one ended. Its methods are synchronized, so
     * render's walk over segments in b never overlaps an append from a or c.
     */
    private class Stroke {
        List<Segment> segments = new ArrayList<>();
        private float halfWidth;
        private FloatBuffer vertexBuffer;
        private FloatBuffer texCoordBuffer;
        private FilterRender.Event lastEvent;
        /**
         * Captured when the stroke starts, so setPaintColor changes only strokes begun afterwards.
         */
        private Bitmap paintBitmap;

        Stroke(FilterRender.Event e, float width, Bitmap bitmap) {
            this.halfWidth = width / 2;
            this.lastEvent = e;
            this.paintBitmap = bitmap;
            buildCap(e);
        }

        /**
         * Builds a disc of radius halfWidth around the touch point as a strip of 21 groups of
         * three vertices: the center, then the rim point twice. In the strip C, R0, R0, C, R1, R1
         * only every third triangle, such as R0, C, R1, has area, giving one 18-degree wedge per
         * step while the rest collapse. Step i sits at i times 18 degrees (360 / 20 in integer
         * arithmetic), so step 20 closes the circle back at step 0.
         */
        private void buildCap(FilterRender.Event e) {
            int angleStep = 20;
            float[] texCoord = new float[(angleStep + 1) * 6];
            float[] vertices = new float[(angleStep + 1) * 9];
            float x0 = e.getX();
            float y0 = e.getY();

            for (int i = 0; i <= angleStep; i++) {
                texCoord[i * 6] = x0;
                texCoord[i * 6 + 1] = y0;

                // Angles run from the vertical: sin drives x and cos drives y, so i = 0 puts the
                // rim straight above the center. With the unit square spanning a 1080x1920 surface
                // and halfWidth 0.005, the x offset is 0.005 and the y offset 0.0028125, both 5.4
                // pixels.
                texCoord[i * 6 + 2] = (float) (Math.sin(i * (360 / angleStep) * (Math.PI / 180)) * halfWidth) + x0;
                texCoord[i * 6 + 3] = (float) (Math.cos(i * (360 / angleStep) * (Math.PI / 180)) * halfWidth * aspect) + y0;

                texCoord[i * 6 + 4] = texCoord[i * 6 + 2];
                texCoord[i * 6 + 5] = texCoord[i * 6 + 3];

                vertices[i * 9] = texCoord[i * 6];
                vertices[i * 9 + 1] = texCoord[i * 6 + 1];
                vertices[i * 9 + 2] = 0;
                vertices[i * 9 + 3] = texCoord[i * 6 + 2];
                vertices[i * 9 + 4] = texCoord[i * 6 + 3];
                vertices[i * 9 + 5] = 0;
                vertices[i * 9 + 6] = texCoord[i * 6 + 4];
                vertices[i * 9 + 7] = texCoord[i * 6 + 5];
                vertices[i * 9 + 8] = 0;
            }
            vertexBuffer = (FloatBuffer) Util.createBuffer(vertices);
            texCoordBuffer = (FloatBuffer) Util.createBuffer(texCoord);
        }

        /**
         * Appends a segment from the last point to e during a move, skipping events at exactly the
         * last point so no zero-length segment is built.
         */
        public synchronized void a(FilterRender.Event e) {
            if (lastEvent.getX() == e.getX() && lastEvent.getY() == e.getY()) {
                return;
            }

            segments.add(new Segment(lastEvent, e, halfWidth));
            lastEvent = e;
        }

        /**
         * Draws the cap (63 strip vertices) and then each segment. The cap first sets the shared
         * texture to this stroke's bitmap, and Segment.draw binds the texture without setting a
         * bitmap, so the segments reuse it.
         */
        public synchronized void b() {
            if (vertexBuffer != null) {
                Util.setVertexAttribFloat(positionLocation, 3, vertexBuffer);
                Util.enableVertexAttribArray(positionLocation);
                Util.setVertexAttribFloat(texColorLocation, 2, texCoordBuffer);
                Util.enableVertexAttribArray(texColorLocation);
                texture.setBitmap(paintBitmap);
                texture.draw(textureLocation);
                GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, (20 + 1) * 3);
            }

            for (Segment s : segments) {
                s.draw();
            }
        }

        /**
         * Adds the closing segment on lift or cancel; unlike a it has no same-point check, so a
         * repeated point yields a segment whose endpoints share x and take the vertical-line
         * branch of Segment.
         */
        public synchronized void c(FilterRender.Event e) {
            segments.add(new Segment(lastEvent, e, halfWidth));
            lastEvent = e;
        }
    }

    /**
     * One piece of a stroke: a quad of half-width width centered on the line between two points,
     * plus a disc of radius width at the right end, all built once in the constructor.
     */
    private class Segment {
        private float width;
        private FloatBuffer quadTexCoords;
        private FloatBuffer roundTexCoords;
        private FloatBuffer quadVertices;
        private FloatBuffer roundVertices;

        Segment(FilterRender.Event left, FilterRender.Event right, float width) {
            this.width = width;
            buildRound(right);
            float xDiff = 0, yDiff = 0;
            boolean negative = false;

            // Equal x means a vertical line, so the offset is purely horizontal; this branch also
            // catches two identical points, so C below is never zero and the division on dy never
            // sees equal y values.
            if (left.getX() == right.getX()) {
                xDiff = width;
            } else if (left.getY() == right.getY()) {
                // Equal y means a horizontal line, so the offset is purely vertical and scaled by
                // aspect.
                yDiff = width * aspect;
            } else {
                // For a slanted line the offset is the unit normal (b / C, a / C) times width,
                // with y negated when dx and dy share a sign. From (0, 0) to (0.3, 0.4): C = 0.5,
                // xDiff = 0.8w and yDiff = -0.6w times aspect, which with aspect 1 is
                // perpendicular to the direction (0.3, 0.4).
                float C = (float) Math.pow(Math.pow(right.getX() - left.getX(), 2) + Math.pow(right.getY() - left.getY(), 2), 0.5);
                float a = Math.abs(right.getX() - left.getX());
                float b = Math.abs(right.getY() - left.getY());
                xDiff = width * (b / C);
                yDiff = width * (a / C) * aspect;
                negative = (left.getX() - right.getX()) / (left.getY() - right.getY()) > 0;
                if (negative) yDiff = -yDiff;
            }
            // The left and right points, each shifted both ways along the normal and ordered for a
            // two-triangle strip; texV repeats the same x and y as texture coordinates.
            float[] vertices = new float[]{
                    left.getX() + xDiff, left.getY() + yDiff, 0,
                    left.getX() - xDiff, left.getY() - yDiff, 0,
                    right.getX() + xDiff, right.getY() + yDiff, 0,
                    right.getX() - xDiff, right.getY() - yDiff, 0
            };

            float[] texV = new float[]{
                    left.getX() + xDiff, left.getY() + yDiff,
                    left.getX() - xDiff, left.getY() - yDiff,
                    right.getX() + xDiff, right.getY() + yDiff,
                    right.getX() - xDiff, right.getY() - yDiff,
            };

            quadVertices = (FloatBuffer) Util.createBuffer(vertices);
            quadTexCoords = (FloatBuffer) Util.createBuffer(texV);
        }

        /**
         * Same disc layout as Stroke.buildCap with radius width, placed at the segment's right end
         * so consecutive segments meet in a rounded joint.
         */
        private synchronized void buildRound(FilterRender.Event e) {
            int angleStep = 20;
            float[] texCoord = new float[(angleStep + 1) * 6];
            float[] vertices = new float[(angleStep + 1) * 9];
            float x0 = e.getX();
            float y0 = e.getY();

            for (int i = 0; i <= angleStep; i++) {
                texCoord[i * 6] = x0;
                texCoord[i * 6 + 1] = y0;

                texCoord[i * 6 + 2] = (float) (Math.sin(i * (360 / angleStep) * (Math.PI / 180)) * width) + x0;
                texCoord[i * 6 + 3] = (float) (Math.cos(i * (360 / angleStep) * (Math.PI / 180)) * width * aspect) + y0;

                texCoord[i * 6 + 4] = texCoord[i * 6 + 2];
                texCoord[i * 6 + 5] = texCoord[i * 6 + 3];

                vertices[i * 9] = texCoord[i * 6];
                vertices[i * 9 + 1] = texCoord[i * 6 + 1];
                vertices[i * 9 + 2] = 0;
                vertices[i * 9 + 3] = texCoord[i * 6 + 2];
                vertices[i * 9 + 4] = texCoord[i * 6 + 3];
                vertices[i * 9 + 5] = 0;
                vertices[i * 9 + 6] = texCoord[i * 6 + 2];
                vertices[i * 9 + 7] = texCoord[i * 6 + 3];
                vertices[i * 9 + 8] = 0;
            }
            roundVertices = (FloatBuffer) Util.createBuffer(vertices);
            roundTexCoords = (FloatBuffer) Util.createBuffer(texCoord);
        }

        /**
         * Draws the quad and then the disc, rebinding the position and texture-coordinate arrays
         * for each, with whatever bitmap the shared texture last received.
         */
        void draw() {
            Util.setVertexAttribFloat(positionLocation, 3, quadVertices);
            Util.enableVertexAttribArray(positionLocation);
            Util.setVertexAttribFloat(texColorLocation, 2, quadTexCoords);
            Util.enableVertexAttribArray(texColorLocation);
            texture.draw(textureLocation);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

            Util.setVertexAttribFloat(positionLocation, 3, roundVertices);
            Util.enableVertexAttribArray(positionLocation);
            Util.setVertexAttribFloat(texColorLocation, 2, roundTexCoords);
            Util.enableVertexAttribArray(texColorLocation);
            texture.draw(textureLocation);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, (20 + 1) * 3);
        }
    }

    /**
     * Full stroke width in touch-coordinate units; a Stroke halves it for its cap and passes the
     * half to its segments.
     */
    private float lineWidth = 0.01f;

    public PaintFilter(Bitmap paintBitmap) {
        this(Color.BLACK, paintBitmap);
    }

    public PaintFilter(int backgroundColor, Bitmap paintBitmap) {
        this.backgroundColor = backgroundColor;
        this.paintBitmap = paintBitmap;
    }

    /**
     * Removes the most recent stroke and asks for a redraw; returns false and requests nothing
     * when no strokes remain.
     */
    public boolean back() {
        if (strokes.size() <= 0) {
            return false;
        } else {
            strokes.remove(strokes.size() - 1);
        }

        if (surfaceView != null) {
            surfaceView.requestRender();
        }
        return true;
    }

    @Override
    public int backgroundColor() {
        return backgroundColor;
    }

    /**
     * Drops every stroke; the overlay bitmap stays.
     */
    public void clean() {
        strokes.clear();

        if (surfaceView != null) {
            surfaceView.requestRender();
        }
    }

    public void setOverlayBitmap(Bitmap overlayBitmap) {
        this.overlayBitmap = overlayBitmap;
        if (surfaceView != null) {
            surfaceView.requestRender();
        }
    }

    public void setSurfaceView(GLSurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        texture = new Texture();
        program = Util.createProgram(VERTEX_SHADER, FRAGMENT_SHADER);
        mvpLocation = Util.getUniformLocation(program, "uMVPMatrix");
        textureLocation = Util.getUniformLocation(program, "sTexture");
        positionLocation = Util.getAttribLocation(program, "aPosition");
        texColorLocation = Util.getAttribLocation(program, "aTexColor");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        texture.destroy();
        GLES20.glDeleteProgram(program);
    }

    @Override
    public boolean onTouchEvent(FilterRender.Event event) {
        // A touch-down starts a new stroke with the current width and paint bitmap and makes it
        // the target of the events that follow.
        if (event.getEvent().getAction() == MotionEvent.ACTION_DOWN) {
            currentStroke = new Stroke(event, lineWidth, paintBitmap);
            strokes.add(currentStroke);
            if (surfaceView != null) {
                surfaceView.requestRender();
            }
            return true;
        } else if (event.getEvent().getAction() == MotionEvent.ACTION_MOVE) {
            currentStroke.a(event);
            if (surfaceView != null) {
                surfaceView.requestRender();
            }
            return true;
        } else if (event.getEvent().getAction() == MotionEvent.ACTION_CANCEL
                || event.getEvent().getAction() == MotionEvent.ACTION_UP
                || event.getEvent().getAction() == MotionEvent.ACTION_MASK) {
            currentStroke.c(event);
            if (surfaceView != null) {
                surfaceView.requestRender();
            }
            // Clearing currentStroke ends the gesture; the stroke itself stays in strokes.
            currentStroke = null;
            return true;
        }
        // Every action is reported as consumed, including ones not handled above.
        return true;
    }

    @Override
    public IDraw render(float time, IDraw preResult) {
        // Binding vertex array object 0 returns to the default vertex array state, so the
        // attribute arrays set below are not recorded into an object bound elsewhere.
        GLES30.glBindVertexArray(0);
        GLES20.glUseProgram(program);

        Util.setUniformMatrix(mvpLocation, matrixState.getFinalMatrix(), 4);
        Util.enableVertexAttribArray(positionLocation);

        // Unit-square quad for the overlay, with texture coordinates matching its corners.
        float[] position = new float[]{
                1f, 0f, 0f,
                1f, 1f, 0f,
                0f, 0f, 0f,
                0f, 1f, 0f
        };
        Util.setVertexAttrib(positionLocation, 3, position);

        Util.enableVertexAttribArray(texColorLocation);

        float[] textureCoord = new float[]{
                1f, 0f,
                1f, 1f,
                0f, 0f,
                0f, 1f
        };
        Util.setVertexAttrib(texColorLocation, 2, textureCoord);

        // The texture is shared with the strokes, so the background quad is drawn only when an
        // overlay is set.
        if (overlayBitmap != null) {
            this.texture.setBitmap(overlayBitmap);
            texture.draw(textureLocation);

            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        }

        // Strokes draw after the overlay and in the order added, so later strokes cover earlier
        // ones.
        for (Stroke s : strokes) {
            s.b();
        }
        return null;
    }

    @Override
    public void resize(int width, int height) {
        // Width over height; a 1080x1920 surface gives 0.5625. Strokes keep the aspect in force
        // when their geometry was built.
        aspect = (float) width / height;

        // GL_LINE_SMOOTH (0x0B20), not defined in GLES20
        GLES20.glEnable(2848);

        super.resize(width, height);

        // Asks for the highest-quality mode for the same capability enabled above.
        GLES20.glHint(2848, GLES20.GL_NICEST);
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setPaintColor(Bitmap paintBitmap) {
        this.paintBitmap = paintBitmap;
    }
}
