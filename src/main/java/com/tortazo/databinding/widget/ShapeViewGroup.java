/*
 * Clips a FrameLayout's children to a chosen outline (rounded rectangle, circle, heart, regular
 * polygon or five-pointed star) read from the same styleable attributes. Constructors fill the
 * fields, and the first changed layout dispatches to one builder method that appends to the shared
 * path. dispatchDraw then clips the canvas to that path before the children draw. Each builder
 * reads the measured size itself and assumes initPath has just created an empty path.
 */
package com.tortazo.databinding.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tortazo.databinding.R;

public class ShapeViewGroup extends FrameLayout {
 
    private Path path;
    private float topLeftRound = 0;
    private float topRightRound = 0;
    private float bottomLeftRound = 0;
    private float bottomRightRound = 0;
    /**多边形边数*/
    private int polygon = 3;
    private static final int ROUND = 0;
    private static final int CIRCLE = 1;
    private static final int HEART = 2;
    private static final int POLYGON = 3;
    private static final int STAR = 4;
    /**
     * Holds one of the five constants; any other value skips every builder, so the path stays
     * empty.
     */
    private int shape = 0;

    public ShapeViewGroup(Context context) {
        super(context);
        init(null);
    }

    public ShapeViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ShapeViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public ShapeViewGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    /**
     * A null AttributeSet keeps the field initializers. recycle returns the TypedArray for reuse
     * after the last read.
     */
    private void init(AttributeSet attrs) {
        if (attrs == null) return;
        TypedArray typed = getContext().obtainStyledAttributes(attrs, R.styleable.ShapeViewGroup);
        shape = typed.getInt(R.styleable.ShapeViewGroup_shape,ROUND);
        polygon = typed.getInt(R.styleable.ShapeViewGroup_polygon,3);
        topLeftRound = typed.getDimension(R.styleable.ShapeViewGroup_topLeftRound, 0);
        topRightRound = typed.getDimension(R.styleable.ShapeViewGroup_topRightRound, 0);
        bottomLeftRound = typed.getDimension(R.styleable.ShapeViewGroup_bottomLeftRound, 0);
        bottomRightRound = typed.getDimension(R.styleable.ShapeViewGroup_bottomRightRound, 0);
        typed.recycle();
    }

    /**
     * Runs the builder only when no path exists yet and the layout changed, so the outline
     * reflects the first size the group is laid out at.
     */
    private void initPath(boolean changed) {
        if(path == null && changed){
            path = new Path();
            if(shape == ROUND) {
                round();
            }else if(shape == POLYGON){
                polygon();
            }else if(shape == CIRCLE){
                circle();
            }else if(shape == HEART){
                heart();
            }else if(shape == STAR){
                star();
            }
        }
    }

    /**
     * Each corner with a radius above zero becomes a quadratic curve, with the corner as control
     * point, joining edges shortened by that radius. With all radii zero this is the plain
     * bounding rectangle: 0,0 → w,0 → w,h → 0,h.
     */
    private void round(){
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        path.moveTo(topLeftRound, 0);
        path.lineTo(width-topRightRound, 0);
        if(topRightRound>0){
            path.quadTo(width, 0, width, topRightRound);
        }
        path.lineTo(width, height-bottomRightRound);
        if(bottomRightRound>0){
            path.quadTo(width, height, width-bottomRightRound, height);
        }
        path.lineTo(bottomLeftRound, height);
        if(bottomLeftRound>0){
            path.quadTo(0, height, 0, height-bottomLeftRound);
        }
        path.lineTo(0, topLeftRound);
        if(topLeftRound > 0){
            path.quadTo(0, 0, topLeftRound, 0);
        }
    }

    private void polygon(){
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // The center is (r, r), taken from the width alone, and the first vertex is the top
        // center.
        float r = width * 0.5f;//半径
        path.moveTo(width / 2 , 0);
        // 计算正几边形的各个点
        for (int i = 1; i < polygon; i++) {
            float[] fs = new float[2];
            // Vertex angles in degrees step by 360/polygon in integer arithmetic, and the branches
            // convert them so points run clockwise on screen. Example: polygon 3 gives 210 and
            // 330; with width 100, 210 lands in the second branch at about (93.3, 75) and 330 in
            // the third at about (6.7, 75).
            double angle = 90 + 360 * i / polygon;
            if (angle < 180) {
                angle = Math.toRadians(180 - angle);
                fs[0] = (float) (r + r * Math.cos(angle));
                fs[1] = (float) (r - r * Math.sin(angle));
            } else if (angle < 270) {
                angle = Math.toRadians(angle - 180);
                fs[0] = (float) (r +  r* Math.cos(angle));
                fs[1] = (float) (r +  r * Math.sin(angle));
            } else if (angle < 360) {
                angle = Math.toRadians(360 - angle);
                fs[1] = (float) (r +  r * Math.sin(angle));
                fs[0] = (float) (r - r * Math.cos(angle));
            } else {
                angle = Math.toRadians(angle -360 );
                fs[1] = (float) (r-  r * Math.sin(angle));
                fs[0] = (float) (r - r * Math.cos(angle));
            }
            path.lineTo(fs[0],fs[1]);
        }
        path.close();// 封闭
    }

    private void circle(){
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Radius and both center coordinates are width >> 1; height is read but not used.
        path.addCircle(width >> 1, width >> 1, width >> 1, Path.Direction.CW);
    }

    private void heart(){
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Centers the heart at (height/2, height/2). k = height/34 in integer math, so the drawing
        // scales in whole steps and heights below 34 give k = 0.
        float h = height*1.0f/2;
        float k = height/34;
        path.moveTo(h,h-5*k);
        // Traces x = 16sin³t and y = 13cos t − 5cos 2t − 2cos 3t − cos 4t over one turn, scaled by
        // k, with x mirrored and y flipped around the center.
        for(double i = 0;i<=2*Math.PI;i+=0.001){
            float b = (float)(13 * (Math.cos(i)) - 5 * (Math.cos(2 * i)) - 2 * (Math.cos(3 * i)) - (Math.cos(4 * i)));
            float a = (float)(16 * (Math.sin(i)) * (Math.sin(i)) * (Math.sin(i)));
            path.lineTo(h-a*k,h-b*k);
        }
        path.close();// 封闭
    }

    private void star(){
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        float r = width * 0.5f;//半径
        path.moveTo(width / 2, 0);
        // 计算五角星的各个点
        for (int i = 1; i < 10; i++) {
            float[] fs = new float[2];
            double angle = 90 + 36 * i;
            double r2 = (i % 2 == 0) ? r : r*0.618f;
            if (angle < 180) {
                angle = Math.toRadians(180 - angle);
                fs[0] = (float) (r + r2 * Math.cos(angle));
                fs[1] = (float) (r - r2 * Math.sin(angle));
            } else if (angle < 270) {
                angle = Math.toRadians(angle - 180);
                fs[0] = (float) (r + r2* Math.cos(angle));
                fs[1] = (float) (r + r2 * Math.sin(angle));
            } else if (angle < 360) {
                angle = Math.toRadians(360 - angle);
                fs[1] = (float) (r + r2 * Math.sin(angle));
                fs[0] = (float) (r - r2 * Math.cos(angle));
            } else {
                angle = Math.toRadians(angle -360 );
                fs[1] = (float) (r - r2 * Math.sin(angle));
                fs[0] = (float) (r - r2*  Math.cos(angle));
            }
            path.lineTo(fs[0],fs[1]);
        }
        path.close();// 封闭
    }
    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Clipping before super.dispatchDraw limits every child's drawing to the outline. It needs
        // path to have been built by an earlier changed onLayout.
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Builds the path after super.onLayout so the measured size the builders read is settled.
        initPath(changed);
    }


}
