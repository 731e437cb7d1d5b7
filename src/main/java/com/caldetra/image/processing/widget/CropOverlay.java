/*
 * Shows a bitmap on a canvas with a padded white border and two corner handle icons, and moves,
 * scales and rotates them together from drag input. setImage must run first: it sizes and places
 * the image, builds the matrix that draws it, and derives the border and handle rectangles from
 * displayRect. moveBy shifts all of these by one offset. scaleRotate turns a drag of the
 * bottom-left handle into a scale and a rotation about the image centre. The matrix rotates the
 * bitmap itself, while the border and icons keep unrotated rects and draw rotates the canvas by
 * the accumulated rotation.
 */
package com.caldetra.image.processing.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;

import com.caldetra.image.processing.R;
import com.caldetra.image.processing.utils.GeometryUtil;

public class CropOverlay {
    /**
     * Lower bound on the displayed width as a fraction of initialWidth; scaleRotate rejects any
     * step that would go below it.
     */
    private static final float MIN_SCALE = 0.15f;

    /**
     * Gap in pixels between the image edge and the border on each side; it stays fixed while the
     * image scales.
     */
    private static final int PADDING = 25;

    /**
     * Half the side of a handle square, so each handle rect is 80 px wide and centred on a border
     * corner.
     */
    private static final int HANDLE_SIZE = 40;
    private static Bitmap topRightHandleBitmap;
    private static Bitmap bottomLeftHandleBitmap;
    public Bitmap bitmap;
    public Rect imageRect;

    public RectF displayRect;
    public Matrix matrix;
    boolean ready = false;
    public RectF borderRect;

    /**
     * The base rects follow the handles rotated by rotation, giving scaleRotate its reference
     * point; the plain handle rects stay unrotated because draw rotates the canvas instead.
     */
    public RectF topRightHandleBase;
    public RectF bottomLeftHandleBase;
    public RectF topRightHandleRect;
    public RectF bottomLeftHandleRect;
    private Paint redPaint = new Paint();
    private Paint auxPaint = new Paint();
    private Paint borderPaint = new Paint();
    private Paint greenPaint = new Paint();
    private Rect iconRect;
    private float initialWidth;
    /**
     * Accumulated degrees, applied to the matrix one step at a time and to the canvas as a whole
     * in draw.
     */
    public float rotation = 0;

    private void expandBorderRect() {
        borderRect.left -= PADDING;
        borderRect.right += PADDING;
        borderRect.top -= PADDING;
        borderRect.bottom += PADDING;
    }

    /**
     * save/restore keeps the rotation about the border centre from carrying over to later drawing
     * on the same canvas.
     */
    public void draw(Canvas canvas) {
        canvas.drawBitmap(bitmap, matrix, null);
        if (ready) {
            canvas.save();

            canvas.rotate(rotation, borderRect.centerX(), borderRect.centerY());
            canvas.drawRoundRect(borderRect, 10, 10, borderPaint);
            canvas.drawBitmap(topRightHandleBitmap, iconRect, topRightHandleRect, null);
            canvas.drawBitmap(bottomLeftHandleBitmap, iconRect, bottomLeftHandleRect, null);

            canvas.restore();
        }
    }

    public CropOverlay(Context context) {
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeWidth(4);
        redPaint = new Paint();
        redPaint.setColor(Color.RED);
        redPaint.setAlpha(120);
        greenPaint = new Paint();
        greenPaint.setColor(Color.GREEN);
        greenPaint.setAlpha(120);

        if (topRightHandleBitmap == null) {
            topRightHandleBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.edit_crop_scroll_sixvn);
        }

        if (bottomLeftHandleBitmap == null) {
            bottomLeftHandleBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.edit_crop_scroll_fourvn);
        }
    }

    /**
     * The width is the smaller of the bitmap width and half the view width, the height follows the
     * aspect ratio, and the image is centred unless startRatio or widthRatio give fractions of the
     * view width and height for the left and top edges. Example: view 1080x1920 and bitmap 800x600
     * give 540x405 at (270, 758). A ratio that fails to parse keeps the centred value.
     */
    public void setImage(Bitmap bitmap, String startRatio, String widthRatio, View view) {
        this.bitmap = bitmap;
        imageRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

        int newWidth = Math.min(bitmap.getWidth(), view.getWidth() >> 1);
        int newHeight = newWidth * bitmap.getHeight() / bitmap.getWidth();
        int width = view.getWidth();
        int height = view.getHeight();
        int startX = (view.getWidth() >> 1) - (newWidth >> 1);
        int startY = (view.getHeight() >> 1) - (newHeight >> 1);

        if (!TextUtils.isEmpty(startRatio)) {
            try {
                startX = (int) (width * Float.parseFloat(startRatio));
            } catch (NumberFormatException e) {
            }
        }

        if (!TextUtils.isEmpty(widthRatio)) {
            try {
                startY = (int) (height * Float.parseFloat(widthRatio));
            } catch (NumberFormatException e) {
            }
        }
        displayRect = new RectF(startX, startY, startX + newWidth, startY + newHeight);
        matrix = new Matrix();
        // Translating first and then scaling about the new top-left corner keeps that corner
        // fixed, so bitmap (0,0) lands on displayRect's top-left.
        matrix.postTranslate(displayRect.left, displayRect.top);
        matrix.postScale((float) newWidth / bitmap.getWidth(), (float) newHeight / bitmap.getHeight(), displayRect.left,
                displayRect.top);
        initialWidth = displayRect.width();
        ready = true;
        borderRect = new RectF(displayRect);
        expandBorderRect();
        iconRect = new Rect(0, 0, topRightHandleBitmap.getWidth(), topRightHandleBitmap.getHeight());

        topRightHandleRect = new RectF(borderRect.right - HANDLE_SIZE, borderRect.top - HANDLE_SIZE,
                borderRect.right + HANDLE_SIZE, borderRect.top + HANDLE_SIZE);
        bottomLeftHandleRect = new RectF(borderRect.left - HANDLE_SIZE, borderRect.bottom - HANDLE_SIZE,
                borderRect.left + HANDLE_SIZE, borderRect.bottom + HANDLE_SIZE);
        bottomLeftHandleBase = new RectF(bottomLeftHandleRect);
        topRightHandleBase = new RectF(topRightHandleRect);
    }

    /**
     * 将图片平移
     */
    public void moveBy(float distanceX, float distanceY) {

        // Translation changes neither angle nor size, so every rect, the rotated bases included,
        // shifts alike and rotation is left as is.
        matrix.postTranslate(distanceX, distanceY);
        displayRect.offset(distanceX, distanceY);
        borderRect.offset(distanceX, distanceY);
        topRightHandleRect.offset(distanceX, distanceY);
        bottomLeftHandleRect.offset(distanceX, distanceY);
        bottomLeftHandleBase.offset(distanceX, distanceY);
        topRightHandleBase.offset(distanceX, distanceY);
    }

    /**
     * 边框缩放旋转
     * 
     * @param distanceX x方向偏移量
     * @param distanceY y方向偏移量
     */
    public void scaleRotate(float moveToX, float moveToY, float distanceX, float distanceY) {

        // The old vector runs from the image centre to the bottom-left base; adding the drag gives
        // the new one. Their length ratio is the scale and the signed angle between them is the
        // turn. Example: old (-100, 100) with drag (-50, 50) gives (-150, 150), scale 1.5 and no
        // turn. A step that would leave the width under MIN_SCALE returns with nothing changed:
        // initial 540, current 100 and scale 0.8 give 80/540 ≈ 0.148.
        float centerX0 = displayRect.centerX();
        float centerY0 = displayRect.centerY();

        // 原先位置 向量
        float moveToDirectionX = bottomLeftHandleBase.centerX() - centerX0;
        float moveToDirectionY = bottomLeftHandleBase.centerY() - centerY0;
        // 当前位置 向量
        float moveByDirX = distanceX + bottomLeftHandleBase.centerX() - centerX0;
        float moveByDirY = distanceY + bottomLeftHandleBase.centerY() - centerY0;
        // 原集合 长度
        float moveToDirectionL = (float) Math.sqrt(moveToDirectionX * moveToDirectionX
                + moveToDirectionY * moveToDirectionY);
        // 相对moveBy 集合 长度
        float MoveByDirL = (float) Math.sqrt(moveByDirX * moveByDirX + moveByDirY * moveByDirY);
        // 缩放比 = 相对moveBy 集合 长度 / 原集合 长度
        float scale = MoveByDirL / moveToDirectionL;
        // 最小缩放处理
        if (displayRect.width() * scale / initialWidth < MIN_SCALE)
            return;

        // 移动边框，图片，点
        // 缩放图标
        matrix.postScale(scale, scale, displayRect.centerX(), displayRect.centerY());
        GeometryUtil.scaleRect(displayRect, scale);
        // 缩放边框
        borderRect.set(displayRect);
        // 缩放点集合
        expandBorderRect();
        // Handles keep their size and are re-centred on the new border corners. The bases are
        // reset the same way and then rotated below by the whole rotation, not by this step's
        // degree.
        bottomLeftHandleRect.offsetTo(borderRect.left - HANDLE_SIZE, borderRect.bottom - HANDLE_SIZE);
        topRightHandleRect.offsetTo(borderRect.right - HANDLE_SIZE, borderRect.top - HANDLE_SIZE);
        // 移动基准点，用于计算缩放和旋转向量
        bottomLeftHandleBase.offsetTo(borderRect.left - HANDLE_SIZE, borderRect.bottom - HANDLE_SIZE);
        topRightHandleBase.offsetTo(borderRect.right - HANDLE_SIZE, borderRect.top - HANDLE_SIZE);

        // The dot product over the product of the lengths gives cos, and the sign of the cross
        // product fp sets the direction, so degree is the signed angle from the old vector to the
        // new one.
        double cos = (moveToDirectionX * moveByDirX + moveToDirectionY * moveByDirY)
                / (moveToDirectionL * MoveByDirL);
        float fp = moveToDirectionX * moveByDirY - moveByDirX * moveToDirectionY;
        float degree = (float) (Math.toDegrees(Math.acos(cos)) * (fp > 0 ? 1 : -1));
        // 超出 acos 定义域时不旋转
        if (cos > 1.0 || cos < -1.0) {
            // Rounding can push cos just outside [-1, 1], where acos gives NaN; returning keeps
            // NaN out of rotation and the matrix, although the scale has already been applied.
            return;
        }

        // 旋转边框，图标，点
        // 边框旋转角度
        rotation += degree;
        // 旋转图标
        matrix.postRotate(degree, displayRect.centerX(), displayRect.centerY());

        GeometryUtil.rotateRect(bottomLeftHandleBase, displayRect.centerX(), displayRect.centerY(), rotation);
        GeometryUtil.rotateRect(topRightHandleBase, displayRect.centerX(), displayRect.centerY(), rotation);

    }
}
