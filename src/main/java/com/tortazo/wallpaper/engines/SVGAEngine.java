package com.tortazo.wallpaper.engines;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.SurfaceHolder;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.File;
import java.net.URL;
import java.util.List;

public class SVGAEngine implements IEngine, SVGAParser.ParseCompletion, SVGAParser.PlayCallback {

    SurfaceHolder holder;
    SVGADrawable drawable;
    private ValueAnimator valueAnimator;

    /**
     * Static so that all engine instances share one parser, built lazily with the application
     * context, which outlives any single engine.
     */
    private static SVGAParser parser;

    String url = "";

    @Override
    public void create(Context context) {

        url = context.getSharedPreferences("test", Context.MODE_PRIVATE).getString("url","");

        // Checked again inside the lock, so two engines creating at once build only one parser.
        if (parser == null) {
            synchronized (SVGAParser.class) {
                if (parser == null) {
                    parser = new SVGAParser(context.getApplicationContext());
                    parser.init(context.getApplicationContext());
                }
            }
        }


        if (url.startsWith("https://") ||
                url.startsWith("http://")) {

            try {
                // Failures thrown here are printed and swallowed; the engine then never plays,
                // since drawable stays null.
                parser.decodeFromURL(new URL(url), this, this);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        } else {
            try {
                parser.decodeFromAssets(url, this, this);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }


    }

    @Override
    public void destroyed() {
        if (valueAnimator != null) {
            valueAnimator.pause();
        }
        // Clearing the reference lets a later play() build a new animator; while it is still set,
        // play() returns early.
        valueAnimator = null;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        this.holder = holder;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        this.holder = null;
    }

    @Override
    public void visibilityChanged(boolean visible) {
        if (visible) {
            play();
        } else {
            if (valueAnimator == null) return;

            valueAnimator.pause();
            valueAnimator = null;

        }
    }

    private synchronized void play() {
        if (drawable == null) return;
        if (holder == null) return;
        if (valueAnimator != null) return;
        // Frames run from index 0 to the last. The duration is frames × (1000 / FPS) ms with
        // integer division, so 60 frames at 24 FPS give 60 × 41 = 2460 ms.
        valueAnimator = ValueAnimator.ofInt(0, drawable.getVideoItem().getFrames() - 1);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration((drawable.getVideoItem().getFrames() - 1 - 0 + 1) *
                (1000 / drawable.getVideoItem().getFPS()));
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setInterpolator(new LinearInterpolator());
        // REVERSE plays every other repeat backwards, so frames bounce between the first and last
        // indefinitely.
        valueAnimator.setRepeatMode(ValueAnimator.REVERSE);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                if (holder == null) return;
                int value = (int) animation.getAnimatedValue();
                drawable.setCurrentFrame$com_opensource_svgaplayer(value);
                Canvas canvas = holder.lockCanvas();
                // Each frame first fills the whole canvas red, covering the previous frame, and
                // then the drawable paints over it.
                canvas.drawColor(Color.RED);
                drawable.draw(canvas);
                holder.unlockCanvasAndPost(canvas);
            }
        });

        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.start();

    }

    @Override
    public void onComplete(@NonNull SVGAVideoEntity videoItem) {
        // If no surface exists yet, play() returns, and playback starts on the next change to
        // visible.
        drawable = new SVGADrawable(videoItem);
        play();
    }

    @Override
    public void onError() {


    }

    @Override
    public void onPlay(@NonNull List<? extends File> file) {


    }
}
