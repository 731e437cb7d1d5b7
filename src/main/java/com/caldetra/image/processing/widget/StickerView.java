package com.caldetra.image.processing.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.LinkedHashMap;

/**
 * The sticker layer over the photo on the sticker screen. Each added picture becomes a
 * CropOverlay: dragging it moves it, dragging its bottom-left handle scales and rotates it about its
 * centre, and its top-right handle removes it. The last touched overlay is drawn on top.
 */
public class StickerView extends View {
    private static final int NONE = 0;
    private static final int MOVE = 1;
    private static final int SCALE_ROTATE = 2;

    private final LinkedHashMap<Integer, CropOverlay> overlays = new LinkedHashMap<>();
    private int nextKey;
    private Integer currentKey;
    private int mode = NONE;
    private float lastX;
    private float lastY;

    public StickerView(Context context) {
        super(context);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * startRatio and widthRatio place the overlay's top-left corner as fractions of the view's
     * width and height (see CropOverlay.setImage).
     */
    public void addOverlay(Bitmap bitmap, String startRatio, String widthRatio) {
        CropOverlay overlay = new CropOverlay(getContext());
        overlay.setImage(bitmap, startRatio, widthRatio, this);
        overlays.put(nextKey, overlay);
        currentKey = nextKey++;
        invalidate();
    }

    public LinkedHashMap<Integer, CropOverlay> getOverlays() {
        return overlays;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (CropOverlay overlay : overlays.values()) {
            overlay.draw(canvas);
        }
    }

    /**
     * True when (x, y) falls inside the overlay's border once the overlay's rotation is undone.
     */
    private static boolean contains(CropOverlay overlay, float x, float y) {
        float[] point = {x, y};
        Matrix matrix = new Matrix();
        matrix.setRotate(-overlay.rotation, overlay.displayRect.centerX(), overlay.displayRect.centerY());
        matrix.mapPoints(point);
        return overlay.borderRect.contains(point[0], point[1]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mode = NONE;
                Integer[] keys = overlays.keySet().toArray(new Integer[0]);
                // The overlay drawn last lies on top, so it is tested first.
                for (int i = keys.length - 1; i >= 0; i--) {
                    CropOverlay overlay = overlays.get(keys[i]);
                    if (overlay.topRightHandleBase.contains(x, y)) {
                        overlays.remove(keys[i]);
                        invalidate();
                        return true;
                    }
                    if (overlay.bottomLeftHandleBase.contains(x, y)) {
                        mode = SCALE_ROTATE;
                    } else if (contains(overlay, x, y)) {
                        mode = MOVE;
                    } else {
                        continue;
                    }
                    overlays.remove(keys[i]);
                    overlays.put(keys[i], overlay);
                    currentKey = keys[i];
                    break;
                }
                lastX = x;
                lastY = y;
                invalidate();
                return mode != NONE;
            case MotionEvent.ACTION_MOVE:
                CropOverlay current = currentKey == null ? null : overlays.get(currentKey);
                if (current == null || mode == NONE) {
                    return false;
                }
                if (mode == MOVE) {
                    current.moveBy(x - lastX, y - lastY);
                } else {
                    current.scaleRotate(x, y, x - lastX, y - lastY);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                return true;
            default:
                return mode != NONE;
        }
    }
}
