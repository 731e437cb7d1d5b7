/*
 * Shapes the overlay's clip as a circle centred on the target's box, with a radius of half the box
 * diagonal so every corner lies inside; nextPath rescales that circle about the same centre.
 */
package com.tortazo.animation.path;

import android.app.Activity;
import android.graphics.Matrix;
import android.graphics.Path;
import android.view.View;

public class CircleShapeChangeAnimator extends PathShapeChangeAnimator {
    private Path path;
    private float translationX;
    private float translationY;

    public CircleShapeChangeAnimator(Activity context, View target) {
        super(context, target);
    }

    @Override
    protected void initPath(int left, int top, int right, int bottom) {
        translationX = (right - left) * 0.5f;
        translationY = (bottom - top) * 0.5f;
        path = new Path();
        //注意:半径的计算是勾股定理,如果要在某些图片处露出,则取对应图片到中点的距离做半径
        path.addCircle(translationX, translationY,
                (float) Math.pow(Math.pow(translationX, 2) + Math.pow(translationY, 2), 0.5f),
                Path.Direction.CW);
    }

    @Override
    protected Path nextPath(float scale) {
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // Scaling and then shifting by centre times (1 - scale) keeps the centre fixed: with
        // centre x 100 and scale 0.5, 100 becomes 50 + 50 = 100.
        matrix.postTranslate(translationX * (1 - scale), translationY*(1-scale));
        Path path = new Path();
        path.addPath(this.path,matrix);
        return path;
    }
}
