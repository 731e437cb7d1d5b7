/*
 * Base for the player backends. It keeps the listener that subclasses report events to. It routes
 * the two shorter setDataSource(Context, Uri…) overloads into the four-argument one with null
 * headers and cookies, and marks them final so subclasses cannot change that routing.
 */
package com.tortazo.media.video;

import android.content.Context;
import android.net.Uri;

import java.util.Map;

/**
 * @Description: 实现对Video播放器接口的统一化
 */
abstract class AbsVideo implements IVideo {

    protected VideoListener listener;

    @Override
    public final void setDataSource(Context context, Uri uri) {
        setDataSource(context, uri, null, null);
    }

    @Override
    public final void setVideoListener(VideoListener listener) {
        this.listener = listener;
    }

    @Override
    public final void setDataSource(Context context, Uri uri, Map<String, String> headers) {
        setDataSource(context, uri, headers, null);
    }

    /**
     * 是否在播放
     *
     * @return 正在播放时为true
     */
    public abstract boolean isPlaying();

}
