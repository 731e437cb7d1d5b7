package com.tortazo.special.effects;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.tortazo.special.effects.renders.RenderImpl;
import com.tortazo.special.effects.renders.filter.FilterRender;
import com.tortazo.special.effects.utils.Util;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * GLSurfaceView that draws a RenderImpl: the added filter renders in order, then the main filter
 * puts the result on screen. Redraws continuously. Everything that reaches the render runs on the
 * GL thread (queueEvent); filterBitmap hands the next frame, upright, to the FilterBitmapCallback.
 */
public class OpenGLView extends GLSurfaceView implements GLSurfaceView.Renderer {

    private final RenderImpl render = new RenderImpl();
    private FilterBitmapCallback filterBitmapCallback;
    private volatile boolean captureRequested;
    private int captureWidth;
    private int captureHeight;
    private boolean created;
    private long lastFrameNanos;

    public OpenGLView(Context context) {
        this(context, null);
    }

    public OpenGLView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEGLContextClientVersion(3);
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        setPreserveEGLContextOnPause(true);
        setRenderer(this);
        setRenderMode(renderMode());
    }

    protected int renderMode() {
        return RENDERMODE_CONTINUOUSLY;
    }

    public OpenGLView addFilterRender(FilterRender filterRender) {
        queueEvent(() -> render.addFilterRender(filterRender));
        return this;
    }

    public OpenGLView removeFilterRender(FilterRender filterRender) {
        queueEvent(() -> render.removeFilterRender(filterRender));
        return this;
    }

    /**
     * Replaces the filter that draws the final picture.
     */
    public void setFilter(FilterRender filter) {
        queueEvent(() -> render.setFilter(filter));
    }

    public void setFilterBitmapCallback(FilterBitmapCallback callback) {
        this.filterBitmapCallback = callback;
    }

    /**
     * Reads back the next drawn frame, width × height from the bottom-left of the surface.
     */
    public void filterBitmap(int width, int height) {
        captureWidth = width;
        captureHeight = height;
        captureRequested = true;
        requestRender();
    }

    @Override
    public void onPause() {
        queueEvent(render::onPause);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        queueEvent(render::onResume);
    }

    public void onDestroy() {
        queueEvent(() -> {
            // A render that was never created has nothing to release.
            if (created) {
                render.onDestroy();
                created = false;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        MotionEvent copy = MotionEvent.obtain(event);
        queueEvent(() -> render.onTouchEvent(copy));
        return true;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // A new GL context: the render's GL objects from any earlier context are gone.
        created = false;
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // The first surface of each GL context creates the render with it current; later ones resize.
        if (!created) {
            render.onCreate(getContext());
            render.onResume();
            created = true;
            lastFrameNanos = System.nanoTime();
        }
        render.resize(width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (!created) {
            return;
        }
        long now = System.nanoTime();
        render.render((now - lastFrameNanos) / 1e9f);
        lastFrameNanos = now;
        if (captureRequested) {
            captureRequested = false;
            FilterBitmapCallback callback = filterBitmapCallback;
            if (callback != null) {
                callback.onFilterBitmapCallback(toBitmap(readFrame(captureWidth, captureHeight)));
            }
        }
    }

    /**
     * The GL read-back of the frame just drawn; its rows run bottom-up.
     */
    protected Bitmap readFrame(int width, int height) {
        return Util.saveImage(width, height);
    }

    /**
     * Turns the bottom-up read-back into an upright picture by swapping rows top for bottom.
     */
    protected Bitmap toBitmap(Bitmap frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] top = new int[width];
        int[] bottom = new int[width];
        for (int y = 0; y < height / 2; y++) {
            frame.getPixels(top, 0, width, 0, y, width, 1);
            frame.getPixels(bottom, 0, width, 0, height - 1 - y, width, 1);
            frame.setPixels(bottom, 0, width, 0, y, width, 1);
            frame.setPixels(top, 0, width, 0, height - 1 - y, width, 1);
        }
        return frame;
    }
}
