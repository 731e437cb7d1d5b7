/*
 * Hosts a libGDX application inside an existing Activity. The constructor first sets up a d_2 and
 * a logger, then creates the graphics object. It creates the audio object after graphics, because
 * that step reads graphics.f0(), and then the input, files, net and clipboard objects. Next it
 * registers a lifecycle listener for input and publishes itself and these objects through the
 * static Gdx fields. The other c_2 methods delegate to the Activity, the Logger, the Runtime or
 * the fields set in the constructor. getView returns graphics.f0(), made transparent and placed on
 * top when it is a SurfaceView.
 */
package com.caldetra.image.processing.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Debug;
import android.os.Handler;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.backends.android.E_2;
import com.badlogic.gdx.backends.android.F_2;
import com.badlogic.gdx.backends.android.O_2;
import com.badlogic.gdx.backends.android.P_2;
import com.badlogic.gdx.backends.android.Q_2;
import com.badlogic.gdx.backends.android.c_2;
import com.badlogic.gdx.backends.android.f_2;
import com.badlogic.gdx.backends.android.i_2;
import com.badlogic.gdx.backends.android.l_2;
import com.badlogic.gdx.backends.android.n_2;
import com.badlogic.gdx.backends.android.q_2;
import com.badlogic.gdx.backends.android.y_2;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.ApplicationLogger;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.SnapshotArray;
import com.tortazo.log.Logger;

/**
 * Builds libGDX Android backend objects against the given Activity and assigns them to static
 * fields of Gdx.
 */
public class GameView implements c_2 {

    private static final String TAG = "GameView";

    private Activity activity;

    static {
        // Runs once, when the class is first initialized, so the native gdx library is loaded
        // before any constructor. If the library cannot be found, class initialization fails with
        // UnsatisfiedLinkError.
        System.loadLibrary("gdx");
    }

    protected y_2 audio;
    protected f_2 input;
    protected q_2 graphics;
    protected n_2 files;
    protected i_2 clipboard;
    protected E_2 net;
    protected ApplicationListener config;
    public Handler handler;

    protected boolean continuousRendering = true;
    /**
     * Work posted through p() lands in runnables. Both lists are exposed through n() and i(). p()
     * locks runnables itself, so code that reads it must lock the same object.
     */
    protected final Array<Runnable> runnables = new Array<Runnable>();
    protected final Array<Runnable> executedRunnables = new Array<Runnable>();
    /**
     * A SnapshotArray allows the listeners to be iterated from a snapshot while q() and B() add
     * and remove them under a lock on this array.
     */
    protected final SnapshotArray<LifecycleListener> lifecycleListeners = new SnapshotArray<LifecycleListener>(LifecycleListener.class);
    private final Array<l_2> eventListeners = new Array<l_2>();
    protected int logLevel = 2;
    protected ApplicationLogger applicationLogger;
    protected boolean keepScreenOn = false;
    private int lastState = -1;
    private boolean paused = false;

    public GameView(Activity activity, ApplicationListener config) {
        this.activity = activity;

        final com.badlogic.gdx.backends.android.d_2 config1 = new com.badlogic.gdx.backends.android.d_2();
        config1.d = 8;
        config1.a = 8;
        config1.b = 8;
        config1.c = 8;
        config1.v.a();

        h(new com.badlogic.gdx.backends.android.e_2());

        // The second argument is config1.q when it is set, and a new a_2 otherwise. graphics must
        // exist before the next line, because v() calls graphics.f0().
        graphics = new q_2(this, config1,
                config1.q == null ? new com.badlogic.gdx.backends.android.surfaceview.a_2() : config1.q);
        audio = v(this, activity, graphics.f0(), config1);
        input = u(activity, config1);
        files = new P_2(activity.getAssets(), this.activity, true);
        net = new E_2(this, config1);
        this.config = config;
        handler = new Handler();
        this.keepScreenOn = config1.s;

        clipboard = new i_2(activity);

        // Added through q(), so it sits in lifecycleListeners with any listeners added later. It
        // pauses input on pause and disposes input on dispose, and its resume does nothing.
        q(new LifecycleListener() {
            @Override
            public void resume() {
            }

            @Override
            public void pause() {
                input.pause();
            }

            @Override
            public void dispose() {
                input.dispose();
            }
        });

        // Gdx.app is set first, and the remaining statics are set only once every backend object
        // exists. Gdx-based code, such as the requestRendering call in p(), works only after this
        // constructor returns. A second GameView replaces all of these fields.
        Gdx.app = this;
        Gdx.input = c();
        Gdx.audio = s();
        Gdx.files = z();
        Gdx.graphics = w();
        Gdx.net = t();
    }

    @Override
    public void a() {
        // Finishes the hosting Activity itself, not just the libGDX content.
        activity.finish();
    }

    @Override
    public void b(String tag, String message) {
        Logger.d(TAG, tag, message);
    }

    @Override
    public void d(String tag, String message, Throwable exception) {
        Logger.e(TAG, tag, "{0},{1}", message, exception);
    }

    @Override
    public void e(String tag, String message) {
        Logger.e(TAG, tag, message);
    }

    @Override
    public void f(String tag, String message, Throwable exception) {
        Logger.d(TAG, tag, "{0},{1}", message, exception);
    }

    @Override
    public void g(String tag, String message, Throwable exception) {
        Logger.d(TAG, tag, "{0},{1}", message, exception);
    }

    @Override
    public Context getContext() {
        return activity;
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    @Override
    public Application.ApplicationType getType() {
        return Application.ApplicationType.Android;
    }

    @Override
    public int getVersion() {
        return Build.VERSION.SDK_INT;
    }

    @Override
    public WindowManager getWindowManager() {
        return activity.getWindowManager();
    }

    @Override
    public void h(ApplicationLogger logger) {
        this.applicationLogger = logger;
    }

    @Override
    public Array<Runnable> i() {
        return executedRunnables;
    }

    @Override
    public Window j() {
        return activity.getWindow();
    }

    @Override
    public int k() {
        return logLevel;
    }

    @Override
    public ApplicationListener l() {
        return config;
    }

    @Override
    public void log(String tag, String message) {
        Logger.d(TAG, tag, message);
    }

    @Override
    public long m() {
        // Java heap in use, as total minus free. With 64 MB total and 20 MB free it returns the
        // byte count of 44 MB.
        return Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
    }

    @Override
    public Array<Runnable> n() {
        return runnables;
    }

    @Override
    public com.badlogic.gdx.Preferences o(String name) {
        return new F_2(activity.getSharedPreferences(name,
                Context.MODE_PRIVATE));
    }

    @Override
    public void p(Runnable runnable) {
        // The add happens under the lock on runnables. requestRendering then asks for a frame, so
        // the task can be picked up even when rendering is not continuous.
        synchronized (runnables) {
            runnables.add(runnable);
            Gdx.graphics.requestRendering();
        }
    }

    @Override
    public void q(LifecycleListener listener) {
        synchronized (lifecycleListeners) {
            lifecycleListeners.add(listener);
        }
    }

    @Override
    public com.badlogic.gdx.utils.Clipboard r() {
        return clipboard;
    }

    @Override
    public void runOnUiThread(Runnable runnable) {
        activity.runOnUiThread(runnable);
    }

    @Override
    public com.badlogic.gdx.Audio s() {
        return input;
    }

    @Override
    public void startActivity(Intent intent) {
        activity.startActivity(intent);
    }

    @Override
    public Net t() {
        return net;
    }

    @Override
    public f_2 u(Context context, com.badlogic.gdx.backends.android.d_2 config) {
        return new O_2(context, config);
    }

    @Override
    public y_2 v(Application application, Context context, Object view,
                                        com.badlogic.gdx.backends.android.d_2 config) {
        return new Q_2(this, this.activity, graphics.f0(), config);
    }

    @Override
    public Graphics w() {
        return this.graphics;
    }

    @Override
    public void x(boolean isSticky) {
        // Acts only when isSticky is true and the SDK level is 19 or higher, the level that
        // introduced immersive sticky mode. Otherwise the system UI is left unchanged.
        if (isSticky && getVersion() >= 19) {
            // 5894: immersive sticky full screen with hidden navigation
            activity.getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }

    @Override
    public ApplicationLogger y() {
        return this.applicationLogger;
    }

    @Override
    public Files z() {
        return this.files;
    }

    @Override
    public y_2 c() {
        return this.audio;
    }

    @Override
    public long A() {
        return Debug.getNativeHeapAllocatedSize();
    }

    @Override
    public void B(LifecycleListener listener) {
        synchronized (lifecycleListeners) {
            // The true flag removes by identity, so an equal but distinct listener instance stays
            // registered.
            lifecycleListeners.removeValue(listener, true);
        }
    }

    @Override
    public void C(int logLevel) {
        this.logLevel = logLevel;
    }

    @Override
    public SnapshotArray<LifecycleListener> D() {
        return lifecycleListeners;
    }

    /**
     * Each call sets the surface format to TRANSPARENT and puts the surface on top of the window's
     * z order. Pixels cleared to a transparent colour then show what lies underneath. A view that
     * is not a SurfaceView is returned unchanged.
     */
    public View getView() {
        View frameLayout = graphics.f0();
        if (frameLayout instanceof SurfaceView) {
            SurfaceView surfaceView = (SurfaceView)frameLayout;
            surfaceView.getHolder().setFormat(PixelFormat.TRANSPARENT);
            surfaceView.setZOrderOnTop(true);
        }
        return frameLayout;
    }
}
