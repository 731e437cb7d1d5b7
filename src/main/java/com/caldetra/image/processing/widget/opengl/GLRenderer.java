/*
 * Drives a Render object, created by reflection from a class name, on the GL thread and turns
 * lifecycle, capture and record requests into calls made inside onDrawFrame. The lifecycle and
 * capture requests set flags under the same monitor as onDrawFrame; each frame snapshots and
 * clears them so an event reaches the Render once, in the order resume, pause, destroy. Pause and
 * destroy also queue a GL-thread task that calls onDrawFrame with a null GL argument, so they are
 * delivered without a render request. Rendering is switched on by the first onSurfaceChanged after
 * a context is created and off by pause or destroy.
 */
package com.caldetra.image.processing.widget.opengl;

import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

import com.caldetra.image.processing.filter.LutFilter;
import com.tortazo.special.effects.FilterBitmapCallback;
import com.tortazo.special.effects.camera.MediaRecord;
import com.tortazo.special.effects.renders.Render;
import com.tortazo.special.effects.utils.Util;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

class GLRenderer implements GLSurfaceView.Renderer {
    private GLSurfaceView glView;
    private Render renderer;
    private FilterBitmapCallback filterCallback;
    private boolean captureRequested;
    private boolean recordPending;
    private boolean stopPending;
    private volatile boolean resumePending = false;
    private volatile boolean pausePending = false;
    private volatile boolean renderRequested = false;
    private volatile boolean destroyPending = false;
    private volatile boolean initialized = false;

    private int surfaceWidth;
    private int surfaceHeight;
    private int captureWidth;
    private int captureHeight;

    private long fpsStartNanos = -1;
    private long lastDrawNanos = System.nanoTime();

    /**
     * Frames counted in the current window of about one second; fps holds the last completed
     * count.
     */
    private int frameCount;
    private int fps;

    private float frameTime;
    private String recordPath;
    private MediaRecord.OnRecordFinishListener recordListener;

    public GLRenderer(GLSurfaceView view, String filterName) {
        glView = view;
        captureRequested = false;
        recordPending = false;
        stopPending = false;

        // A failure to load or instantiate leaves renderer null; each use of it in this class is
        // guarded by a null check, and getRender then returns null.
        try {
            Class<?> clazz = Class.forName(filterName);
            renderer = (Render) clazz.newInstance();
            if (renderer instanceof LutFilter) {
                ((LutFilter) renderer).setSurfaceView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only arms a one-shot capture that onDrawFrame takes after its next rendered frame.
     */
    public synchronized void setSize(int width, int height) {
        captureRequested = true;
        captureWidth = width;
        captureHeight = height;
    }

    public Render getRender() {
        return renderer;
    }

    /**
     * Rendering stops at once. The queued task returns if a frame has already delivered the
     * destroy, so onDestroy is not called twice.
     */
    public synchronized void requestDestroy () {
        destroyPending = true;
        renderRequested = false;
        glView.queueEvent(new Runnable() {
            @Override
            public void run() {
                if (!destroyPending) {
                    return;
                }
                onDrawFrame(null);
            }
        });
    }

    public synchronized void requestPause() {
        // A pause while nothing is rendering, such as a second pause in a row or one before the
        // surface exists, does nothing.
        if (!renderRequested) {
            return;
        }
        renderRequested = false;
        pausePending = true;
        fpsStartNanos = -1;
        glView.queueEvent(new Runnable() {
            @Override
            public void run() {
                if (!pausePending) {
                    return;
                }
                onDrawFrame(null);
            }
        });
    }

    /**
     * Both clocks restart so the paused time is not counted; the first frame also gets a delta of
     * 0 through resumePending.
     */
    public synchronized void requestResume() {
        lastDrawNanos = System.nanoTime();
        fpsStartNanos = System.nanoTime();
        resumePending = true;
        renderRequested = true;
        pausePending = false;
    }

    public boolean handleTouch(MotionEvent event) {
        if (renderer != null) {
            return renderer.onTouchEvent(event);
        }
        return false;
    }

    public void setFilterCallback(FilterBitmapCallback callback) {
        filterCallback = callback;
    }

    public void startRecord(String filePath, MediaRecord.OnRecordFinishListener listener) {
        recordPath = filePath;
        recordListener = listener;
        recordPending = true;
    }

    public void stopRecord() {
        stopPending = true;
    }

    @Override
    public synchronized void onDrawFrame(GL10 glUnused) {
        long nanos = System.nanoTime();
        float delta;

        if (renderer == null) return;

        // The delta is the seconds since the previous frame, forced to 0 on the resume frame;
        // frames 16,666,667 ns apart give about 0.0167.
        if (resumePending) {
            delta = 0.0f;
        } else {
            delta = (float) (nanos - lastDrawNanos) / 1e9f;
        }
        frameTime = delta;
        // Record start and stop requests are handed to the Render here, on the GL thread.
        if (recordPending) {
            renderer.startRecord(recordPath, recordListener);
            recordPending = false;
        }
        if (stopPending) {
            stopPending = false;
            renderer.stopRecord();
        }
        lastDrawNanos = nanos;

        // Snapshotting before clearing lets the calls below see each event once, even if a new
        // request arrives while they run.
        final boolean pauseEvent = pausePending;
        final boolean destroyEvent = destroyPending;
        final boolean resumeEvent = resumePending;

        if (resumePending) {
            resumePending = false;
        }
        if (pausePending) {
            pausePending = false;
        }
        if (destroyPending) {
            destroyPending = false;
        }

        if (resumeEvent && renderer != null) {
            renderer.onResume();
        }
        if (pauseEvent && renderer != null) {
            renderer.onPause();
        }
        if (destroyEvent && renderer != null) {
            renderer.onDestroy();
        }

        if (renderRequested && renderer != null) {
            renderer.render(delta);
            // The capture comes right after render in the same frame, so Util.saveImage runs on
            // the GL thread with the size from setSize.
            if (captureRequested) {
                captureRequested = false;
                if (filterCallback != null) {
                    filterCallback.onFilterBitmapCallback(Util.saveImage(captureWidth, captureHeight));
                }
            }
        }

        // Once more than a second has passed since the window began, the frames counted so far
        // become fps and a new window starts; 58 frames in 1.01 s report 58.
        if (nanos - fpsStartNanos > 1000000000L) {
            // Update fps
            fps = frameCount;
            frameCount = 0;
            fpsStartNanos = nanos;
            if (renderer != null) {
                renderer.changeFps(fps);
            }
        }
        frameCount++;
    }

    @Override
    public void onSurfaceChanged(GL10 glUnused, int width, int height) {
        synchronized (this) {
            surfaceWidth = width;
            surfaceHeight = height;

            // onCreate runs once per GL context because onSurfaceCreated clears initialized, while
            // resize runs on every size change.
            if (!initialized && renderer != null) {
                lastDrawNanos = System.nanoTime();
                fpsStartNanos = System.nanoTime();
                renderer.onCreate(glView.getContext());
                initialized = true;
                synchronized (this) {
                    renderRequested = true;
                }
            }

            if (renderer != null) {
                renderer.resize(width, height);
            }
        }
    }

    @Override
    public void onSurfaceCreated(GL10 glUnused, EGLConfig config) {
        // A new GL context: the renderer's GL objects from any earlier context are gone.
        initialized = false;
    }
}
