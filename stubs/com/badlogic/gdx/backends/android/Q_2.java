// Stand-in for libGDX's Android backend (not served) DefaultAndroidInput: no touch, keys or sensors
// reach the engine here; every query answers "nothing".
package com.badlogic.gdx.backends.android;

import android.content.Context;

import com.badlogic.gdx.Application;

public class Q_2 implements y_2 {
    private com.badlogic.gdx.InputProcessor processor;

    public Q_2(Application application, Context context, Object view, d_2 config) {
    }

    @Override public void setInputProcessor(com.badlogic.gdx.InputProcessor p0) { processor = p0; }
    @Override public com.badlogic.gdx.InputProcessor getInputProcessor() { return processor; }
    @Override public float getAccelerometerX() { return 0; }
    @Override public float getAccelerometerY() { return 0; }
    @Override public float getAccelerometerZ() { return 0; }
    @Override public float getGyroscopeX() { return 0; }
    @Override public float getGyroscopeY() { return 0; }
    @Override public float getGyroscopeZ() { return 0; }
    @Override public int getMaxPointers() { return 0; }
    @Override public int getX() { return 0; }
    @Override public int getX(int p0) { return 0; }
    @Override public int getDeltaX() { return 0; }
    @Override public int getDeltaX(int p0) { return 0; }
    @Override public int getY() { return 0; }
    @Override public int getY(int p0) { return 0; }
    @Override public int getDeltaY() { return 0; }
    @Override public int getDeltaY(int p0) { return 0; }
    @Override public boolean isTouched() { return false; }
    @Override public boolean justTouched() { return false; }
    @Override public boolean isTouched(int p0) { return false; }
    @Override public float getPressure() { return 0; }
    @Override public float getPressure(int p0) { return 0; }
    @Override public boolean isButtonPressed(int p0) { return false; }
    @Override public boolean isButtonJustPressed(int p0) { return false; }
    @Override public boolean isKeyPressed(int p0) { return false; }
    @Override public boolean isKeyJustPressed(int p0) { return false; }
    @Override public void getTextInput(com.badlogic.gdx.Input.TextInputListener p0, java.lang.String p1, java.lang.String p2, java.lang.String p3) { }
    @Override public void getTextInput(com.badlogic.gdx.Input.TextInputListener p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, com.badlogic.gdx.Input.OnscreenKeyboardType p4) { }
    @Override public void setOnscreenKeyboardVisible(boolean p0) { }
    @Override public void setOnscreenKeyboardVisible(boolean p0, com.badlogic.gdx.Input.OnscreenKeyboardType p1) { }
    @Override public void vibrate(int p0) { }
    @Override public void vibrate(int p0, boolean p1) { }
    @Override public void vibrate(int p0, int p1, boolean p2) { }
    @Override public void vibrate(com.badlogic.gdx.Input.VibrationType p0) { }
    @Override public float getAzimuth() { return 0; }
    @Override public float getPitch() { return 0; }
    @Override public float getRoll() { return 0; }
    @Override public void getRotationMatrix(float[] p0) { }
    @Override public long getCurrentEventTime() { return 0; }
    @Override public void setCatchBackKey(boolean p0) { }
    @Override public boolean isCatchBackKey() { return false; }
    @Override public void setCatchMenuKey(boolean p0) { }
    @Override public boolean isCatchMenuKey() { return false; }
    @Override public void setCatchKey(int p0, boolean p1) { }
    @Override public boolean isCatchKey(int p0) { return false; }
    @Override public boolean isPeripheralAvailable(com.badlogic.gdx.Input.Peripheral p0) { return false; }
    @Override public int getRotation() { return 0; }
    @Override public com.badlogic.gdx.Input.Orientation getNativeOrientation() { return null; }
    @Override public void setCursorCatched(boolean p0) { }
    @Override public boolean isCursorCatched() { return false; }
    @Override public void setCursorPosition(int p0, int p1) { }

}
