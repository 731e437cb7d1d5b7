/*
 * Draws the incoming frame full screen and then a round disc over it that shows a smaller patch of
 * the same frame, which looks like a magnifying glass. onCreate builds the program and a vertex
 * array object for the full quad, while initCircle fills two float arrays with the disc's
 * positions and texture coordinates. draw binds the vertex array object for the quad, then unbinds
 * it and feeds the disc arrays through Util.setVertexAttrib. Dragging moves the center, resize
 * fixes the aspect, and the magnification setters change the disc; each one rebuilds the arrays
 * through initCircle.
 */
package com.tortazo.special.effects.renders.filter;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLES30;
import android.view.MotionEvent;

import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.utils.Util;

/**
 * 放大镜
 */
public class MagnifyingGlassFilter extends AbsFrameFilter {
    /**
     * Same pass-through vertex stage as the full quad; the disc reuses it with its own arrays.
     */
    private static final String VERTEX = "" +
            "#version 300 es\n" +
            "uniform mat4 uMVPMatrix;//总变换矩阵\n" +
            "in vec3 aPosition;//顶点位置\n" +
            "in vec2 aTexColor;//顶点纹理坐标\n" +
            "out vec2 vTextureCoord;//传递给片元的纹理坐标\n" +
            "void main(){\n" +
            "    gl_Position  = uMVPMatrix * vec4(aPosition,1.0);\n" +
            "    vTextureCoord = aTexColor;\n" +
            "}";
    /**
     * Only copies the sampled color; the zoom comes entirely from the disc's texture coordinates.
     */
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

    private int program;
    private int uMVPMatrix;
    private int sTexture;
    private int aPosition;
    private int aTexColor;
    /**
     * Index 0 holds the quad's positions and index 1 its texture coordinates.
     */
    private int[] pointBuff={0,0};
    private int[] vao={0};

    /**
     * Disc center in the quad's 0..1 space, starting in the middle; both its position and its
     * texture coordinates are built around it.
     */
    private float rx=0.5f;
    private float ry=0.5f;
    /**
     * Disc radius in that same space.
     */
    private float magnificationWidth=0.2f;
    /**
     * The texture offset is divided by this, so 2 shows a patch half the disc's radius.
     */
    private float magnification=1.0f;
    /**
     * Last down or move event; move deltas are measured from it.
     */
    private FilterRender.Event pre;
    /**
     * 361 steps of three texture points with two floats each.
     */
    private float[] circle = new float[6 * (360+1)];
    /**
     * 361 steps of three vertices with x, y and z each.
     */
    private float[] circleM = new float[9 * (360+1)];

    /**
     * width / height, set in resize; it multiplies the vertical offset.
     */
    private float scale=1.0f;

    /**
     * Each step writes the center and then the same edge point twice. Example: center 0.5, 0.5,
     * radius 0.2, magnification 2, scale 1 and i = 90 give edge position 0.7, 0.5 and texture
     * point 0.6, 0.5.
     */
    private synchronized void initCircle() {

        for (int i = 0; i <= 360; i++) {
            int index=i * 6;
            int index2=i * 9;
            circle[index ] =rx;
            circle[index + 1] = ry;
            circleM[index2] =rx;
            circleM[index2+1] = ry;
            circleM[2+index2] = 0;
            circleM[3+index2] = (float) (magnificationWidth * Math.sin(i * 0.017453292519943295));
            // Must read the offset before the center is added on the next line; otherwise the
            // center would also be divided.
            circle[index + 2] = (circleM[3+index2]/magnification+rx);

            circleM[3+index2]+=rx;

            circleM[4+index2] = (float) (magnificationWidth * Math.cos(i * 0.017453292519943295)*scale);
            circle[index + 3] = (circleM[4+index2]/magnification+ry);

            circleM[4+index2]+=ry;

            circleM[5+index2] = 0;
            // The repeated edge point makes the strip center, E, E, center, E', E' and so on; the
            // extra triangles have no area, and each E, center, E' triangle forms one wedge.
            circleM[6+index2] = (float) (magnificationWidth * Math.sin(i * 0.017453292519943295));
            circle[index + 4] = (circleM[6+index2]/magnification+rx);

            circleM[6+index2]+=rx;

            circleM[7+index2] = (float) (magnificationWidth * Math.cos(i * 0.017453292519943295)*scale);
            circle[index + 5] = (circleM[7+index2]/magnification+ry);

            circleM[7+index2]+=ry;

            circleM[8+index2] = 0;
        }
    }

    @Override
    protected synchronized void draw(float currentTime, IDraw iDraw) {
        // The full frame is drawn first so the disc lands on top of it.
        GLES20.glUseProgram(program);

        Util.setUniformMatrix(uMVPMatrix,matrixState.getFinalMatrix(),4);

        GLES30.glBindVertexArray(vao[0]);

        iDraw.draw(sTexture);

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        // Unbinding first keeps the next attribute calls from overwriting the quad's stored
        // pointers.
        GLES30.glBindVertexArray(0);

        Util.setVertexAttrib(aPosition,3,circleM);
        // With no vertex array object bound, the attributes must be enabled again here.
        Util.enableVertexAttribArray(aPosition);

        Util.setVertexAttrib(aTexColor,2,circle);
        Util.enableVertexAttribArray(aTexColor);

        iDraw.draw(sTexture);

        // 3249 floats / 3 = 1083 vertices, three per step.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, circleM.length/3);

    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        // Only fills arrays, so it can run before any GL object exists.
        initCircle();
        program= Util.createProgram(VERTEX,FRAGMENT);
        uMVPMatrix=Util.getUniformLocation(program,"uMVPMatrix");
        sTexture=Util.getUniformLocation(program,"sTexture");
        aPosition=Util.getAttribLocation(program,"aPosition");
        aTexColor=Util.getAttribLocation(program,"aTexColor");

        GLES20.glGenBuffers(2,pointBuff,0);

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,pointBuff[0]);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER,48
                ,Util.createBuffer(new float[]{
                        // 左上
                        0, 1, 0,
                        // 左下
                        0, 0, 0,
                        // 右上
                        1, 1, 0,
                        // 右下
                        1, 0, 0})
                ,GLES20.GL_STATIC_DRAW);

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,pointBuff[1]);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER,32
                ,Util.createBuffer(new float[]{
                        // 左上
                        0,1,
                        // 左下
                        0,0,
                        // 右上
                        1,1,
                        // 右下
                        1,0})
                ,GLES20.GL_STATIC_DRAW);

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,0);

        //vao
        GLES30.glGenVertexArrays(1,vao,0);
        GLES30.glBindVertexArray(vao[0]);

        //开启
        Util.enableVertexAttribArray(aPosition);
        Util.enableVertexAttribArray(aTexColor);

        //顶点属性
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,pointBuff[0]);
        GLES20.glVertexAttribPointer(aPosition,3,GLES20.GL_FLOAT,false,12,0);

        //纹理
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,pointBuff[1]);
        GLES20.glVertexAttribPointer(aTexColor,2,GLES20.GL_FLOAT,false,8,0);

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,0);

        GLES30.glBindVertexArray(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GLES20.glDeleteProgram(program);
        GLES30.glDeleteVertexArrays(1,vao,0);
        GLES20.glDeleteBuffers(2,pointBuff,0);
    }

    @Override
    public boolean onTouchEvent(FilterRender.Event event) {
        // A down event starts a drag by recording the starting point.
        if (event.getEvent().getAction()== MotionEvent.ACTION_DOWN){
            pre=event;
            return true;
        }else if (event.getEvent().getAction() == MotionEvent.ACTION_MOVE){
            // Moves the center by the change since the last event, then rebuilds the disc around
            // it.
            rx+=event.getX()-pre.getX();

            ry+=event.getY()-pre.getY();

            pre=event;
            initCircle();
            return true;
        }else if (event.getEvent().getAction() == MotionEvent.ACTION_UP
                ||event.getEvent().getAction() == MotionEvent.ACTION_CANCEL
                ||event.getEvent().getAction() == MotionEvent.ACTION_MASK)
            pre=null;
        // The event is reported as handled on every path.
        return true;
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
        // Example: 1080 by 1920 gives 0.5625, shrinking the vertical radius to match.
        scale= width*1.0f/height;
        initCircle();
    }

    public void setMagnification(float magnification) {
        // Takes effect right away because the arrays are rebuilt.
        this.magnification = magnification;
        initCircle();
    }

    public void setMagnificationWidth(float magnificationWidth) {
        this.magnificationWidth = magnificationWidth;
        initCircle();
    }
}
