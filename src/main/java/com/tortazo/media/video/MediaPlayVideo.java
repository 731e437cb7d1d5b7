/*
 * Backend on Android's MediaPlayer that passes its callbacks to the AbsVideo listener with codes
 * unchanged. An IOException from setting a source or preparing is reported as a MEDIA_ERROR_IO
 * error instead of being thrown. Newer API levels get the richer overloads: cookies and mode-based
 * seeking from O, and the AssetFileDescriptor overload from N, with manual fallbacks below those
 * levels.
 */
package com.tortazo.media.video;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaDataSource;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.Surface;

import java.io.FileDescriptor;
import java.io.IOException;
import java.net.HttpCookie;
import java.util.List;
import java.util.Map;

/**
 * @Description: 原生的MediaPlay
 */
class MediaPlayVideo extends AbsVideo implements
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnBufferingUpdateListener,//对于在线音乐和视频
        MediaPlayer.OnInfoListener,
        MediaPlayer.OnVideoSizeChangedListener,
        MediaPlayer.OnPreparedListener
{

    private MediaPlayer mMediaPlayer;

    MediaPlayVideo() {
        mMediaPlayer = new MediaPlayer();

        // Routes audio to the music stream.
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setOnErrorListener(this);
        mMediaPlayer.setOnBufferingUpdateListener(this);
        mMediaPlayer.setOnInfoListener(this);


        mMediaPlayer.setOnPreparedListener(this);//用于视频装载资源完毕后，准备播放。
        mMediaPlayer.setOnVideoSizeChangedListener(this);
    }

    @Override
    public long getCurrentPosition() {
        return mMediaPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return mMediaPlayer.getDuration();
    }

    @Override
    public boolean isPlaying() {
        return mMediaPlayer.isPlaying();
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {
        if (listener != null) {
            listener.onBufferingUpdate(i);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        if (listener != null) {
            listener.onCompletion();
        }
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {

        Log.d("VideoView", String.format("what:%s,extra:%s", i, i1));

        if (listener != null) {
            listener.onError(i, i1);
        }

        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int i, int i1) {

        if (listener != null) {
            return listener.onInfo(i, i1);
        }
        // With no listener, the info event still counts as handled.
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        if (listener != null) {
            listener.onPrepared();
        }
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mediaPlayer, int i, int i1) {
        if (listener != null) {
            listener.onVideoSizeChanged(i, i1);
        }
    }

    @Override
    public void pause() {
        mMediaPlayer.pause();
    }

    @Override
    public void prepare() {

        try {
            // A synchronous prepare. Through AndroidVideo it blocks the worker thread, not the UI
            // thread, until the media is ready or fails.
            mMediaPlayer.prepare();
        } catch (IOException e) {
            if (listener != null) {
                listener.onError(MediaPlayer.MEDIA_ERROR_IO, MediaPlayer.MEDIA_ERROR_IO);
            }
        } catch (IllegalStateException e) {
            try {
                // If the player's state makes it refuse a synchronous prepare, this falls back to
                // prepareAsync. A second IllegalStateException is reported as an IO error.
                mMediaPlayer.prepareAsync();
            } catch (IllegalStateException e1) {
                if (listener != null) {
                    listener.onError(MediaPlayer.MEDIA_ERROR_IO, MediaPlayer.MEDIA_ERROR_IO);
                }
            }
        }

    }

    @Override
    public void seekTo(long l) {

        // API 26 and up take a long and a mode, landing on the sync frame at or before l. Older
        // levels take an int, so l is narrowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mMediaPlayer.seekTo(l, MediaPlayer.SEEK_PREVIOUS_SYNC);
        } else {
            mMediaPlayer.seekTo((int) l);
        }

    }

    @Override
    public void setDataSource(Context context, Uri uri, Map<String, String> map, List<HttpCookie> list) {

        // Cookies are passed only on API 26 and up. Older levels use the headers alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                mMediaPlayer.setDataSource(context, uri, map, list);
            } catch (IOException e) {
                if (listener != null) {
                    listener.onError(MediaPlayer.MEDIA_ERROR_IO, MediaPlayer.MEDIA_ERROR_IO);
                }
            }
        } else {
            try {
                mMediaPlayer.setDataSource(context, uri, map);
            } catch (IOException e) {
                if (listener != null) {
                    listener.onError(MediaPlayer.MEDIA_ERROR_IO, MediaPlayer.MEDIA_ERROR_IO);
                }
            }

        }

    }

    @Override
    public void setLoop(boolean b) {
        mMediaPlayer.setLooping(b);
    }

    @Override
    public void setSpeed(float v) {
        // After the speed is applied, the player is paused and started again, so setSpeed leaves
        // playback running even if it was paused before.
        mMediaPlayer.setPlaybackParams(mMediaPlayer.getPlaybackParams().setSpeed(v));

        mMediaPlayer.pause();
        mMediaPlayer.start();
    }

    @Override
    public void setSurface(Surface surface) {
        mMediaPlayer.setSurface(surface);
    }

    @Override
    public void setVolume(float v, float v1) {
        mMediaPlayer.setVolume(v, v1);
    }

    @Override
    public void start() {
        mMediaPlayer.start();
    }

    @Override
    public void stop() {
        mMediaPlayer.stop();
    }

    @Override
    public void setDataSource(String s) {
        try {
            mMediaPlayer.setDataSource(s);
        } catch (IOException e) {
            if (listener != null) {
                listener.onError(MediaPlayer.MEDIA_ERROR_IO, MediaPlayer.MEDIA_ERROR_IO);
            }
        }
    }

    @Override
    public void setDataSource(AssetFileDescriptor assetFileDescriptor) {
        // API 24 added an AssetFileDescriptor overload. Earlier levels unpack the descriptor by
        // hand below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                mMediaPlayer.setDataSource(assetFileDescriptor);
            } catch (IOException e) {
                if (listener != null) {
                    listener.onError(MediaPlayer.MEDIA_ERROR_IO, MediaPlayer.MEDIA_ERROR_IO);
                }
            }
        } else {

            try {
                // 未声明长度时使用整个文件
                if (assetFileDescriptor.getDeclaredLength() < 0) {
                    mMediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor());
                } else {
                    // Plays only the declared slice, from the start offset for the given length.
                    mMediaPlayer.setDataSource(
                            assetFileDescriptor.getFileDescriptor(),
                            assetFileDescriptor.getStartOffset(),
                            assetFileDescriptor.getLength());
                }
            } catch (IOException e) {
                if (listener != null) {
                    listener.onError(MediaPlayer.MEDIA_ERROR_IO, MediaPlayer.MEDIA_ERROR_IO);
                }
            }

        }
    }

    @Override
    public void setDataSource(FileDescriptor fileDescriptor) {
        try {
            mMediaPlayer.setDataSource(fileDescriptor);
        } catch (IOException e) {
            if (listener != null) {
                listener.onError(MediaPlayer.MEDIA_ERROR_IO, MediaPlayer.MEDIA_ERROR_IO);
            }
        }
    }

    @Override
    public void setDataSource(FileDescriptor fileDescriptor, long l, long l1) {
        try {
            mMediaPlayer.setDataSource(fileDescriptor, l, l1);
        } catch (IOException e) {
            if (listener != null) {
                listener.onError(MediaPlayer.MEDIA_ERROR_IO, MediaPlayer.MEDIA_ERROR_IO);
            }
        }
    }

    @Override
    public void setDataSource(MediaDataSource mediaDataSource) {
        try {
            // The catch is broad, so any failure here becomes MEDIA_ERROR_IO.
            mMediaPlayer.setDataSource(mediaDataSource);
        } catch (Exception e) {
            if (listener != null) {
                listener.onError(MediaPlayer.MEDIA_ERROR_IO, MediaPlayer.MEDIA_ERROR_IO);
            }
        }
    }

}
