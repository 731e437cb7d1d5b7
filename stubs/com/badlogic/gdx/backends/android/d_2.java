// Stand-in for libGDX's Android backend (not served) AndroidApplicationConfiguration, under its
// obfuscated name: the fields GameView sets and reads (colour bits a..d, resolution strategy q,
// keepScreenOn s, native loader v).
package com.badlogic.gdx.backends.android;

public class d_2 {
    public int a = 8;
    public int b = 8;
    public int c = 8;
    public int d = 0;
    public com.badlogic.gdx.backends.android.surfaceview.a_2 q;
    public boolean s = false;
    public NativeLoader v = () -> System.loadLibrary("gdx");

    /** Loads the engine's native library. */
    public interface NativeLoader {
        void a();
    }
}
