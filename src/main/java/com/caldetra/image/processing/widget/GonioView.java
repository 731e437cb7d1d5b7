package com.caldetra.image.processing.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 量角器：从中心伸出两条边，拖动哪条边就转动离手指较近的那条，两边的夹角（0 到 180 度）通知给 AngleListener
 */
public class GonioView extends View {

    public interface AngleListener {
        void onAngleChanged(int angle);
    }

    // 两条边的方向，度，逆时针，0 指向右
    private float firstArm = 0;
    private float secondArm = 90;
    private int angle = 90;
    private AngleListener listener;

    private final Paint armPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint scalePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();

    public GonioView(Context context) {
        this(context, null);
    }

    public GonioView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GonioView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        armPaint.setColor(Color.WHITE);
        armPaint.setStrokeCap(Paint.Cap.ROUND);
        scalePaint.setColor(Color.WHITE);
        arcPaint.setColor(Color.YELLOW);
        arcPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * 设置监听并马上通知当前夹角
     */
    public void setActivity(AngleListener listener) {
        this.listener = listener;
        if (listener != null) {
            listener.onAngleChanged(angle);
        }
    }

    /**
     * 两条方向之间的夹角，0 到 180 度
     */
    static int between(float first, float second) {
        float difference = Math.abs(first - second) % 360;
        return Math.round(difference > 180 ? 360 - difference : difference);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - getWidth() / 2f;
                float dy = getHeight() / 2f - event.getY();
                if (dx == 0 && dy == 0) return true;
                float direction = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
                if (between(direction, firstArm) <= between(direction, secondArm)) {
                    firstArm = direction;
                } else {
                    secondArm = direction;
                }
                int newAngle = between(firstArm, secondArm);
                if (newAngle != angle) {
                    angle = newAngle;
                    if (listener != null) listener.onAngleChanged(angle);
                }
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) * 0.9f;
        if (radius <= 0) return;

        // 每 10 度一个刻度，30 度一个长刻度
        for (int degree = 0; degree < 360; degree += 10) {
            double radians = Math.toRadians(degree);
            float inner = radius - (degree % 30 == 0 ? radius / 10f : radius / 20f);
            scalePaint.setStrokeWidth(radius / 150f + 1);
            canvas.drawLine(cx + (float) Math.cos(radians) * inner, cy - (float) Math.sin(radians) * inner,
                    cx + (float) Math.cos(radians) * radius, cy - (float) Math.sin(radians) * radius, scalePaint);
        }

        // 夹角弧线，从 firstArm 转到 secondArm 走较短的一边；画布角度顺时针为正
        float sweep = (secondArm - firstArm + 360) % 360;
        if (sweep > 180) sweep -= 360;
        float arcRadius = radius / 4f;
        arcRect.set(cx - arcRadius, cy - arcRadius, cx + arcRadius, cy + arcRadius);
        arcPaint.setStrokeWidth(radius / 60f + 1);
        canvas.drawArc(arcRect, -firstArm, -sweep, false, arcPaint);

        armPaint.setStrokeWidth(radius / 40f + 1);
        drawArm(canvas, cx, cy, radius, firstArm);
        drawArm(canvas, cx, cy, radius, secondArm);
    }

    private void drawArm(Canvas canvas, float cx, float cy, float radius, float direction) {
        double radians = Math.toRadians(direction);
        canvas.drawLine(cx, cy, cx + (float) Math.cos(radians) * radius, cy - (float) Math.sin(radians) * radius, armPaint);
    }
}
