package com.tortazo.media;

/**
 * A player of one media path: play it, pause and resume, loop it, and report to a MediaListener.
 */
public interface IMedia {
    void play(String path);

    void pause();

    void resume();

    void setLoop(boolean loop);

    void setMediaListener(MediaListener listener);
}
