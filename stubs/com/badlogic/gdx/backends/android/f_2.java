// Stand-in for libGDX's Android backend (not served) AndroidAudio, under its obfuscated name.
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.Audio;

public interface f_2 extends Audio {
    void pause();

    void resume();

    void dispose();
}
