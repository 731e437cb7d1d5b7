/*
 * Turns touch strokes into textured GL geometry. Each ACTION_DOWN starts a Path, each move adds a
 * Line, and render draws every Path with a shader that samples the paint bitmap at texture
 * coordinates equal to the vertex positions, so a stroke shows the bitmap wherever the finger
 * went. A stroke is a round cap at its first point plus, for each later point, a quad of the
 * stroke width and a round cap at that point. Touch handling and render share the points list and
 * each Path's Line list; the copy-on-write list and the synchronized Path methods keep them
 * consistent. onCreate must build the program and texture before render or onDestroy runs, and
 * resize sets the aspect factor used by geometry built after it.
 */
package com.caldetra.image.processing.filter;

import android.content.Context;
import android.graphics.Bitmap;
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
 * 黑板的滤镜
 */

public class BlackBoardBitmap extends AbsFilter {
    /**
     * Strokes in drawing order. The copy-on-write list lets render iterate a snapshot while the
     * touch thread adds, removes or clears.
     */
    private List<Path> points = new CopyOnWriteArrayList<>();
    private Texture texture;
    private int program;
    /**
     * Full stroke width, in the same units as event coordinates. Path halves it to get the radius
     * and half-width, so 0.01 gives 0.005 on either side. It is read only when a stroke starts.
     */
    private float lineWidth = 0.01f;
    /**
     * Stroke now being drawn. It is set on ACTION_DOWN and cleared on up or cancel, so move and up
     * events rely on a preceding down.
     */
    private Path pre;
    /**
     * Surface width over height. It multiplies every vertical offset of caps and quads at build
     * time, so strokes made before resize keep the value 1.
     */
    private float scale = 1;
    /**
     * ARGB colour returned by backgroundColor; both constructors overwrite this initial value.
     */
    private int blackBoardColor = 0xffffffff;

    /**
     * Shader locations looked up in onCreate and used by every draw call in Path and Line.
     */
    private int uMVPMatrix;
    private int sTexture;
    private int aPosition;
    private int aTexColor;
    /**
     * Bitmap handed to each new Path; changing it affects only strokes started afterwards.
     */
    private Bitmap bitmap;
    /**
     * Optional view asked to redraw after each change. When it is null, changes appear only when a
     * render happens for another reason.
     */
    private GLSurfaceView surfaceView;
    /**
     * Uses opaque black as the background.
     */
    public BlackBoardBitmap(Bitmap bitmap) {
        this(0xff000000,bitmap);
    }
    public BlackBoardBitmap(int blackBoardColor, Bitmap bitmap) {
        super();
        this.blackBoardColor = blackBoardColor;
        this.bitmap = bitmap;
    }


    /**
     * Undo: drops the most recent stroke and returns true. With no stroke to drop it returns false
     * and requests no redraw.
     */
    public boolean back() {
        if (points.size() <= 0) {
            return false;
        } else {
            points.remove(points.size() - 1);
        }
        if (surfaceView != null) {
            surfaceView.requestRender();
        }
        return true;
    }

    @Override
    public int backgroundColor() {
        return blackBoardColor;
    }


    /**
     * Removes every stroke and asks for a redraw.
     */
    public void clean() {
        points.clear();
        if (surfaceView != null) {
            surfaceView.requestRender();
        }
    }

    /**
     * Must run on the thread that owns the GL context. The looked-up locations tie the attribute
     * setup in Path and Line to the names in VERTEX.
     */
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

    /**
     * Releases the GL objects created in onCreate, so it also needs the GL thread.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        texture.destroy();
        GLES20.glDeleteProgram(program);
    }

    /**
     * Every event is consumed, including actions not listed below, which change nothing.
     */
    @Override
    public boolean onTouchEvent(FilterRender.Event event) {
        if (event.getEvent().getAction() == MotionEvent.ACTION_DOWN) {
            // The new stroke captures lineWidth and bitmap now, so later setter calls leave it
            // unchanged.
            pre = new Path(event, lineWidth,bitmap);
            points.add(pre);
            if (surfaceView != null) {
                surfaceView.requestRender();
            }
            return true;
        } else if (event.getEvent().getAction() == MotionEvent.ACTION_MOVE) {
            // addPoint ignores a position identical to the previous one.
            pre.addPoint(event);
            if (surfaceView != null) {
                surfaceView.requestRender();
            }
            return true;
        } else if (event.getEvent().getAction() == MotionEvent.ACTION_CANCEL
                || event.getEvent().getAction() == MotionEvent.ACTION_UP
                || event.getEvent().getAction() == MotionEvent.ACTION_MASK) {
            // Unlike addPoint, end adds a final segment even when the point repeats the last one.
            pre.end(event);
            if (surfaceView != null) {
                surfaceView.requestRender();
            }
            pre = null;
            return true;
        }
        return true;
    }

    @Override
    public IDraw render(float time, IDraw draw) {
        // Unbinds any vertex array object, so the attribute pointers set by Path and Line apply to
        // the default vertex array state.
        GLES30.glBindVertexArray(0);
        GLES20.glUseProgram(program);
        // One transform from the inherited matrix state applies to all strokes.
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        for (Path point : points) {
            point.draw();
        }
        return null;
    }

    /**
     * Geometry already built is not rescaled; only strokes begun after this call use the new
     * aspect factor.
     */
    @Override
    public void resize(int width, int height) {
        // Assigns the aspect factor: a 1080x1920 surface gives 0.5625.
        scale = (float) width / height;
        // 2848 = GL_LINE_SMOOTH (not defined in GLES20)
        GLES20.glEnable(2848);
        super.resize(width, height);
        GLES20.glHint(2848, GLES20.GL_NICEST);
    }

    /**
     * Takes effect from the next ACTION_DOWN.
     */
    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    /**
     * One stroke: a round cap at the first point, then one Line per accepted later point. Each
     * Line ends in its own cap, so the joints look round.
     */
    private class Path {
        List<Line> points = new ArrayList<>();
        private FloatBuffer start;
        private FloatBuffer startImage;
        private float lineWidth;
        private FilterRender.Event pre;
        private Bitmap bitmap;

        /**
         * Stores half of the given width before initStart reads it, so the cap radius is half the
         * stroke width.
         */
        Path(FilterRender.Event pre, float lineWidth,Bitmap bitmap) {
            this.lineWidth = lineWidth / 2;
            this.pre = pre;
            this.bitmap = bitmap;
            initStart(pre);
        }

        /**
         * Builds a filled disc as a 63-vertex triangle strip. For each of 21 angles (0°, 18°, …,
         * 360°) it emits the centre and then the rim point twice. The strip's non-degenerate
         * triangles are rim(i), centre, rim(i+1), so 20 slices close the circle. Texture
         * coordinates repeat the positions.
         */
        private void initStart(FilterRender.Event event) {
            float[] textureCoord = new float[126];
            float[] coord = new float[189];
            float x = event.getX();
            float y = event.getY();
            for (int i = 0; i <= 20; i++) {
                textureCoord[i * 6] = x;
                textureCoord[i * 6 + 1] = y;
                // 0.017453292519943295 converts degrees to radians. For example, i = 5 gives 90°,
                // so that rim point lies lineWidth to the right of the centre.
                textureCoord[i * 6 + 2] = x + (float) (Math.sin(i * 18 * 0.017453292519943295) * lineWidth);
                // With scale 0.5625 and radius 0.005, the i = 0 point sits 0.0028125 from the
                // centre in y.
                textureCoord[i * 6 + 3] = y + (float) (Math.cos(i * 18 * 0.017453292519943295) * lineWidth * scale);
                textureCoord[i * 6 + 4] = textureCoord[i * 6 + 2];
                textureCoord[i * 6 + 5] = textureCoord[i * 6 + 3];
                coord[i * 9] = textureCoord[i * 6];
                coord[i * 9 + 1] = textureCoord[i * 6 + 1];
                coord[i * 9 + 2] = 0;
                coord[i * 9 + 3] = textureCoord[i * 6 + 2];
                coord[i * 9 + 4] = textureCoord[i * 6 + 3];
                coord[i * 9 + 5] = 0;
                coord[i * 9 + 6] = textureCoord[i * 6 + 4];
                coord[i * 9 + 7] = textureCoord[i * 6 + 5];
                coord[i * 9 + 8] = 0;
            }
            start = (FloatBuffer) Util.createBuffer(coord);
            startImage = (FloatBuffer) Util.createBuffer(textureCoord);
        }

        /**
         * Synchronized with draw and end, so the GL thread never iterates the Line list while it
         * grows. Skipping a repeated point keeps zero-length segments out of the list; otherwise
         * it joins the old and new points with a Line.
         */
        synchronized public void addPoint(FilterRender.Event pre) {
            if(this.pre.getX() == pre.getX() && this.pre.getY() == pre.getY()){
                return;
            }
            points.add(new Line(this.pre, pre, lineWidth));
            this.pre = pre;
        }

        /**
         * Binds the start cap's attributes, loads this stroke's bitmap into the shared texture and
         * draws the cap. Each Line then reuses that texture without setting it again.
         */
        synchronized public void draw() {
            if (start != null) {
                Util.setVertexAttribFloat(aPosition, 3, start);
                Util.enableVertexAttribArray(aPosition);
                Util.setVertexAttribFloat(aTexColor, 2, startImage);
                Util.enableVertexAttribArray(aTexColor);
                texture.setBitmap(bitmap);
                texture.draw(sTexture);
                GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 63);
            }
            for (Line line : points) {
                line.draw();
            }
        }

        synchronized public void end(FilterRender.Event pre) {
            points.add(new Line(this.pre, pre, lineWidth));
            this.pre = pre;
        }
    }

    /**
     * One segment from pre to next: a quad extending lineWidth on either side of the segment, plus
     * a round cap centred on next.
     */
    private class Line {
        private FloatBuffer line;
        private FloatBuffer lineImage;
        private FloatBuffer end;
        private FloatBuffer endImage;
        private float lineWidth;

        Line(FilterRender.Event pre, FilterRender.Event next, float lineWidth) {
            // Assigned before initEnd, which reads this field for the cap radius.
            this.lineWidth = lineWidth;
            initEnd(next);
            float x = 0, y = 0;
            // Picks the offset perpendicular to the segment: a vertical segment offsets in x, a
            // horizontal one in y. A repeated point also takes this first branch, so the division
            // below never sees zero.
            if (pre.getX() == next.getX()) {
                x = lineWidth;
                y = 0;
            } else if(pre.getY() == next.getY()){
                x = 0;
                y = lineWidth * scale;
            } else {
                // Example: pre (0,0) and next (3,4) give h 5 and w 3, so x is 0.8·lineWidth and y
                // is 0.6·lineWidth·scale. dx/dy = 0.75 > 0 makes y negative, and (0.8, −0.6) is
                // perpendicular to (3, 4).
                float h = (float) Math.pow((Math.pow((next.getX() - pre.getX()), 2) + Math.pow((next.getY() - pre.getY()), 2)), 0.5);
                float w = (Math.abs(next.getX() - pre.getX()));
                x = lineWidth * (Math.abs(next.getY() - pre.getY()) / h);
                y = scale * (lineWidth * (w / h));
                if ((pre.getX() - next.getX()) / (pre.getY() - next.getY()) > 0) {
                    y = -y;
                }
            }
            // The strip order +offset at pre, −offset at pre, +offset at next, −offset at next
            // makes two triangles that cover the band.
            line = (FloatBuffer) Util.createBuffer(new float[]{
                    pre.getX() + x, pre.getY() + y, 0,
                    pre.getX() - x, pre.getY() - y, 0,
                    next.getX() + x, next.getY() + y, 0,
                    next.getX() - x, next.getY() - y, 0
            });
            lineImage = (FloatBuffer) Util.createBuffer(new float[]{
                    pre.getX() + x, pre.getY() + y,
                    pre.getX() - x, pre.getY() - y,
                    next.getX() + x, next.getY() + y,
                    next.getX() - x, next.getY() - y
            });
        }

        /**
         * Same disc construction as Path.initStart, centred on the segment's end point.
         */
        synchronized private void initEnd(FilterRender.Event event) {
            float[] textureCoord = new float[126];
            float[] coord = new float[189];
            float x = event.getX();
            float y = event.getY();
            for (int i = 0; i <= 20; i++) {
                textureCoord[i * 6] = x;
                textureCoord[i * 6 + 1] = y;
                textureCoord[i * 6 + 2] = x + (float) (Math.sin(i * 18 * 0.017453292519943295) * lineWidth);
                textureCoord[i * 6 + 3] = y + (float) (Math.cos(i * 18 * 0.017453292519943295) * lineWidth * scale);
                textureCoord[i * 6 + 4] = textureCoord[i * 6 + 2];
                textureCoord[i * 6 + 5] = textureCoord[i * 6 + 3];
                coord[i * 9] = textureCoord[i * 6];
                coord[i * 9 + 1] = textureCoord[i * 6 + 1];
                coord[i * 9 + 2] = 0;
                coord[i * 9 + 3] = textureCoord[i * 6 + 2];
                coord[i * 9 + 4] = textureCoord[i * 6 + 3];
                coord[i * 9 + 5] = 0;
                coord[i * 9 + 6] = textureCoord[i * 6 + 2];
                coord[i * 9 + 7] = textureCoord[i * 6 + 3];
                coord[i * 9 + 8] = 0;
            }
            end = (FloatBuffer) Util.createBuffer(coord);
            endImage = (FloatBuffer) Util.createBuffer(textureCoord);
        }

        /**
         * Draws the quad, then the end cap; both sample the texture last loaded by Path.draw.
         */
        void draw() {
            Util.setVertexAttribFloat(aPosition, 3, line);
            Util.enableVertexAttribArray(aPosition);
            Util.setVertexAttribFloat(aTexColor, 2, lineImage);
            Util.enableVertexAttribArray(aTexColor);
            texture.draw(sTexture);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
            Util.setVertexAttribFloat(aPosition, 3, end);
            Util.enableVertexAttribArray(aPosition);
            Util.setVertexAttribFloat(aTexColor, 2, endImage);
            Util.enableVertexAttribArray(aTexColor);
            texture.draw(sTexture);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 63);
        }
    }

    /**
     * Sets the bitmap that strokes started after this call sample as their paint.
     */
    public void setPaintColor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Without a view, undo, clear and touch changes request no redraw.
     */
    public void setSurfaceView(GLSurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }


    /**
     * Passes the attribute coordinates through unchanged as texture coordinates while transforming
     * positions by uMVPMatrix, so the same raw values address both the image and the screen.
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
     * Colours each fragment purely from the texture, adding no colour or alpha of its own.
     */
    private static final String FRAGMENT = "#version 300 es\n" +
            "precision mediump float;\n" +
            "in vec2 vTextureCoord;\n" +
            "uniform sampler2D sTexture;//纹理采样器，代表一副纹理\n" +
            "out vec4 fragColor;\n" +
            "// 边界值处理\n" +
            "void main() {\n" +
            "    fragColor=texture(sTexture, vTextureCoord);\n" +
            "}\n";


}
