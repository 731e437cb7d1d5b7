/*
 * Changes the Rect, RectF or Point passed in, in place. The expand methods grow a box downward to
 * fit extra content, the rotate methods turn a point or a rectangle's centre about a pivot (dx,
 * dy) by an angle in degrees, and scaleRect resizes about the centre.
 */
package com.caldetra.image.processing.utils;

import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

public class GeometryUtil {
    public static void expandRectF(RectF rect, RectF bounds, int padding) {
        if (rect == null || bounds == null) {
            return;
        }
        float left = rect.left;
        float top = rect.top;
        float right = rect.right;
        float bottom = rect.bottom;
        // The rect widens to the bounds width only when it is not already wider. Padding plus the
        // bounds height is always added below: width 50 against bounds width 80 sets right to left
        // + 80.
        if (rect.width() <= bounds.width()) {
            right = left + bounds.width();
        }
        bottom += padding + bounds.height();
        rect.set(left, top, right, bottom);
    }

    public static void expandRect(Rect rect, Rect bounds, int padding, int minHeight) {
        if (rect == null || bounds == null) {
            return;
        }
        int boundsHeight = bounds.height();
        int left = rect.left;
        int top = rect.top;
        int right = rect.right;
        int bottom = rect.bottom;
        if (rect.width() <= bounds.width()) {
            right = left + bounds.width();
        }
        // minHeight is a floor on the added height: bounds height 10, minHeight 24 and padding 4
        // move bottom down by 28.
        bottom += padding + Math.max(boundsHeight, minHeight);
        rect.set(left, top, right, bottom);
    }

    public static void rotatePoint(Point point, float dx, float dy, float degree) {
        float sin = (float) Math.sin(Math.toRadians(degree));
        float cos = (float) Math.cos(Math.toRadians(degree));
        int x = point.x, y = point.y;
        // Rotates about the pivot and truncates the result to int: (10, 0) about (0, 0) by 90
        // degrees gives (0, 10).
        int cx = (int) ((x - dx) * cos + dx - (y - dy) * sin);
        int cy = (int) (dy + (y - dy) * cos + (x - dx) * sin);
        point.set(cx, cy);
    }

    public static void rotateRect(RectF rect, float dx, float dy, float degree) {
        float cx = rect.centerX();
        float cy = rect.centerY();
        float sin = (float) Math.sin(Math.toRadians(degree));
        float cos = (float) Math.cos(Math.toRadians(degree));
        float _cx = (cx - dx) * cos + dx - (cy - dy) * sin;
        float _cy = dy + (cy - dy) * cos + (cx - dx) * sin;
        float cdx = _cx - cx;
        float cdy = _cy - cy;
        // Only the centre moves; the rectangle keeps its size and stays axis-aligned.
        rect.offset(cdx, cdy);
    }

    public static void scaleRect(RectF rect, float scale) {
        float width = rect.width();
        float height = rect.height();
        float scaleWidth = scale * width;
        float scaleHeight = scale * height;
        // Half the growth goes to each side: a 100 by 50 rect at scale 2 moves each side edge out
        // by 50 and the top and bottom edges by 25.
        float dx = (scaleWidth - width) / 2;
        float dy = (scaleHeight - height) / 2;
        rect.left -= dx;
        rect.top -= dy;
        rect.right += dx;
        rect.bottom += dy;
    }
}
