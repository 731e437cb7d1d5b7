/*
 * Common player contract implemented by the threaded wrapper and the backends, mirroring Android
 * MediaPlayer's controls and data-source overloads. The nested Builder's two methods each pair a
 * new backend with a new AndroidVideo, so what they return always dispatches through a background
 * thread.
 */
package com.tortazo.media.video;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaDataSource;
import android.net.Uri;
import android.view.Surface;

import java.io.FileDescriptor;
import java.net.HttpCookie;
import java.util.List;
import java.util.Map;

/**
 * @Description: 定义Video的统一接口
 */
public interface IVideo {

    long getCurrentPosition();

    long getDuration();

    void pause();

    void prepare();

    void seekTo(long l);

    void setDataSource(MediaDataSource mediaDataSource);

    void setLoop(boolean b);

    /**
     * 设置倍速
     *
     * @param speed 播放倍速
     */
    void setSpeed(float speed);

    void setSurface(Surface surface);

    void setVideoListener(VideoListener videoListener);

    void setVolume(float v, float v1);

    void start();

    void stop();

    void setDataSource(FileDescriptor fileDescriptor, long l, long l1);

    void setDataSource(FileDescriptor fileDescriptor);

    void setDataSource(String s);

    void setDataSource(AssetFileDescriptor assetFileDescriptor);

    void setDataSource(Context context, Uri uri, Map<String, String> map, List<HttpCookie> list);

    void setDataSource(Context context, Uri uri, Map<String, String> map);

    void setDataSource(Context context, Uri uri);

    class Builder {

        /**
         * @return 使用了IJKPlayer的视频播放器
         */
        public IVideo buildIJK() {
            // Each call starts a fresh background thread inside AndroidVideo. stop ends that
            // thread, so a stopped player is not reused.
            return new AndroidVideo(new IJKVideo());
        }

        /**
         * @return AOSP自带的视频播放器
         */
        public IVideo buildMediaPlay() {
            return new AndroidVideo(new MediaPlayVideo());
        }

    }

}
