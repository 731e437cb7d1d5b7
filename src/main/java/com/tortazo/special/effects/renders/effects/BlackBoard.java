/*
 * Draws freehand strokes as flat-coloured GL line strips over a background colour. onTouchEvent
 * turns each ACTION_DOWN into a new Path appended to a copy-on-write list, feeds ACTION_MOVE
 * points to it and seals it on the ending actions. render, on the GL side, sets the program and
 * matrix once and asks every Path to draw itself. Path methods are synchronized because touch
 * input and rendering share its point list. onCreate must run before render, since render uses the
 * program and locations it stores.
 */
package com.tortazo.special.effects.renders.effects;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLES30;
import android.view.MotionEvent;

import com.tortazo.special.effects.draw.IDraw;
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
public class BlackBoard extends AbsFilter {
    private static final String VERTEX = "#version 300 es\n" +
            "uniform mat4 uMVPMatrix;//总变换矩阵\n" +
            "in vec3 aPosition;//顶点位置\n" +
            "void main(){\n" +
            "    gl_Position  = uMVPMatrix * vec4(aPosition,1.0);\n" +
            "}";
    private static final String FRAGMENT = "" +
            "#version 300 es\n" +
            "precision mediump float;\n" +
            "out vec4 fragColor;\n" +
            "uniform vec4 color;\n" +
            "void main() {\n" +
            "    fragColor = color;//混合渐变\n" +
            "}";


    /**
     * ARGB value returned by backgroundColor; the no-argument constructor sets opaque black. The
     * stroke list below is copy-on-write so render can iterate while touch input, clean or back
     * change it.
     */
    private int blackBoardColor = 0xFFFFFFFF;
    //黑板数据
    private List<Path> points = new CopyOnWriteArrayList<>();

    private int program;
    //总变换矩阵
    private int uMVPMatrix;
    //颜色
    private int color;
    //顶点位置
    private int aPosition;

    /**
     * Passed to glLineWidth by strokes started after it is set; strokes already in the list keep
     * their own width.
     */
    private float lineWidth = 10;
    /**
     * ARGB colour copied into each new Path at ACTION_DOWN, so a change affects only later
     * strokes.
     */
    private int paintColor;

    public BlackBoard() {
        this(0xFF000000, 0xFFFFFFFF);
    }

    public BlackBoard(int blackBoardColor, int paintColor) {
        this.blackBoardColor = blackBoardColor;
        this.paintColor = paintColor;
    }

    @Override
    public int backgroundColor() {
        return blackBoardColor;
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        int program = Util.createProgram(VERTEX, FRAGMENT);
        this.program = program;
        this.uMVPMatrix = Util.getUniformLocation(program, "uMVPMatrix");
        this.color = Util.getUniformLocation(program, "color");
        this.aPosition = Util.getAttribLocation(program, "aPosition");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GLES20.glDeleteProgram(program);
    }

    @Override
    public boolean onTouchEvent(FilterRender.Event event) {
        // MOVE and the ending actions go through pre, so they depend on a DOWN having started a
        // stroke first.
        if (event.getEvent().getAction() == MotionEvent.ACTION_DOWN) {
            pre = new Path(event, paintColor, lineWidth);
            points.add(pre);
            return true;
        } else if (event.getEvent().getAction() == MotionEvent.ACTION_MOVE) {
            pre.addPoint(event);
            return true;
        } else if (event.getEvent().getAction() == MotionEvent.ACTION_CANCEL
                || event.getEvent().getAction() == MotionEvent.ACTION_UP
                || event.getEvent().getAction() == MotionEvent.ACTION_MASK) {
            // end appends the last point and freezes the vertices into a buffer; clearing pre ties
            // later MOVE events to the next DOWN.
            pre.end(event);
            pre = null;
            return true;
        }
        return true;
    }

    private Path pre;

    @Override
    public IDraw render(float time, IDraw draw) {
        // Unbinds any vertex array object before the per-stroke attribute setup; the matrix from
        // the base class is shared by every stroke of this frame.
        GLES30.glBindVertexArray(0);
        GLES20.glUseProgram(program);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        for (Path point : points) {
            point.draw();
        }
        return null;
    }

    private float scale = 1;

    @Override
    public void resize(int width, int height) {
        scale *= ((float) width) / ((float) height);
        //2848 即 GL_LINE_SMOOTH，GLES20 中没有该常量
        GLES20.glEnable(2848);
        super.resize(width, height);
        GLES20.glHint(2848, GLES20.GL_NICEST);

    }


    /**
     * Drops every stroke, so from the next frame only the background shows.
     */
    public void clean() {
        points.clear();
    }

    /**
     * 回退最后一笔
     */
    public boolean back() {
        // An empty list returns false; otherwise the most recently added stroke is removed and
        // true is returned.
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
    public void setPaintColor(int paintColor) {
        this.paintColor = paintColor;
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
        private FloatBuffer colorBuff;
        private FloatBuffer buff;
        private int len;

        Path(FilterRender.Event start, int color, float lineWidth) {
            // This is the Path's own list, shadowing the filter's stroke list; storing start twice
            // gives the line strip two vertices from the first touch, so even a tap draws.
            points = new ArrayList<>();
            points.add(start);
            points.add(start);
            colorBuff = color2buffer(color);
            this.lineWidth = lineWidth;
        }

        private FloatBuffer color2buffer(int color) {
            // Unpacks ARGB into the RGBA order the color uniform takes, each channel scaled to
            // 0..1; 0xFF000000 gives 0, 0, 0, 1.
            float p = 255F;
            float r = ((color >> 16) & 0xFF) * 1.0f / p;
            float g = (((color >> 8) & 0xFF)) * 1.0f / p;
            float b = (color & 0xFF) * 1.0f / p;
            float a = ((color >> 24) & 0xFF) * 1.0f / p;
            return Util.createBuffer(new float[]{r, g, b, a});
        }

        List<FilterRender.Event> points;

        //添加点
        public synchronized void addPoint(FilterRender.Event point) {
            points.add(point);
        }


        public synchronized void draw() {
            Util.setUniform(color, 4, colorBuff);
            GLES20.glLineWidth(lineWidth);
            // While the stroke is open buff is null, so the vertex array is rebuilt from the
            // growing list every frame; after end the cached buffer and its count len are reused.
            if (buff == null) {
                // Each point becomes x, y, 0; three points give nine floats and data.length / 3 =
                // 3 vertices.
                float[] data = new float[points.size() * 3];
                for (int i = 0, p = points.size(); i < p; i++) {
                    data[i * 3] = points.get(i).getX();
                    data[i * 3 + 1] = points.get(i).getY();
                    data[i * 3 + 2] = 0;
                }
                Util.setVertexAttrib(aPosition, 3, data);
                Util.enableVertexAttribArray(aPosition);
                GLES20.glDrawArrays(GLES20.GL_LINE_STRIP, 0, data.length / 3);
            } else {
                Util.setVertexAttribFloat(aPosition, 3, buff);
                Util.enableVertexAttribArray(aPosition);
                GLES20.glDrawArrays(GLES20.GL_LINE_STRIP, 0, len);
            }
        }

        public synchronized void end(FilterRender.Event current) {
            points.add(current);
            // len records the vertex count so draw never reads the list again once the stroke has
            // ended.
            len = points.size();
            float[] data = new float[points.size() * 3];
            for (int i = 0, p = points.size(); i < p; i++) {
                data[i * 3] = points.get(i).getX();
                data[i * 3 + 1] = points.get(i).getY();
                data[i * 3 + 2] = 0;
            }
            buff = Util.createBuffer(data);
        }
    }
}
