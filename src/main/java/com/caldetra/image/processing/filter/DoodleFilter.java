/*
 * Paints finger strokes in OpenGL ES 3.0 over an optional background bitmap, with each stroke
 * textured by a paint bitmap. Touch events build Path objects, and each Path holds a start disc
 * plus one Line per move segment; each Line is a quad with a round cap at its far end. On each
 * frame, render draws the background quad and then walks every Path, and each Path draws its start
 * disc and then its Lines. Every shape passes the same x,y as both position and texture
 * coordinate, so the bitmap is sampled at the spot the stroke covers. The shared texture, the
 * program handles and scale are all set up elsewhere in this class (onCreate, resize), and the
 * drawing code reads them.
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

import javax.microedition.khronos.opengles.GL10;

public class DoodleFilter extends AbsFilter {
    /**
     * Every shape in this class feeds aTexColor with the same x,y it gives aPosition, so a texel
     * comes from where the shape lies in the unit square.
     */
    private static final String VERTEX="#version 300 es\n" +
            "uniform mat4 uMVPMatrix;//总变换矩阵\n" +
            "in vec3 aPosition;//顶点位置\n" +
            "in vec2 aTexColor;//顶点纹理坐标\n" +
            "out vec2 vTextureCoord;//传递给片元的纹理坐标\n" +
            "void main(){\n" +
            "    gl_Position  = uMVPMatrix * vec4(aPosition,1.0);\n" +
            "    vTextureCoord = aTexColor;\n" +
            "}";

    private static final String FRAGMENT="#version 300 es\n" +
            "precision mediump float;\n" +
            "in vec2 vTextureCoord;\n" +
            "uniform sampler2D sTexture;//纹理采样器，代表一副纹理\n" +
            "out vec4 fragColor;\n"+
            "// 边界值处理\n"+
            "void main() {\n" +
            "    fragColor=texture(sTexture, vTextureCoord);\n" +
            "}\n";
    /**
     * Handles filled in onCreate and read by render and by the inner draw methods, so no drawing
     * may happen before onCreate.
     */
    private int program;
    private int uMVPMatrix;
    private int sTexture;
    private int aPosition;
    private int aTexColor;

    /**
     * 背景颜色
     */
    private int blackBoardColor=0xFFFFFFFF;

    /**
     * One texture shared by the background and every stroke; after each setBitmap it holds that
     * bitmap until the next setBitmap.
     */
    private Texture texture;
    /**
     * 点的集合
     */
    private List<Path> points=new CopyOnWriteArrayList<>();
    /**
     * 线宽
     */
    private float lineWidth=0.01f;

    /**
     * 纵向拉伸比例
     */
    private float scale=1.0f;


    private GLSurfaceView surfaceView;

    private Bitmap background;

    /**
     * Paint bitmap handed to each Path at ACTION_DOWN; a Path keeps its own reference, so swapping
     * this later affects only new strokes.
     */
    private Bitmap bitmap;

    /**
     * 当前操作的路径
     */
    private Path pre;

    /**
     * Both constructors overwrite the white field default, and this one passes black.
     */
    public DoodleFilter(Bitmap bitmap) {
       this(Color.BLACK,bitmap);
    }

    public DoodleFilter(int blackBoardColor, Bitmap bitmap) {
        super();
        this.blackBoardColor = blackBoardColor;
        this.bitmap=bitmap;

    }

    /**
     * 回退操作
     */
    public boolean back(){
        // Removes the newest stroke only; returns false when there is nothing to undo.
        if (points.size()>0){
            points.remove(points.size()-1);
            if(surfaceView!=null){
                surfaceView.requestRender();
            }
            return true;
        }
        return false;
    }

    @Override
    public int backgroundColor() {
        return blackBoardColor;
    }

    /**
     * 【清空操作】
     *
     */
    public void clean(){
        points.clear();
        if(surfaceView!=null){
            surfaceView.requestRender();
        }
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        // Compiles the shaders and looks up the locations that render, Path.draw and Line.draw
        // bind to.
        texture=new Texture();
        program=Util.createProgram(VERTEX,FRAGMENT);
        uMVPMatrix=Util.getUniformLocation(program,"uMVPMatrix");
        sTexture=Util.getUniformLocation(program,"sTexture");
        aPosition=Util.getAttribLocation(program,"aPosition");
        aTexColor=Util.getAttribLocation(program,"aTexColor");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the texture and program created in onCreate, so the filter cannot draw again
        // without another onCreate.
        texture.destroy();
        GLES20.glDeleteProgram(program);
    }

    @Override
    public boolean onTouchEvent(FilterRender.Event event) {
        // A stroke starts only on ACTION_DOWN; later events extend or close the Path held in pre.
        if(event.getEvent().getAction()==MotionEvent.ACTION_DOWN){
            pre=new Path(event,lineWidth,bitmap);
            points.add(pre);
            if(surfaceView!=null){
                surfaceView.requestRender();
            }
        }else  if(event.getEvent().getAction()==MotionEvent.ACTION_MOVE){
            // Appends a segment from the last point; Path.addPoint ignores an event at the same
            // coordinates.
            pre.addPoint(event);
            if(surfaceView!=null){
                surfaceView.requestRender();
            }
        }else if(event.getEvent().getAction()==MotionEvent.ACTION_CANCEL||event.getEvent().getAction()==MotionEvent.ACTION_UP||event.getEvent().getAction()==MotionEvent.ACTION_MASK){
            // Closes the stroke with a final segment to the release point, even when that point
            // equals the last one.
            pre.end(event);
            if(surfaceView!=null){
                surfaceView.requestRender();
            }
            // Clearing pre ties the next move or up to a stroke that a new ACTION_DOWN has
            // started.
            pre=null;
        }
        // Every event is reported as consumed.
        return true;
    }

    @Override
    public IDraw render(float time, IDraw drawable) {
        // Unbinds any vertex array object, so the attribute setup below goes to the default vertex
        // array state.
        GLES30.glBindVertexArray(0);
        GLES20.glUseProgram(program);

        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);

        Util.enableVertexAttribArray(aPosition);
        // Unit square in strip order (1,0),(1,1),(0,0),(0,1): the first three points give one
        // triangle and the last three give the other.
        float[] vertices = {
                1f, 0f, 0.0f,
                1f, 1f, 0.0f,
                0f, 0f, 0.0f,
                0f, 1f, 0.0f
        };
        Util.setVertexAttrib(aPosition, 3, vertices);

        Util.enableVertexAttribArray(aTexColor);
        // Texture coordinates match the positions, so the background fills the unit square and
        // strokes sample it in the same layout.
        float[] img = {
                1f, 0f,
                1f, 1f,
                0f, 0f,
                0f, 1f
        };
        Util.setVertexAttrib(aTexColor, 2, img);
        // Without a background the quad is skipped: texture then still holds the last stroke's
        // paint bitmap.
        if(background!=null){
            texture.setBitmap(background);
            texture.draw(sTexture);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        }
        // Iterates over a copy-on-write snapshot, so strokes added or undone mid-loop do not
        // disturb this frame.
        for(Path path:points){
            path.draw();
        }
        return null;
    }

    @Override
    public void resize(int width, int height) {
        // Width over height; for 1080x1920 this is 0.5625. Paths and Lines read it only when they
        // are built, so strokes made before a resize keep the old value.
        scale=(float) width/height;
        // 开启线条平滑
        GLES20.glEnable(GL10.GL_LINE_SMOOTH);
        super.resize(width, height);
        GLES20.glHint(GL10.GL_LINE_SMOOTH, GLES20.GL_NICEST);
    }

    /**
     * 绘制的背景
     */
    public void setBackground(Bitmap background) {
        this.background = background;
        if(surfaceView!=null){
            surfaceView.requestRender();
        }
    }

    /**
     * 设置画笔线宽
     */
    public void setLineWidth(float lineWidth) {
        // Read only when a new Path is created, so existing strokes keep their width.
        this.lineWidth = lineWidth;
    }

    public  void setPaintColor(Bitmap bitmap){
        // Despite the name it takes a bitmap, which becomes the texture of strokes started after
        // this call.
        this.bitmap=bitmap;
    }

    /**
     * 图片的父控件
     */
    public void setSurfaceView(GLSurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }
    /**
     * One stroke: a disc at the first touch point and a list of Lines, each capped at its end
     * point.
     */
    private class Path{

        private FloatBuffer start;

        private FloatBuffer startImage;
        /**
         * 线段
         */
        List<Line> points=new ArrayList<>();

        /**
         * 当前位置
         */
        private FilterRender.Event pre;

        private float lineWidth;

        private Bitmap bitmap;


        /**
         * The stored width is half the stroke width and serves as the disc radius and the quad's
         * half-thickness; for example 0.01 becomes 0.005.
         */
        Path(FilterRender.Event start, float lineWidth, Bitmap bitmap) {
            // 当前处理点
            this.lineWidth = lineWidth/2;
            this.pre = start;
            this.bitmap=bitmap;
            initStart(start);
        }

        /**
         * 起点部分绘制
         */
        private void initStart(FilterRender.Event start){
            // 21 steps with 3 vertices each: 126 texture floats (2 per vertex) and 189 position
            // floats (3 per vertex), drawn as 63 strip vertices.
            float [] images=new float[21*2*3];
            float [] vertices=new float[21*3*3];
            final float B_X = start.getX();
            final float B_Y = start.getY();
            // Angles run 0, 18 and so on up to 360 degrees, so the last rim point repeats the
            // first and closes the circle.
            for(int i=0;i<=20;i++){
                images[i*6]=B_X;
                images[i*6+1]=B_Y;
                // Rim offsets are radius*sin in x and radius*cos*scale in y; with radius 0.005 at
                // 90 degrees the point sits 0.005 right of the center.
                images[i*6+2]= (float) (lineWidth*Math.sin(Math.toRadians(i*18))) + B_X;
                images[i*6+3]= (float) (lineWidth*Math.cos(Math.toRadians(i*18))*scale) + B_Y;
                images[i*6+4]=images[i*6+2];
                images[i*6+5]=images[i*6+3];

                // Each step emits center, rim, rim. In the strip C,R0,R0,C,R1,R1,C,R2 only
                // triangles of the form (Ri,C,Ri+1) have area, which gives 20 fan wedges; the
                // others are degenerate.
                vertices[i*9]=images[i*6];
                vertices[i*9+1]=images[i*6+1];
                vertices[i*9+2]=0;
                vertices[i*9+3]=images[i*6+2];
                vertices[i*9+4]=images[i*6+3];
                vertices[i*9+5]=0;
                vertices[i*9+6]=images[i*6+2];
                vertices[i*9+7]=images[i*6+3];
                vertices[i*9+8]=0;
            }
            this.start = (FloatBuffer) Util.createBuffer(vertices);
            startImage = (FloatBuffer) Util.createBuffer(images);
        }


        public synchronized void addPoint(FilterRender.Event point){
            // Skipping a repeat point avoids a zero-length Line whose quad would collapse to
            // nothing.
            if(!(pre.getX()==point.getX()&&pre.getY()==point.getY())){
                points.add(new Line(pre,point,lineWidth));
                pre=point;
            }
        }

        /**
         * Shares this Path's monitor with addPoint and end, so the segment list is not appended
         * while it is being drawn.
         */
        public synchronized void  draw(){
            if(start!=null){
                Util.setVertexAttribFloat(aPosition, 3, start);
                // 启动三角形顶点
                Util.enableVertexAttribArray(aPosition);
                Util.setVertexAttribFloat(aTexColor, 2, startImage);
                Util.enableVertexAttribArray(aTexColor);
                // Lines never set a bitmap, so this setBitmap must come before the loop for them
                // to use this Path's paint.
                texture.setBitmap(bitmap);
                texture.draw(sTexture);
                GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 21*3);
            }
            for(Line line:points){
                line.draw();

            }
        }

        public synchronized void end(FilterRender.Event event) {
            // Unlike addPoint there is no duplicate check; an equal point takes the vertical
            // branch in Line, and its quad collapses, leaving only the cap disc.
            points.add(new Line(pre,event,lineWidth));
            pre=event;
        }
    }

    /**
     * 线段
     */
    private class Line{
        private FloatBuffer line;

        private FloatBuffer lineImage;

        private FloatBuffer end;

        private FloatBuffer endImage;

        private float lineWidth;

        /**
         * lineWidth must be assigned before initEnd, because initEnd builds the cap disc from it.
         */
        Line(FilterRender.Event pre, FilterRender.Event after, float lineWidth) {
            this.lineWidth = lineWidth;
            // 绘制扇形
            initEnd(after);
            float offy;
            float offx;
            // The vertical test comes first, so identical points also land here and no division by
            // a zero length happens below.
            if(pre.getX()==after.getX()){
                offx = lineWidth;
                offy=0;
            }else if(pre.getY()==after.getY()){
                offy =lineWidth * scale;
                offx=0;
            }else {
                // Segment length; for pre (0,0) and after (0.3,0.4) it is 0.5.
                float disTan = (float) (Math.pow((Math.pow((after.getX() - pre.getX()), 2) + Math.pow((after.getY() - pre.getY()), 2)),0.5));

                float x=Math.abs(after.getX() - pre.getX());

                float y=Math.abs(after.getY() - pre.getY());

                // Perpendicular half-width from the absolute slopes: with width 0.005 the example
                // gives offx 0.004 and offy 0.003*scale.
                offx = (float)(lineWidth * (y/disTan) );

                offy = scale*(float)(lineWidth * (x/disTan) );
                // When dx and dy share a sign, the y offset is flipped so the offset stays
                // perpendicular; in the example k = 0.75, so the offset becomes (0.004,-0.003),
                // and its dot product with (0.3,0.4) is 0.
                float k=(pre.getX() - after.getX())/ (pre.getY() - after.getY());
                if(k>0){
                    offy=-offy;
                }
            }

            // 计算主体四个点坐标
            float [] images={
                    pre.getX()+offx,pre.getY()+offy,
                    pre.getX()-offx,pre.getY()-offy,

                    after.getX()+offx,after.getY()+offy,
                    after.getX()-offx,after.getY()-offy,
            };
            // Strip order start+off, start-off, end+off, end-off covers the rectangle with two
            // triangles.
            float [] vertices={
                    pre.getX()+offx,pre.getY()+offy,0,
                    pre.getX()-offx,pre.getY()-offy,0,

                    after.getX()+offx,after.getY()+offy,0,
                    after.getX()-offx,after.getY()-offy,0
            };
            line = (FloatBuffer) Util.createBuffer(vertices);
            lineImage = (FloatBuffer) Util.createBuffer(images);
        }

        /**
         * Same 21-step disc as Path.initStart, centered on the segment's end point, so consecutive
         * segments meet in rounded joins.
         */
        private synchronized void initEnd(FilterRender.Event point){
            float [] images=new float[21*2*3];
            float [] vertices=new float[21*3*3];
            final float B_X = point.getX();
            final float B_Y = point.getY();
            for(int i=0;i<=20;i++){
                images[i*6]=B_X;
                images[i*6+1]=B_Y;
                images[i*6+2]= (float) (lineWidth*Math.sin(Math.toRadians(i*18))) + B_X;
                images[i*6+3]= (float) (lineWidth*Math.cos(Math.toRadians(i*18))*scale) + B_Y;
                images[i*6+4]=images[i*6+2];
                images[i*6+5]=images[i*6+3];

                vertices[i*9]=images[i*6];
                vertices[i*9+1]=images[i*6+1];
                vertices[i*9+2]=0;
                vertices[i*9+3]=images[i*6+2];
                vertices[i*9+4]=images[i*6+3];
                vertices[i*9+5]=0;
                vertices[i*9+6]=images[i*6+2];
                vertices[i*9+7]=images[i*6+3];
                vertices[i*9+8]=0;
            }

            end = (FloatBuffer) Util.createBuffer(vertices);
            endImage = (FloatBuffer) Util.createBuffer(images);
        }

        /**
         * Draws the quad and then the cap, re-pointing both attributes before each draw call.
         */
        void draw() {
            Util.setVertexAttribFloat(aPosition, 3, line);
            // 启动三角形顶点
            Util.enableVertexAttribArray(aPosition);
            Util.setVertexAttribFloat(aTexColor, 2, lineImage);
            Util.enableVertexAttribArray(aTexColor);
            // Only rebinds the texture; the bitmap is whatever the owning Path.draw set.
            texture.draw(sTexture);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
            Util.setVertexAttribFloat(aPosition, 3, end);
            // 启动三角形顶点
            Util.enableVertexAttribArray(aPosition);
            Util.setVertexAttribFloat(aTexColor, 2, endImage);
            Util.enableVertexAttribArray(aTexColor);
            texture.draw(sTexture);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 21*3);
        }
    }
}
