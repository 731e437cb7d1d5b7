// Stand-in for libGDX's Android backend (not served) DefaultAndroidAudio: no sound device here,
// so it makes no sounds (every factory answers null).
package com.badlogic.gdx.backends.android;

import android.content.Context;

public class O_2 implements f_2 {
    public O_2(Context context, d_2 config) {
    }

    @Override public void pause() { }
    @Override public void resume() { }
    @Override public void dispose() { }
    @Override public com.badlogic.gdx.audio.AudioDevice newAudioDevice(int p0, boolean p1) { return null; }
    @Override public com.badlogic.gdx.audio.AudioRecorder newAudioRecorder(int p0, boolean p1) { return null; }
    @Override public com.badlogic.gdx.audio.Sound newSound(com.badlogic.gdx.files.FileHandle p0) { return null; }
    @Override public com.badlogic.gdx.audio.Music newMusic(com.badlogic.gdx.files.FileHandle p0) { return null; }
    @Override public boolean switchOutputDevice(java.lang.String p0) { return false; }
    @Override public java.lang.String[] getAvailableOutputDevices() { return null; }

}
