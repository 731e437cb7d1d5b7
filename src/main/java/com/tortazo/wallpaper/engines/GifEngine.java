/*
 * Plays an animated GIF downloaded from a fixed remote address as a live wallpaper. The download
 * and decode run on the ThreadUtil work thread. A ValueAnimator then feeds elapsed milliseconds to
 * the Movie and draws each frame stretched to the display plus the status bar. Creation, surface
 * creation, becoming visible and a finished decode all go through startAnimator, which fetches,
 * resumes or builds the animator depending on what already exists.
 */
package com.tortazo.wallpaper.engines;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.animation.LinearInterpolator;

import com.tortazo.utils.IoUtil;
import com.tortazo.wallpaper.ThreadUtil;
import com.tortazo.wallpaper.WallpaperUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * GIF格式的动态壁纸
 */
public class GifEngine implements IEngine {

    private Context context;
    private Movie movie;
    private SurfaceHolder surfaceHolder;
    ValueAnimator animator;

    float scaleHeight;
    float scaleWidth;

    String url;
    private boolean visible = true;

    /**
     * Runs on the work thread. Once decoding finishes, the animation is started on the main
     * thread if the wallpaper is still shown.
     */
    private void createMovie() {
        // If opening fails, fis stays null and the error is only printed.
        InputStream fis = null;
        try {
            fis = new URL("https://tenfei03.cfp.cn/creative/vcg/800/new/VCG211383531046.gif").openStream();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Movie decoded = Movie.decodeStream(fis);
        IoUtil.close(fis);
        // movie is assigned under the same lock that startAnimator and draw hold, so they see
        // either null or the finished Movie.
        synchronized (this) {
            movie = decoded;
        }
        if (decoded != null) {
            // The start is posted to the main looper and rechecks visible there, so a wallpaper
            // hidden or destroyed during the download does not start playing.
            ThreadUtil.runUiThread(() -> {
                if (visible) startAnimator();
            });
        }
    }

    private synchronized void startAnimator() {

        if (surfaceHolder == null) return;

        // With no Movie yet, this call only queues a decode and returns; the decode re-enters here
        // once it succeeds.
        if (movie == null) {
            ThreadUtil.io(() -> createMovie());
            return;
        }

        // An existing animator is reused: a paused one resumes, and one that never started or has
        // ended starts over.
        if (animator != null) {
            if (animator.isStarted()) {
                animator.resume();
            } else {
                animator.start();
            }
            return;
        }

        int width = movie.width();
        int height = movie.height();

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int pixels = metrics.widthPixels;
        int pixels1 = metrics.heightPixels + WallpaperUtil.getStatusBarHeight();
        // The axes scale independently, so the GIF stretches to fill the screen without keeping
        // its aspect ratio. For example, a 400x300 GIF on 1080x2400 gives 2.7 and 8.0.
        scaleWidth = pixels * 1.0f / width;
        scaleHeight = pixels1 * 1.0f / height;

        // The value runs linearly from 0 to the duration in ms and restarts forever, so each
        // update carries the current playback time.
        animator = ValueAnimator.ofInt(0, movie.duration());
        animator.setDuration(movie.duration());
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> {
            draw((Integer) animation.getAnimatedValue());
        });
        animator.start();
    }

    private synchronized void draw(int time) {

        if (surfaceHolder == null) return;

        Canvas canvas = surfaceHolder.lockCanvas();
        if (canvas == null) return;
        canvas.scale(scaleWidth, scaleHeight);
        canvas.save();
        movie.setTime(time);
        movie.draw(canvas, 0, 0);
        canvas.restore();
        surfaceHolder.unlockCanvasAndPost(canvas);
    }

    private synchronized void stopAnimator() {
        if (animator != null) {
            animator.pause();
        }
    }

    @Override
    public void create(Context context) {
        this.context = context;
        startAnimator();
    }

    @Override
    public synchronized void destroyed() {
        visible = false;
        stopAnimator();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        this.surfaceHolder = holder;
        startAnimator();
    }

    @Override
    public synchronized void surfaceDestroyed(SurfaceHolder holder) {
        stopAnimator();
    }

    @Override
    public void visibilityChanged(boolean visible) {
        this.visible = visible;
        if (visible) {
            startAnimator();
        } else {
            stopAnimator();
        }
    }
}
