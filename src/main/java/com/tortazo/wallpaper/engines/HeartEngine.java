/*
 * Draws fourteen red hearts that drift upward and pulse in size over a white background. The main
 * thread redraws them about every 30 ms through a self-reposting Runnable. The hearts are built
 * once, lazily, from a parametric heart curve, each at a random position and scale. Surface and
 * visibility callbacks post or remove the pending redraw, and a null holder stops the loop.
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

/**
 * 一个循环展示几个爱心
 */
public class HeartEngine implements IEngine {

    private int windowWith;
    private int maxHeight;

    private SurfaceHolder holder;

    /**
     * Display size is read before any Heart exists, because Heart's field initializers and
     * constructor use maxHeight and windowWith for positions.
     */
    public HeartEngine() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        maxHeight = displayMetrics.heightPixels;
        windowWith = displayMetrics.widthPixels;
    }

    /**
     * 爱心集合
     */
    private List<Heart> hearts;

    /**
     * 展示的爱心类
     */
    private class Heart {
        // 爱心的宽度
        private int width = 100;

        // 平移的x的距离
        private float translationX = width / 2;

        // 平移的y的距离
        private float translationY = maxHeight + width * 2;

        // 是放大还是缩小
        private boolean up = true;

        // 图像的缩放比例
        private float scale = 1.0f;

        private Path path = new Path();

        Paint paint = new Paint();

        void draw(Canvas canvas) {
            canvas.save();
            canvas.translate(translationX, translationY);
            canvas.scale(scale, scale);

            // 向上飘动
            translationY -= 10;

            // Once a heart rises more than two widths above the top (y below -200 for width 100),
            // it restarts at the bottom edge, maxHeight.
            if (translationY < (-2 * width)) {
                translationY = maxHeight;
            }

            paint.setColor(Color.RED);
            canvas.drawPath(path, paint);
            canvas.restore();

            // Scale steps by 0.1 each frame between about 1.0 and 2.0 and turns at each end.
            // Because it starts at a random value in [0, 1), a heart first grows until it reaches
            // 2.0.
            if (up) {
                scale += 0.1f;
                if (scale >= 2.0f) {
                    up = false;
                }
            } else {
                scale -= 0.1f;
                if (scale <= 1.0f) {
                    up = true;
                }
            }
        }

        private Heart() {
            // s is the curve's unit: integer division gives 100 / 34 = 2 px. The start point (50,
            // 40) is the curve at t = 0, where y = 13 - 5 - 2 - 1 = 5, so h - 5 * s = 40.
            int s = width * 1 / 34;
            float w = width * 1.0f / 2.0f;
            float h = width * 1.0f / 2.0f;
            path.moveTo(w, h - 5f * s);
            // 通过参数方程绘制心形 :
            // x = 16*sin(t)*sin(t)*sin(t)
            // y = 13*cos(t) - 5*cos(2*t) - 2*cos(3*t) - cos(4*t)
            for (double i = 0; i <= Math.PI * 2; i += 0.001) {
                float x = (float) (16 * Math.sin(i) * Math.sin(i) * Math.sin(i));
                float y = (float) (13 * Math.cos(i) - 5 * Math.cos(2 * i) - 2
                        * Math.cos(3 * i) - Math.cos(4 * i));
                // Subtracting y flips the curve, since canvas y grows downward while the
                // equation's y points up.
                path.lineTo(w - x * s, h - y * s);
            }
            path.close();

            paint.setAntiAlias(true);
            paint.setColor(Color.RED);
            // Random start scale and position replace the field defaults, spreading the hearts
            // over the screen and offsetting their pulses.
            scale = (float) (Math.random());
            translationY = (float) (maxHeight * Math.random());
            translationX = (float) (windowWith * Math.random());
        }

    }


    private synchronized void init() {
        // Called from create and again at the start of every frame; the list is built once, and
        // later calls return at this check.
        if (hearts != null && hearts.size() > 0) return;

        hearts = new ArrayList<>();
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
        ThreadUtil.runUiThread(draw);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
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

    private Runnable draw = new Runnable() {
        @Override
        public void run() {

            if (holder == null) return;
            init();
            Canvas canvas = holder.lockCanvas();
            // CLEAR first wipes the buffer to transparent, then the opaque white fill gives the
            // background the hearts are drawn on.
            canvas.drawColor(Color.WHITE, PorterDuff.Mode.CLEAR);
            canvas.save();
            canvas.drawColor(Color.WHITE);

            for (Heart h : hearts) {
                h.draw(canvas);
            }

            canvas.restore();
            holder.unlockCanvasAndPost(canvas);
            ThreadUtil.runUiThread(this, 30);
        }
    };
}
