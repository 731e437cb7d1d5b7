/*
 * Animates a live wallpaper that fills the surface with each of seven fixed colors in turn, one
 * per frame, on the main thread about every 30 ms. A single Runnable reposts itself. Surface
 * creation and becoming visible post it, while hiding, surface loss and destroy remove the pending
 * post. A cleared holder turns any leftover run into a no-op.
 */
package com.tortazo.wallpaper.engines;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.SurfaceHolder;

import com.tortazo.wallpaper.ThreadUtil;

/**
 * 一个中规中矩的动态壁纸
 * 循环展示几个纯色背景
 */
public class DefEngine implements IEngine {

    private SurfaceHolder holder;

    int[] colors = {
            0xffffffff,
            0xff000000,
            0xff00ff00,
            0xff0000ff,
            0xffffff00,
            0xffff0000,
            0xff888888
    };

    int maxColor = Color.rgb(0xFF, 0xFF, 0xFF);
    private int index = 0;

    private boolean up = true;

    @Override
    public void create(Context context) {
        index = 0;
    }

    @Override
    public void destroyed() {
        ThreadUtil.removeUi(draw);
    }

    private Runnable draw = new Runnable() {
        @Override
        public void run() {
            if (holder == null) return;
            Canvas canvas = holder.lockCanvas();
            canvas.save();
            canvas.drawColor(colors[index]);
            canvas.restore();
            holder.unlockCanvasAndPost(canvas);
            ThreadUtil.runUiThread(this, 30);
            // The next frame is queued before index advances. The modulo wraps it, so after the
            // seventh color (6 + 1 = 7, 7 % 7 = 0) the first one follows.
            index++;
            index = index % colors.length;
        }
    };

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
}
