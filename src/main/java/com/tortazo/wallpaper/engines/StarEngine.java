/*
 * Animates star-shaped paths drifting up a wallpaper surface. The draw Runnable clears the canvas,
 * paints it white, draws each shape and reposts itself through ThreadUtil with a 30 ms delay.
 * surfaceCreated and becoming visible post it; surfaceDestroyed, becoming invisible and destroyed
 * remove it. Each shape fixes its outline, colour and random start in its constructor. On every
 * draw it rises 10 px, wraps to the bottom and pulses its scale.
 */
package com.tortazo.wallpaper.engines;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import com.tortazo.wallpaper.ThreadUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class StarEngine implements IEngine {
    /**
     * Screen height and width in pixels, read once from the system display metrics; shapes take
     * their random start positions and their wrap point from them.
     */
    private int maxHeight;
    private int windowWith;
    /**
     * Set by surfaceCreated and cleared by surfaceDestroyed; the draw Runnable returns at once
     * while it is null.
     */
    private SurfaceHolder holder;
    private static final int colors[] = new int[]{
            Color.RED, Color.YELLOW, Color.BLUE, Color.GRAY, Color.GREEN
    };
    private List<Heart> hearts;

    public StarEngine() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        maxHeight = dm.heightPixels;
        windowWith = dm.widthPixels;
    }

    /**
     * Reposts itself every 30 ms until removeUi(draw) is called. init() runs first so the list is
     * filled even if create() was skipped. Without a surface it returns and the loop ends.
     */
    private Runnable draw = new Runnable() {
        @Override
        public void run() {
            if (holder == null) return;
            init();
            Canvas canvas = holder.lockCanvas();
            // 从透明色开始绘制
            canvas.drawColor(Color.WHITE, PorterDuff.Mode.CLEAR);
            // 保存当前的绘制指令序列
            canvas.save();
            // 绘制白色背景
            canvas.drawColor(Color.WHITE);
            for (Heart heart : hearts) {
                heart.draw(canvas);
            }
            // 合并之前保存的绘制指令序列，并执行画布上状态的恢复，相当于从栈中取出出栈了
            canvas.restore();
            holder.unlockCanvasAndPost(canvas);

            // 每间隔30毫秒绘制一次
            ThreadUtil.runUiThread(draw, 30);
        }
    };

    /**
     * Synchronized lazy fill: it builds 14 shapes only when the list is null or empty, so once
     * filled the call made on every frame costs only a size check.
     */
    private synchronized void init() {
        if (null == hearts || hearts.size() <= 0) {
            hearts = new ArrayList<>();

            // 初始化 heart
            hearts.add(new Heart());
            hearts.add(new Heart());
            hearts.add(new Heart());
            hearts.add(new Heart());
            hearts.add(new Heart());
            hearts.add(new Heart());
            hearts.add(new Heart());
            hearts.add(new Heart());
            hearts.add(new Heart());
            hearts.add(new Heart());
            hearts.add(new Heart());
            hearts.add(new Heart());
            hearts.add(new Heart());
            hearts.add(new Heart());
        }
    }

    @Override
    public void create(Context context) {
        init();
    }

    @Override
    public void destroyed() {
        ThreadUtil.removeUi(draw);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        this.holder = holder;
        // 绘制桃心
        ThreadUtil.runUiThread(draw);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // After this line any run finds a null holder and returns without locking a canvas.
        ThreadUtil.removeUi(draw);
        this.holder = null;
    }

    @Override
    public void visibilityChanged(boolean visible) {
        if (visible) {
            ThreadUtil.runUiThread(draw);
        } else {
            ThreadUtil.removeUi(draw);
        }
    }

    private class Heart {
        private Path path = new Path();
        private int width = 100;
        private float translationX = width / 2;
        /**
         * Both translation defaults are overwritten by random values in the constructor.
         */
        private float translationY = maxHeight + width * 2;
        private float scale = 1;
        private boolean up = true;
        Paint paint = new Paint();

        /**
         * Builds a 10-vertex star inside a 100 x 100 box centred at (r, r) with r = 50, starting
         * from the top point (50, 0).
         */
        private Heart() {
            float r = 0.5f * width;

            path.moveTo(width / 2, 0);

            for (int i = 1; i < 10; i++) {
                // Angles step 36 degrees from 126 to 414, and each branch folds the angle into its
                // quadrant and sets the signs by hand; for i = 2, 162 becomes 18, giving about
                // (97.6, 34.5).
                float angleInDegrees = (i * 36) + (45 * 2);
                // Even steps use the outer radius r and odd steps the inner radius 0.618 r, which
                // alternates points and notches.
                float radius = (i % 2 == 0) ? r : 0.618f * r;

                float[] array = new float[2];
                if (angleInDegrees < 180) {
                    angleInDegrees = 180 - angleInDegrees;
                    array[0] = (float) (r + radius * Math.cos(Math.toRadians(angleInDegrees)));
                    array[1] = (float) (r - radius * Math.sin(Math.toRadians(angleInDegrees)));
                } else if (angleInDegrees < 270) {
                    angleInDegrees = angleInDegrees - 180;
                    array[0] = (float) (r + radius * Math.cos(Math.toRadians(angleInDegrees)));
                    array[1] = (float) (r + radius * Math.sin(Math.toRadians(angleInDegrees)));
                } else if (angleInDegrees < 360) {
                    angleInDegrees = 360 - angleInDegrees;
                    array[1] = (float) (r + radius * Math.sin(Math.toRadians(angleInDegrees)));
                    array[0] = (float) (r - radius * Math.cos(Math.toRadians(angleInDegrees)));
                } else {
                    angleInDegrees = angleInDegrees - 360;
                    array[1] = (float) (r - radius * Math.sin(Math.toRadians(angleInDegrees)));
                    array[0] = (float) (r - radius * Math.cos(Math.toRadians(angleInDegrees)));
                }

                path.lineTo(array[0], array[1]);
            }
            path.close();

            paint.setAntiAlias(true);

            Random random = new Random();
            paint.setColor(colors[random.nextInt(colors.length)]);

            // The start scale is random in [0, 1); draw then grows it by 0.1 per frame until it
            // reaches 2.
            scale = (float) Math.random();
            translationY = (float) (maxHeight * Math.random());
            translationX = (float) (windowWith * Math.random());
        }

        void draw(Canvas canvas) {

            canvas.save();
            canvas.translate(translationX, translationY);
            canvas.scale(scale, scale);

            // The canvas is already translated, so this move shows on the next frame; once a shape
            // is more than 200 px above the top it restarts at the screen bottom.
            translationY -= 10;

            if (translationY < -2 * width) {
                translationY = maxHeight;
            }

            canvas.drawPath(path, paint);

            // 从这里的恢复可以看出，恢复的是之前使用过画布的整体状态情况
            canvas.restore();
            // Scale rises by 0.1 until it is at least 2, then falls by 0.1 until it is at most 1,
            // so after the first climb it stays between about 1 and 2.
            if (up) {
                scale += 0.1f;
                if (scale >= 2) {
                    up = !up;
                }
            } else {
                scale -= 0.1f;
                if (scale <= 1) {
                    up = !up;
                }
            }
        }
    }
}
