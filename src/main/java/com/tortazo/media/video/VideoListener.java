/*
 * Events a backend reports, forwarded through AndroidVideo, where onPrepared and onError also
 * release a waiting prepare.
 */
package com.tortazo.media.video;

/**
 * @Description: Video监听回调函数
 */
public interface VideoListener {

    /**
     * 缓存进度
     *
     * @param per 缓存百分比
     */
    void onBufferingUpdate(int per);

    void onCompletion();

    void onError(int i, int i1);

    boolean onInfo(int i, int i1);

    void onPrepared();

    void onVideoSizeChanged(int i, int i1);
}
