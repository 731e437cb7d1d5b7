// Stand-in for libGDX's Android backend (not served) AndroidGraphics: the engine's GL renderer is not
// rebuilt; f0() is the view it would draw on (a plain SurfaceView), no frames are rendered, and the
// rest answers "nothing".
package com.badlogic.gdx.backends.android;

import android.view.SurfaceView;
import android.view.View;

public class q_2 implements com.badlogic.gdx.Graphics {
    private final SurfaceView view;
    private boolean continuous = true;

    public q_2(c_2 app, d_2 config, com.badlogic.gdx.backends.android.surfaceview.a_2 resolutionStrategy) {
        view = new SurfaceView(app.getContext());
    }

    public View f0() {
        return view;
    }

    @Override public int getWidth() { return view.getWidth(); }
    @Override public int getHeight() { return view.getHeight(); }
    @Override public void setContinuousRendering(boolean p0) { continuous = p0; }
    @Override public boolean isContinuousRendering() { return continuous; }
    @Override public boolean isGL30Available() { return false; }
    @Override public boolean isGL31Available() { return false; }
    @Override public boolean isGL32Available() { return false; }
    @Override public com.badlogic.gdx.graphics.GL20 getGL20() { return null; }
    @Override public com.badlogic.gdx.graphics.GL30 getGL30() { return null; }
    @Override public com.badlogic.gdx.graphics.GL31 getGL31() { return null; }
    @Override public com.badlogic.gdx.graphics.GL32 getGL32() { return null; }
    @Override public void setGL20(com.badlogic.gdx.graphics.GL20 p0) { }
    @Override public void setGL30(com.badlogic.gdx.graphics.GL30 p0) { }
    @Override public void setGL31(com.badlogic.gdx.graphics.GL31 p0) { }
    @Override public void setGL32(com.badlogic.gdx.graphics.GL32 p0) { }
    @Override public int getBackBufferWidth() { return 0; }
    @Override public int getBackBufferHeight() { return 0; }
    @Override public float getBackBufferScale() { return 0; }
    @Override public int getSafeInsetLeft() { return 0; }
    @Override public int getSafeInsetTop() { return 0; }
    @Override public int getSafeInsetBottom() { return 0; }
    @Override public int getSafeInsetRight() { return 0; }
    @Override public long getFrameId() { return 0; }
    @Override public float getDeltaTime() { return 0; }
    @Override public float getRawDeltaTime() { return 0; }
    @Override public int getFramesPerSecond() { return 0; }
    @Override public com.badlogic.gdx.Graphics.GraphicsType getType() { return null; }
    @Override public com.badlogic.gdx.graphics.glutils.GLVersion getGLVersion() { return null; }
    @Override public float getPpiX() { return 0; }
    @Override public float getPpiY() { return 0; }
    @Override public float getPpcX() { return 0; }
    @Override public float getPpcY() { return 0; }
    @Override public float getDensity() { return 0; }
    @Override public boolean supportsDisplayModeChange() { return false; }
    @Override public com.badlogic.gdx.Graphics.Monitor getPrimaryMonitor() { return null; }
    @Override public com.badlogic.gdx.Graphics.Monitor getMonitor() { return null; }
    @Override public com.badlogic.gdx.Graphics.Monitor[] getMonitors() { return null; }
    @Override public com.badlogic.gdx.Graphics.DisplayMode[] getDisplayModes() { return null; }
    @Override public com.badlogic.gdx.Graphics.DisplayMode[] getDisplayModes(com.badlogic.gdx.Graphics.Monitor p0) { return null; }
    @Override public com.badlogic.gdx.Graphics.DisplayMode getDisplayMode() { return null; }
    @Override public com.badlogic.gdx.Graphics.DisplayMode getDisplayMode(com.badlogic.gdx.Graphics.Monitor p0) { return null; }
    @Override public boolean setFullscreenMode(com.badlogic.gdx.Graphics.DisplayMode p0) { return false; }
    @Override public boolean setWindowedMode(int p0, int p1) { return false; }
    @Override public void setTitle(java.lang.String p0) { }
    @Override public void setUndecorated(boolean p0) { }
    @Override public void setResizable(boolean p0) { }
    @Override public void setVSync(boolean p0) { }
    @Override public void setForegroundFPS(int p0) { }
    @Override public com.badlogic.gdx.Graphics.BufferFormat getBufferFormat() { return null; }
    @Override public boolean supportsExtension(java.lang.String p0) { return false; }
    @Override public void requestRendering() { }
    @Override public boolean isFullscreen() { return false; }
    @Override public com.badlogic.gdx.graphics.Cursor newCursor(com.badlogic.gdx.graphics.Pixmap p0, int p1, int p2) { return null; }
    @Override public void setCursor(com.badlogic.gdx.graphics.Cursor p0) { }
    @Override public void setSystemCursor(com.badlogic.gdx.graphics.Cursor.SystemCursor p0) { }

}
