/*
 * Clips an ImageView's drawing to one of five outlines: a rectangle with separately rounded
 * corners, a circle, a heart curve, a regular polygon, or a five-pointed star. Constructors read
 * the shape code, side count and corner radii from XML attributes into fields. The first layout
 * pass that reports a change builds the outline once from the measured size. Every onDraw then
 * clips the canvas to that path before the image is drawn.
 */
package com.tortazo.databinding.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.tortazo.databinding.R;

public class ShapeImageView extends ImageView{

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
     * Shape code from the attribute, compared against the constants above; a value outside 0–4
     * matches no branch, so the built path stays empty.
     */
    private int shape = 0;

    public ShapeImageView(Context context) {
        super(context);
        init(null);
    }

    public ShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ShapeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public ShapeImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    /**
     * With no attributes, as from the code-only constructor, every field keeps its initializer,
     * and the attribute defaults match those initializers. The TypedArray is recycled after the
     * last read so the framework can reuse it.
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
     * Builds the path only once: it needs both a null path and a changed layout, so later size
     * changes keep the first outline. Width and height are the measured size at that moment.
     */
    private void initPath(boolean changed) {
        if(path == null && changed){
            path = new Path();
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            if(shape == ROUND) {
                // Traces the rounded rectangle clockwise from the end of the top-left corner. Each
                // straight edge stops short of a corner by that corner's radius, and a quadratic
                // curve with the corner point as control joins the edges; a zero radius skips the
                // curve and leaves a sharp corner.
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
            }else if(shape == POLYGON){
                // Vertices sit on a circle centered at (r, r), so only the width sets the size,
                // and the first vertex is the top center.
                float r = width * 0.5f;//半径
                path.moveTo(width / 2 , 0);
                // 计算正几边形的各个点
                for (int i = 1; i < polygon; i++) {
                    float[] fs = new float[2];
                    // Integer division gives the angle in degrees, stepping clockwise on screen,
                    // and the four branches map it to x and y. Example with polygon 4 and width
                    // 100: i=1 gives 180 and point (100,50), i=2 gives 270 and (50,100), i=3 gives
                    // 360 and (0,50), which forms a diamond.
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
                        fs[0] = (float) (r - r * Math.cos(angle));
                        fs[1] = (float) (r +  r * Math.sin(angle));
                    } else {
                        angle = Math.toRadians(angle - 360);
                        fs[0] = (float) (r - r * Math.cos(angle));
                        fs[1] = (float) (r-  r * Math.sin(angle));
                    }
                    path.lineTo(fs[0],fs[1]);
                }
                path.close();// 封闭
            }else if(shape == CIRCLE){
                // Center and radius are all half the width, rounded down, so height is ignored;
                // width 201 gives radius 100.
                path.addCircle(width >> 1, width >> 1, width >> 1, Path.Direction.CW);
            }else if(shape == HEART){
                // Both center coordinates use half the height. k comes from integer division, so a
                // height under 34 makes k zero and every point collapses onto the center; height
                // 340 gives k = 10.
                float h = height*1.0f/2;
                float k = height/34;
                path.moveTo(h,h-5*k);
                // Samples the parametric heart x = 16sin³t, y = 13cos t − 5cos 2t − 2cos 3t − cos
                // 4t every 0.001 radians, and subtracts y because screen y grows downward. At t=0,
                // a is 0 and b is 5, which matches the moveTo point.
                for(double i = 0;i<=2*Math.PI;i+=0.001){
                    float b = (float)(13 * (Math.cos(i)) - 5 * (Math.cos(2 * i)) - 2 * (Math.cos(3 * i)) - (Math.cos(4 * i)));
                    float a = (float)(16 * (Math.sin(i)) * (Math.sin(i)) * (Math.sin(i)));
                    path.lineTo(h-a*k,h-b*k);
                }
                path.close();// 封闭
            }else if(shape == STAR){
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
        }
    }
    @Override
    protected void onDraw(Canvas canvas) {
        // Clipping before super.onDraw confines the image to the outline. path is only assigned in
        // onLayout, so this relies on a changed layout having run first.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs after the superclass lays out the view, so the measured size used for the path is
        // settled.
        initPath(changed);
    }


}
