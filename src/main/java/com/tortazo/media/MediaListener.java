/*
 * Callbacks for player events: preparation, completion, video size, buffering, errors and info.
 */
package com.tortazo.media;

public interface MediaListener {
    void onPrepared();

    void onCompletion();

    void onVideoSizeChanged(int videoWidth, int videoHeight);

    void onBufferingUpdate(int percent);

    void onError(int what,int extra);

    boolean onInfo(int what, int extra);
}
