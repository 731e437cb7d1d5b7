package com.caldetra.image.processing.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.tortazo.compass.CompassMeasure;

/**
 * 指南针表盘：刻度和东南西北随航向转动，顶部固定的指针指向当前航向，中间显示度数和方位
 */
public class ChaosCompassView extends View {

    private static final String[] DIRECTIONS = {"北", "东", "南", "西"};

    // 航向，0 到 360 度，0 为正北
    private float angle;

    private final Paint dialPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint scalePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path pointer = new Path();

    public ChaosCompassView(Context context) {
        this(context, null);
    }

    public ChaosCompassView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChaosCompassView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dialPaint.setStyle(Paint.Style.STROKE);
        dialPaint.setColor(Color.DKGRAY);
        scalePaint.setColor(Color.GRAY);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        pointerPaint.setColor(Color.RED);
    }

    /**
     * 更新航向（度，0 到 360）并重绘
     */
    public void updateAngle(float angle) {
        this.angle = angle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) * 0.8f;
        if (radius <= 0) return;

        dialPaint.setStrokeWidth(radius / 40f);
        canvas.drawCircle(cx, cy, radius, dialPaint);

        // 表盘反向转动航向的角度，使正北刻度指向真实的北
        canvas.save();
        canvas.rotate(-angle, cx, cy);
        for (int degree = 0; degree < 360; degree += 5) {
            boolean major = degree % 30 == 0;
            scalePaint.setStrokeWidth(major ? radius / 60f : radius / 120f);
            float inner = radius - (major ? radius / 8f : radius / 16f);
            canvas.drawLine(cx, cy - radius, cx, cy - inner, scalePaint);
            if (degree % 90 == 0) {
                textPaint.setTextSize(radius / 6f);
                textPaint.setColor(degree == 0 ? Color.RED : Color.BLACK);
                canvas.drawText(DIRECTIONS[degree / 90], cx, cy - radius * 0.62f, textPaint);
            } else if (major) {
                textPaint.setTextSize(radius / 10f);
                textPaint.setColor(Color.GRAY);
                canvas.drawText(String.valueOf(degree), cx, cy - radius * 0.7f, textPaint);
            }
            canvas.rotate(5, cx, cy);
        }
        canvas.restore();

        // 固定指针
        pointer.reset();
        pointer.moveTo(cx, cy - radius - radius / 8f);
        pointer.lineTo(cx - radius / 16f, cy - radius + radius / 40f);
        pointer.lineTo(cx + radius / 16f, cy - radius + radius / 40f);
        pointer.close();
        canvas.drawPath(pointer, pointerPaint);

        // 中间的度数和方位，方位按 -180 到 180 取
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(radius / 4f);
        canvas.drawText(Math.round(angle) % 360 + "°", cx, cy, textPaint);
        textPaint.setTextSize(radius / 7f);
        float signed = angle > 180 ? angle - 360 : angle;
        canvas.drawText(CompassMeasure.angle2direction(signed), cx, cy + radius / 4f, textPaint);
    }
}
