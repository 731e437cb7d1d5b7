/*
 * Draws a circular gauge filled with a water wave whose level follows a progress value from 0 to
 * 100. initAttributes reads the styled colours and dimensions and builds the paints, gradients and
 * wave path once. onMeasure forces a square size and sets the centre. onDraw clips to the circle,
 * fills the background, draws the wave, the ring, the texts and the label, and posts a delayed
 * invalidate while animation is on. Each frame then shifts the wave sideways. The setters and the
 * start and stop methods change state and request a redraw.
 */
package com.caldetra.image.processing.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.caldetra.image.processing.ResourceIds;

/**
 * 水波View
 */
public class WaveView extends View
{
    // 外接圆宽度
    private int width;
    // 外接圆高度
    private int height;
    // 外接圆X轴中心点
    private int centerX;
    // 外接圆Y轴中心点
    private int centerY;

    // 背景颜色
    private int fillColor;
    private int numberTextColor;
    private int percentTextColor;
    // 描边宽度
    private int strokeWidth;
    // 波浪振幅
    private int waveAmplitude = 40;
    private int usedTextColor;
    private int labelColor;
    private int waveStartColor;
    private int waveEndColor;
    private int ringStartColor;
    private int ringEndColor;
    private int dimColor;
    private int alertColor;
    private int usedStartColor;
    private int usedEndColor;
    private int outlineColor;
    private int warningStartColor;
    private int warningEndColor;

    // 波浪宽度
    private int waveWidth = 160;
    // 进度
    private int progress = 0;

    // 波浪水平移动速度
    private int waveSpeed = waveWidth / 4;
    // 刷新时间间隔
    private int animationDelay = 150;
    // 是否允许动画
    private boolean animationEnabled = true;
    // 开始动画
    private boolean animating = true;
    // 下一帧重绘
    private final Runnable nextFrame = this::invalidate;
    // 波浪画笔
    private Paint wavePaint;
    // 波浪背景画笔
    private Paint backgroundPaint;
    // 描边画笔
    private Paint ringPaint;
    // 文字画笔
    private Paint usedTextPaint;
    private Paint labelPaint;
    private Paint numberPaint;
    private Paint percentPaint;
    // 波浪路径
    private Path wavePath;
    // 波浪起点坐标
    private Point wavePoint;

    private LinearGradient waveGradient;
    private LinearGradient ringGradient;
    // 波浪填充颜色渐变高度
    private int waveHeight;

    private WaveProgressListener progressListener;

    private int status;

    // 底部标签文字
    private String label = "";

    private boolean labelEnabled = false;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors chain to this one, so initAttributes runs on every
     * construction path.
     */
    public WaveView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    /**
     * The radius is centerX, which equals centerY once onMeasure has made the view square.
     * Everything onDraw draws afterwards is limited to this circle, which turns the rectangular
     * wave fill into a disc.
     */
    private void clipToCircle(Canvas canvas)
    {
        Path path = new Path();
        path.addCircle(centerX, centerY, centerX, Path.Direction.CW);
        canvas.clipPath(path);
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel. For example, 3 dp at density 2.75
     * gives 8.25 + 0.5 = 8.75, which becomes 8.
     */
    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    private void drawLabel(Canvas canvas){
        Rect bounds = new Rect(0, 0, width, height);
        Paint.FontMetricsInt fontMetricsInt = labelPaint.getFontMetricsInt();
        int top = bounds.top;
        int bottom = bounds.bottom;

        //计算文字基线
        int baseline = (bottom + top - fontMetricsInt.bottom - fontMetricsInt.top) >> 1;
        // The line above centres the text box vertically. With height 224 and font top -30 and
        // bottom 8, (224 + 0 - 8 + 30) >> 1 = 123, so the glyphs span 93 to 131 around the centre,
        // 112. The two dimensions added here then move the label down, below the number.
        baseline = baseline
                + getResources().getDimensionPixelSize(2131168138)
                + getResources().getDimensionPixelSize(2131165516);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(label, bounds.centerX(), baseline, labelPaint);
    }

    /**
     * The radius is a fixed dimension that does not depend on the measured size. Any part outside
     * the clip circle is cut off.
     */
    private void drawRing(Canvas canvas){
        canvas.drawCircle(centerX, centerY, getResources().getDimensionPixelSize(2131167160), ringPaint);
    }

    private void drawProgressNumber(Canvas canvas){
        Rect bounds = new Rect(0, 0, width, height);
        Paint.FontMetricsInt fontMetricsInt = numberPaint.getFontMetricsInt();
        int top = bounds.top ;
        int bottom = bounds.bottom;

        //计算文字绘制的起始位置
        int baseline = (bottom + top - fontMetricsInt.bottom - fontMetricsInt.top) >> 1;
        numberPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(progress + "", bounds.centerX(), baseline, numberPaint);
    }

    private void drawUsedText(Canvas canvas){
        Rect bounds = new Rect(0, 0, width, height);
        Paint.FontMetricsInt fontMetricsInt = usedTextPaint.getFontMetricsInt();
        int top = bounds.top;
        int bottom = bounds.bottom;

        //计算文字基线
        int baseline = (bottom + top - fontMetricsInt.bottom - fontMetricsInt.top) >> 1;
        // Subtracts where drawLabel adds, so the 已用 caption sits above the centred number. The
        // first dimension is the same one drawLabel uses.
        baseline = baseline
                - getResources().getDimensionPixelSize(2131168138) -
                getResources().getDimensionPixelSize(2131165650);

        usedTextPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("已用", bounds.centerX(), baseline, usedTextPaint);
    }

    private void drawPercentSign(Canvas canvas) {
        Rect bounds = new Rect(0, 0, width, height);
        Paint.FontMetricsInt fontMetricsInt = percentPaint.getFontMetricsInt();
        int top = bounds.top ;
        int bottom = bounds.bottom;

        //计算文字绘制的起始位置
        int baseline = (bottom + top - fontMetricsInt.bottom - fontMetricsInt.top) >> 1;
        percentPaint.setTextAlign(Paint.Align.CENTER);
        // The % glyph is centred at the number's centre plus half the number's width plus a gap
        // dimension, which places it to the right of the number. A 60 px wide "75" in a 224 px
        // view puts it at 112 + 30 + the gap.
        canvas.drawText("%", bounds.centerX() + numberPaint.measureText(progress + "")/2f +
                getResources().getDimension(2131165384), baseline, percentPaint);
    }

    private void drawWave(Canvas canvas)
    {
        // 根据进度计算水位线高度
        wavePoint.y = (int) ((1 - progress / 100.0) * (centerY + centerX));
        // The water line is (1 - progress / 100) times the diameter, centerY + centerX. At 224 px
        // and progress 75 it is 0.25 * 224 = 56. Progress 0 puts it at the bottom edge and
        // progress 100 at the top.
        wavePath.moveTo(wavePoint.x, wavePoint.y);
        // 从左往右遍历所有波峰
        for (int i = 1, j = 1; i <= 8; i++, j += 2) {
            // Each of the eight segments is 2 * waveWidth wide. Its control point is at x +
            // waveWidth * j, with j = 2i - 1, and alternates between above and below the water
            // line by waveAmplitude. With waveWidth 160 the path spans 8 * 320 = 2560 px, so
            // starting from -640 it ends at 1920.
            if (i % 2 == 0) {
                // 当前波峰在水位线下方
                wavePath.quadTo(wavePoint.x + waveWidth * j, wavePoint.y + waveAmplitude,
                        wavePoint.x + 2 * waveWidth * i, wavePoint.y);
            } else {
                // 当前波峰在水位线上方
                wavePath.quadTo(wavePoint.x + waveWidth * j, wavePoint.y - waveAmplitude,
                        wavePoint.x + 2 * waveWidth * i, wavePoint.y);
            }
        }
        // Runs down to the bottom-right corner and back along the bottom to the start, so the fill
        // covers everything below the wave.
        wavePath.lineTo(width, height);
        wavePath.lineTo(wavePoint.x, height);
        wavePath.lineTo(wavePoint.x, wavePoint.y);
        wavePath.close();
        canvas.drawPath(wavePath, wavePaint);
        // The Path is reused every frame. Without this reset, each frame would append to the
        // previous outline.
        wavePath.reset();

        // 调整左边初始位置偏移
        if (wavePoint.x + waveSpeed >= 0)
        {
            // 无缝重绘
            wavePoint.x = -waveWidth * 4;
        }
        else
        {
            // Otherwise the start moves right by waveSpeed, 160 / 4 = 40 px. From -640 it reaches
            // -40 after 15 steps. At that point the next step would reach 0, so it jumps back to
            // -640 instead, exactly two wavelengths (2 * 320) earlier, and the drawn wave looks
            // the same.
            wavePoint.x += waveSpeed;
        }
    }

    /**
     * TypedArray indices are positions in ResourceIds.styleable.p (the WaveView attributes) and must follow that
     * array's order. Attributes absent in XML take the defaults given.
     */
    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr)
    {
        Resources resources = getResources();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ResourceIds.styleable.p, defStyleAttr, 0);
        if (typedArray != null) {
            fillColor = typedArray.getColor(17, Color.WHITE);
            numberTextColor = typedArray.getColor(18, Color.BLACK);
            percentTextColor = typedArray.getColor(19, Color.BLACK);
            strokeWidth = typedArray.getDimensionPixelSize(2, resources.getDimensionPixelSize(2131166449));
            waveAmplitude = typedArray.getDimensionPixelSize(20, resources.getDimensionPixelSize(2131165428));
            usedTextColor = typedArray.getColor(6, Color.parseColor("#969699"));
            labelColor = typedArray.getColor(5, Color.parseColor("#1ACF83"));
            waveStartColor = typedArray.getColor(7, Color.parseColor("#3319C890"));
            waveEndColor = typedArray.getColor(8, Color.parseColor("#33C9F5FF"));
            waveHeight = typedArray.getDimensionPixelSize(9, resources.getDimensionPixelSize(2131165615));
            ringStartColor = typedArray.getColor(3, Color.parseColor("#ff1acf83"));
            ringEndColor = typedArray.getColor(4, Color.parseColor("#ff18aaca"));
            dimColor = typedArray.getColor(13, Color.parseColor("#969699"));
            alertColor = typedArray.getColor(12, Color.parseColor("#FA611B"));
            usedStartColor = typedArray.getColor(14, Color.parseColor("#33FF712F"));
            usedEndColor = typedArray.getColor(15, Color.parseColor("#33FFE1A5"));
            outlineColor = typedArray.getColor(16, resources.getDimensionPixelSize(2131165615));
            warningStartColor = typedArray.getColor(10, Color.parseColor("#FFB214"));
            warningEndColor = typedArray.getColor(11, Color.parseColor("#FA611B"));
            typedArray.recycle();
        }
        wavePath = new Path();
        backgroundPaint = new Paint();
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(fillColor);
        wavePaint = new Paint();
        wavePaint.setAntiAlias(true);
        wavePaint.setStyle(Paint.Style.FILL);
        // The colours change vertically across waveHeight pixels. MIRROR reflects the gradient
        // beyond that height, so in a taller view the colours alternate instead of stretching.
        waveGradient = new LinearGradient(0, 0, 0, waveHeight, waveStartColor, waveEndColor, Shader.TileMode.MIRROR);
        wavePaint.setShader(waveGradient);

        ringPaint = new Paint();
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setAntiAlias(true);
        // strokeWidth >> 1 halves the width and drops any remainder, and dpToPx then scales the
        // result by the density. A styled width of 5 becomes 2, and then 2 * 3.0 + 0.5 gives 6 px
        // at density 3.
        ringPaint.setStrokeWidth(dpToPx(context, strokeWidth >> 1));
        // The ring gradient runs diagonally, from (0, 0) to (waveHeight, waveHeight).
        ringGradient = new LinearGradient(0, 0, waveHeight, waveHeight, ringStartColor, ringEndColor, Shader.TileMode.MIRROR);
        ringPaint.setShader(ringGradient);

        usedTextPaint = new Paint();
        usedTextPaint.setAntiAlias(true);
        usedTextPaint.setTextSize(resources.getDimensionPixelSize(2131167938));
        usedTextPaint.setColor(usedTextColor);

        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setTextSize(resources.getDimensionPixelSize(2131167982));
        labelPaint.setColor(labelColor);

        numberPaint = new Paint();
        Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/D-DINExp.ttf");
        numberPaint.setTypeface(font);
        numberPaint.setAntiAlias(true);
        numberPaint.setTextSize(resources.getDimensionPixelSize(2131168204));
        numberPaint.setColor(numberTextColor);

        percentPaint = new Paint();
        Typeface font1 = Typeface.createFromAsset(getContext().getAssets(), "fonts/D-DINCondensed.ttf");
        percentPaint.setTypeface(font1);
        percentPaint.setAntiAlias(true);
        percentPaint.setTextSize(resources.getDimensionPixelSize(2131168118));
        percentPaint.setColor(percentTextColor);

        // Starts at -4 * waveWidth, the same value drawWave resets to, so the first frame is
        // already in step with the loop.
        wavePoint = new Point(-waveWidth * 4, 0);
    }

    private int measureSize(int measureSpec)
    {
        int size;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        // EXACTLY and AT_MOST both take the offered size, so wrap_content fills the available
        // space. Only UNSPECIFIED falls back to 224 px.
        if (specMode == MeasureSpec.EXACTLY || specMode == MeasureSpec.AT_MOST) {
            size = specSize;
        } else {
            size = 224;
        }
        return size;
    }

    public int getProgress() {
        return progress;
    }

    public void setLabel(String label){
        this.label = label;
        invalidate();
    }

    public void setStatus(int status) {
        this.status = status;
        invalidate();
    }

    public void setProgress(int progress) {
        // Values outside 0 to 100 throw a RuntimeException instead of being clamped. 0 and 100
        // themselves are accepted.
        if (progress > 100 || progress < 0) {
            throw new RuntimeException(
                    getClass().getName() + "请设置[0,100]之间的值");
        } else {
            this.progress = progress;
            invalidate();
        }
    }

    public void setProgressListener(WaveProgressListener progressListener){
        this.progressListener = progressListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        clipToCircle(canvas);
        // 绘制背景
        canvas.drawPaint(backgroundPaint);
        drawWave(canvas);
        drawRing(canvas);
        drawUsedText(canvas);
        drawProgressNumber(canvas);
        drawPercentSign(canvas);
        drawLabel(canvas);
        // 延时重绘，驱动波浪动画
        if (animationEnabled && animating) {
            // Each frame schedules the next after 150 ms, about 6.7 frames a second, in place of
            // one still waiting. Once animating is false the chain stops after the current frame.
            removeCallbacks(nextFrame);
            postDelayed(nextFrame, animationDelay);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = measureSize(widthMeasureSpec);
        height = measureSize(heightMeasureSpec);
        // Both sides take the smaller value so the circle fits. For example, 300 by 224 becomes
        // 224 by 224 with the centre at 112, 112.
        width = height = Math.min(width, height);
        centerX = width >> 1;
        centerY = height >> 1;
        setMeasuredDimension(width, height);
    }

    /**
     * The invalidate restarts the frame chain, because the next onDraw posts the following frame.
     */
    public void startAnimation(){
        animating = true;
        invalidate();
    }

    public void stopAnimation(){
        animating = false;
        invalidate();
    }

    public interface WaveProgressListener {
        /**
         * 进度回调
         *
         * @param progress 进度
         */
        void onProgressChanged(int progress);
    }
}
