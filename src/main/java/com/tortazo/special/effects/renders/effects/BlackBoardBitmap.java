/*
 * Paints freehand strokes whose pixels come from a bitmap texture instead of a flat colour. Each
 * touch stroke becomes a Path made of a round start cap and a chain of Line segments, each segment
 * a quad plus a round cap at its far end, so ends and joints come out rounded. All geometry is
 * built on the touch side and replayed unchanged by render. Texture coordinates equal the vertex x
 * and y, so the bitmap is mapped by position rather than stretched along the stroke. A bitmap
 * passed in is uploaded on the next render; onCreate must precede render and onDestroy.
 */
package com.tortazo.special.effects.renders.effects;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLES30;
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
 * 黑板效果
 */
public class BlackBoardBitmap extends AbsFilter {
    private static final String VERTEX = "#version 300 es\n" +
            "uniform mat4 uMVPMatrix;//总变换矩阵\n" +
            "in vec3 aPosition;//顶点位置\n" +
            "in vec2 aTexColor;//顶点纹理坐标\n" +
            "out vec2 vTextureCoord;//传递给片元的纹理坐标\n" +
            "void main(){\n" +
            "    gl_Position  = uMVPMatrix * vec4(aPosition,1.0);\n" +
            "    vTextureCoord = aTexColor;\n" +
            "}";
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


    /**
     * ARGB background reported by backgroundColor; the one-argument constructor uses opaque black.
     * The stroke list below is copy-on-write so render can iterate while touch input, clean and
     * back modify it.
     */
    private int blackBoardColor = 0xFFFFFFFF;
    //黑板数据
    private List<Path> points = new CopyOnWriteArrayList<>();

    private int program;
    //总变换矩阵
    private int uMVPMatrix;
    //顶点位置
    private int aPosition;

    //顶点纹理坐标
    private int aTexColor;

    /**
     * Full stroke width in the coordinate units of the touch events; each Path halves it for the
     * cap radius and segment half-width, and only strokes started after setLineWidth see a new
     * value.
     */
    private float lineWidth = 1f / 100;

    public BlackBoardBitmap(Bitmap bitmap) {
        this(0xFF000000, bitmap);
    }

    public BlackBoardBitmap(int blackBoardColor, Bitmap bitmap) {
        this.blackBoardColor = blackBoardColor;
        this.bitmap = bitmap;
    }

    @Override
    public int backgroundColor() {
        return blackBoardColor;
    }

    /**
     * Created in onCreate and released in onDestroy; holds whatever bitmap render last uploaded.
     */
    private Texture texture;
    //纹理采样器
    private int sTexture;

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        texture = new Texture();
        int program = Util.createProgram(VERTEX, FRAGMENT);
        this.program = program;
        this.uMVPMatrix = Util.getUniformLocation(program, "uMVPMatrix");

        this.sTexture = Util.getUniformLocation(program, "sTexture");

        this.aPosition = Util.getAttribLocation(program, "aPosition");
        this.aTexColor = Util.getAttribLocation(program, "aTexColor");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        texture.destroy();
        GLES20.glDeleteProgram(program);
    }

    @Override
    public boolean onTouchEvent(FilterRender.Event event) {
        if (event.getEvent().getAction() == MotionEvent.ACTION_DOWN) {
            // DOWN builds the start cap at once; MOVE adds a segment per distinct point and the
            // ending actions add the final segment, all through pre, so a DOWN must come first.
            pre = new Path(event, lineWidth);
            points.add(pre);
            return true;
        } else if (event.getEvent().getAction() == MotionEvent.ACTION_MOVE) {
            pre.addPoint(event);
            return true;
        } else if (event.getEvent().getAction() == MotionEvent.ACTION_CANCEL
                || event.getEvent().getAction() == MotionEvent.ACTION_UP
                || event.getEvent().getAction() == MotionEvent.ACTION_MASK) {
            pre.end(event);
            pre = null;
            return true;
        }
        return true;
    }

    private Path pre;

    /**
     * Pending bitmap for upload, set by the constructors and setPaintColor and cleared by render
     * once uploaded; null means nothing new to upload.
     */
    private volatile Bitmap bitmap;

    @Override
    public IDraw render(float time, IDraw draw) {
        GLES30.glBindVertexArray(0);
        GLES20.glUseProgram(program);
        // Reading the volatile field once and clearing it only if it still holds that bitmap means
        // one set while setBitmap runs is kept and uploaded on the next frame rather than lost.
        Bitmap current = bitmap;
        if (current != null) {
            texture.setBitmap(current);
            synchronized (this) {
                if (bitmap == current) {
                    bitmap = null;
                }
            }
        }
        // Every stroke of the frame shares this matrix and the texture uploaded above.
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        for (Path point : points) {
            point.draw();
        }
        return null;
    }

    private float scale = 1;

    /**
     * scale is read when a cap or segment is built, so strokes made before a resize keep the
     * proportions of the old surface.
     */
    @Override
    public void resize(int width, int height) {
        // scale is the surface's width over its height; a resize to 1080x1920 makes it 0.5625.
        // Every vertical offset of a cap or a segment edge is multiplied by it.
        scale = ((float) width) / ((float) height);
        //2848 即 GL_LINE_SMOOTH，GLES20 中没有该常量
        GLES20.glEnable(2848);
        super.resize(width, height);
        GLES20.glHint(2848, GLES20.GL_NICEST);

    }


    public void clean() {
        points.clear();
    }

    /**
     * 回退最后一笔
     */
    public boolean back() {
        // Undo removes the whole last stroke with all its caps; an empty list returns false.
        if (points.size() <= 0) {
            return false;
        }
        points.remove(points.size() - 1);
        return true;
    }

    /**
     * 设置画笔颜色
     *
     * @param paintColor
     */
    public void setPaintColor(Bitmap paintColor) {
        // Taken under the same lock render holds while clearing the field, so render's
        // compare-and-clear cannot wipe out a newer bitmap.
        synchronized (this) {
            this.bitmap = paintColor;
        }
    }

    /**
     * 设置笔迹宽度
     *
     * @param lineWidth
     */
    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }


    private class Path {
        private float lineWidth;
        private FilterRender.Event pre;

        Path(FilterRender.Event start, float lineWidth) {
            // Half the configured width: the radius of every cap and the distance of each segment
            // edge from its centre line.
            this.lineWidth = lineWidth / 2;
            pre = start;
            initStart(start);
        }

        //开头
        private FloatBuffer start;
        private FloatBuffer startImage;

        /**
         * Builds a disc of radius lineWidth at the touch point in 21 steps of 18 degrees, 0 to
         * 360, so the last rim point repeats the first. Each step writes centre, rim, rim; drawn
         * as a 63-vertex triangle strip this yields one real triangle centre, rim, next rim per
         * step, the rest degenerate. Step 0 puts the rim at (x, y + lineWidth * scale), step 5 at
         * (x + lineWidth, y).
         */
        private void initStart(FilterRender.Event start) {
            float[] data = new float[21 * 6];
            float[] indices = new float[21 * 9];
            float x = start.getX();
            float y = start.getY();
            for (int i = 0; i <= 20; i++) {
                data[i * 6] = x;
                data[i * 6 + 1] = y;
                data[i * 6 + 2] = x + (float) (lineWidth * Math.sin(Math.PI / 180 * i * 18));
                data[i * 6 + 3] = y + (float) (lineWidth * Math.cos(Math.PI / 180 * i * 18) * scale);
                data[i * 6 + 4] = data[i * 6 + 2];
                data[i * 6 + 5] = data[i * 6 + 3];
                indices[i * 9] = data[i * 6];
                indices[i * 9 + 1] = data[i * 6 + 1];
                indices[i * 9 + 2] = 0;
                indices[i * 9 + 3] = data[i * 6 + 2];
                indices[i * 9 + 4] = data[i * 6 + 3];
                indices[i * 9 + 5] = 0;
                indices[i * 9 + 6] = data[i * 6 + 4];
                indices[i * 9 + 7] = data[i * 6 + 5];
                indices[i * 9 + 8] = 0;
            }
            // Positions get z = 0 for the three-component aPosition; the two-component copy in
            // startImage is the texture coordinate, equal to each position's x and y.
            this.start = Util.createBuffer(indices);
            startImage = Util.createBuffer(data);
        }


        List<Line> points = new ArrayList<>();

        //添加点
        public synchronized void addPoint(FilterRender.Event point) {
            // A repeated point would give a zero-length segment, so it is dropped and pre stays
            // where it was.
            if (pre.getX() == point.getX() && pre.getY() == point.getY()) {
                //重复点，跳过
                return;
            }
            points.add(new Line(pre, point, lineWidth));
            pre = point;
        }

        public synchronized void draw() {
            // The constructor sets start, so the cap is drawn first and each segment then draws
            // its own far-end cap.
            if (start != null) {
                Util.setVertexAttribFloat(aPosition, 3, start);
                Util.enableVertexAttribArray(aPosition);
                Util.setVertexAttribFloat(aTexColor, 2, startImage);
                Util.enableVertexAttribArray(aTexColor);
                texture.draw(sTexture);
                GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 21 * 3);
            }
            for (Line point : points) {
                point.draw();
            }
        }

        public synchronized void end(FilterRender.Event current) {
            // Unlike addPoint there is no duplicate check; a final point equal to pre takes the
            // equal-X branch of Line and becomes a zero-width quad plus a cap.
            points.add(new Line(pre, current, lineWidth));
            pre = current;
        }
    }

    private class Line {
        private FloatBuffer line;
        private FloatBuffer lineImage;
        private float lineWidth;

        //结尾
        private FloatBuffer end;
        private FloatBuffer endImage;

        /**
         * (x, y) is the offset from the centre line to one edge, perpendicular to the segment with
         * length lineWidth before its vertical part is multiplied by scale. Equal X or equal Y is
         * tested first, which keeps the general branch from dividing by a zero length or a zero
         * dy.
         */
        Line(FilterRender.Event start, FilterRender.Event end, float lineWidth) {
            this.lineWidth = lineWidth;
            initEnd(end);
            float x, y;
            if (start.getX() == end.getX()) {
                x = lineWidth;
                y = 0;
            } else if (start.getY() == end.getY()) {
                x = 0;
                y = lineWidth * scale;
            } else {
                //计算正余弦
                float line = (float) Math.pow(Math.pow(end.getX() - start.getX(), 2) + Math.pow(end.getY() - start.getY(), 2), 0.5);
                float x1 = Math.abs(end.getX() - start.getX());
                float y1 = Math.abs(end.getY() - start.getY());
                x = lineWidth * (y1 / line);
                y = lineWidth * (x1 / line) * scale;
                // k is positive when dx and dy share a sign, and then y is negated to keep the
                // offset perpendicular. From (0, 0) to (0.3, 0.4): length 0.5, x = 0.8w, y = 0.6w
                // * scale, k = 0.75, so y becomes -0.6w * scale; with scale 1, 0.3 * 0.8 - 0.4 *
                // 0.6 = 0.
                float k = (start.getX() - end.getX()) / (start.getY() - end.getY());
                if (k > 0) {
                    y = -y;
                }
            }
            // Corners go start side then end side, alternating edges, so a four-vertex triangle
            // strip fills the quad.
            this.line = Util.createBuffer(new float[]{
                    start.getX() + x, start.getY() + y, 0,
                    start.getX() - x, start.getY() - y, 0,
                    end.getX() + x, end.getY() + y, 0,
                    end.getX() - x, end.getY() - y, 0,
            });
            lineImage = Util.createBuffer(new float[]{
                    start.getX() + x, start.getY() + y,
                    start.getX() - x, start.getY() - y,
                    end.getX() + x, end.getY() + y,
                    end.getX() - x, end.getY() - y
            });

        }

        /**
         * Same disc as Path.initStart, centred on the segment's end point so consecutive segments
         * meet under a round joint.
         */
        private synchronized void initEnd(FilterRender.Event start) {
            float[] data = new float[21 * 6];
            float[] indices = new float[21 * 9];
            float x = start.getX();
            float y = start.getY();
            for (int i = 0; i <= 20; i++) {
                data[i * 6] = x;
                data[i * 6 + 1] = y;
                data[i * 6 + 2] = x + (float) (lineWidth * Math.sin(Math.PI / 180 * i * 18));
                data[i * 6 + 3] = y + (float) (lineWidth * Math.cos(Math.PI / 180 * i * 18) * scale);
                data[i * 6 + 4] = data[i * 6 + 2];
                data[i * 6 + 5] = data[i * 6 + 3];
                indices[i * 9] = data[i * 6];
                indices[i * 9 + 1] = data[i * 6 + 1];
                indices[i * 9 + 2] = 0;
                indices[i * 9 + 3] = data[i * 6 + 2];
                indices[i * 9 + 4] = data[i * 6 + 3];
                indices[i * 9 + 5] = 0;
                indices[i * 9 + 6] = data[i * 6 + 2];
                indices[i * 9 + 7] = data[i * 6 + 3];
                indices[i * 9 + 8] = 0;
            }
            end = Util.createBuffer(indices);
            endImage = Util.createBuffer(data);
        }

        /**
         * Each draw re-points both attributes and calls texture.draw again, because the segment
         * quad, its cap and every other stroke reuse the same attribute slots.
         */
        void draw() {
            Util.setVertexAttribFloat(aPosition, 3, line);
            Util.enableVertexAttribArray(aPosition);
            Util.setVertexAttribFloat(aTexColor, 2, lineImage);
            Util.enableVertexAttribArray(aTexColor);
            texture.draw(sTexture);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

            //结尾处理
            Util.setVertexAttribFloat(aPosition, 3, end);
            Util.enableVertexAttribArray(aPosition);
            Util.setVertexAttribFloat(aTexColor, 2, endImage);
            Util.enableVertexAttribArray(aTexColor);
            texture.draw(sTexture);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 21 * 3);
        }
    }
}
