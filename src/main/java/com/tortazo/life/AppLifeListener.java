package com.tortazo.life;

/**
 * The whole app going to the background (no activity started) or back to the foreground.
 */
public interface AppLifeListener {
    void onAppPause();

    void onAppResume();
}
