/*
 * Shapes the overlay's clip as a rectangle the size of the target, starting at the overlay's own
 * 0,0, and nextPath rescales it about the rectangle's centre for each animated scale.
 */
package com.tortazo.animation.path;

import android.app.Activity;
import android.graphics.Matrix;
import android.graphics.Path;
import android.view.View;

public class RectangleShapeChangeAnimator extends PathShapeChangeAnimator {
    private Path path;
    private float translationX;
    private float translationY;

    public RectangleShapeChangeAnimator(Activity context, View target) {
        super(context, target);
    }

    @Override
    protected void initPath(int left, int top, int right, int bottom) {
        path = new Path();
        path.moveTo(0, 0);
        path.lineTo(right - left, 0);
        path.lineTo(right - left, bottom - top);
        path.lineTo(0, bottom - top);
        path.lineTo(0, 0);
        translationX = (right - left) * 0.5f;
        translationY = (bottom - top) * 0.5f;
    }

    @Override
    protected Path nextPath(float scale) {
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // Shifting by centre times (1 - scale) pins the centre: a 200 by 100 box at scale 0.5
        // spans from 50,25 to 150,75.
        matrix.postTranslate(translationX * (1 - scale), translationY * (1 - scale));
        Path path = new Path();
        path.addPath(this.path, matrix);
        return path;
    }
}
