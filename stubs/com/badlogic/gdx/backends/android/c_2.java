// Stand-in for libGDX's Android backend (gdx-backend-android, not served) AndroidApplicationBase, under the
// obfuscated name the app's GameView implements: the app's own members under their short names,
// with libGDX's Application methods handed on to them.
package com.badlogic.gdx.backends.android;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.ApplicationLogger;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Clipboard;
import com.badlogic.gdx.utils.SnapshotArray;

public interface c_2 extends Application {
    Context getContext();
    Handler getHandler();
    WindowManager getWindowManager();
    void runOnUiThread(Runnable runnable);
    void startActivity(Intent intent);
    void a();
    void b(String tag, String message);
    void d(String tag, String message, Throwable exception);
    void e(String tag, String message);
    void f(String tag, String message, Throwable exception);
    void g(String tag, String message, Throwable exception);
    void h(ApplicationLogger logger);
    Array<Runnable> i();
    Window j();
    int k();
    ApplicationListener l();
    long m();
    Array<Runnable> n();
    Preferences o(String name);
    void p(Runnable runnable);
    void q(LifecycleListener listener);
    Clipboard r();
    Audio s();
    Net t();
    f_2 u(Context context, d_2 config);
    y_2 v(Application application, Context context, Object view, d_2 config);
    Graphics w();
    void x(boolean isSticky);
    ApplicationLogger y();
    Files z();
    Input c();
    long A();
    void B(LifecycleListener listener);
    void C(int logLevel);
    SnapshotArray<LifecycleListener> D();

    @Override default ApplicationListener getApplicationListener() { return l(); }
    @Override default Graphics getGraphics() { return w(); }
    @Override default Audio getAudio() { return s(); }
    @Override default Input getInput() { return c(); }
    @Override default Files getFiles() { return z(); }
    @Override default Net getNet() { return t(); }
    @Override default void log(String tag, String message, Throwable exception) { g(tag, message, exception); }
    @Override default void error(String tag, String message) { e(tag, message); }
    @Override default void error(String tag, String message, Throwable exception) { d(tag, message, exception); }
    @Override default void debug(String tag, String message) { b(tag, message); }
    @Override default void debug(String tag, String message, Throwable exception) { f(tag, message, exception); }
    @Override default void setLogLevel(int logLevel) { C(logLevel); }
    @Override default int getLogLevel() { return k(); }
    @Override default void setApplicationLogger(ApplicationLogger logger) { h(logger); }
    @Override default ApplicationLogger getApplicationLogger() { return y(); }
    @Override default long getJavaHeap() { return m(); }
    @Override default long getNativeHeap() { return A(); }
    @Override default Preferences getPreferences(String name) { return o(name); }
    @Override default Clipboard getClipboard() { return r(); }
    @Override default void postRunnable(Runnable runnable) { p(runnable); }
    @Override default void exit() { a(); }
    @Override default void addLifecycleListener(LifecycleListener listener) { q(listener); }
    @Override default void removeLifecycleListener(LifecycleListener listener) { B(listener); }
}
