/*
 * Backend built on IjkMediaPlayer that turns the player's callbacks into VideoListener events,
 * mapping error and info codes onto Android MediaPlayer values. The constructor hands this object
 * to the player through seven calls, and each callback reports to the listener inherited from
 * AbsVideo. Every setDataSource variant gives the source to the player and then applies a fixed
 * set of player, format and codec options. An IOException is reported as a MEDIA_ERROR_IO error
 * instead of being thrown. Plain and asset file descriptors with a range are served through an
 * IMediaDataSource that reads only that byte range.
 */
package com.tortazo.media.video;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaDataSource;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.net.HttpCookie;
import java.util.List;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.misc.IMediaDataSource;

/**
 * @Description: 使用IJKPlayer的播放器
 */
class IJKVideo extends AbsVideo implements
        IMediaPlayer.d_2,
        IMediaPlayer.f_2,
        IMediaPlayer.a_2,
        IMediaPlayer.c_3,
        IMediaPlayer.h_2,
        IMediaPlayer.b,
        IMediaPlayer.e_2 {

    /**
     * Each control and query method here delegates to this single player instance.
     */
    private IjkMediaPlayer mPlayer = new IjkMediaPlayer();

    private Object luck;

    IJKVideo() {

        // A static call, so the debug log level applies to the native library as a whole, not just
        // this instance. It is set again each time a backend is built.
        IjkMediaPlayer.native_setLogLevel(IjkMediaPlayer.IJK_LOG_DEBUG);

        mPlayer.p(this);
        mPlayer.g(this);
        mPlayer.n(this);
        mPlayer.i(this);
        mPlayer.x(this);
        mPlayer.b(this);
        mPlayer.r(this);


        luck = new Object();
    }


    /**
     * Applied right after the source is handed to the player in every setDataSource variant, and
     * only when that call did not throw.
     */
    private void setOption() {

        // 4 -- player 1 -- format 2 -- codec

        mPlayer.setOption(4, "mediacodec", 0); //设置播放方式为软解，为1表示启用硬解，0表示软解
        mPlayer.setOption(4, "mediacodec-auto-rotate", 0);
        mPlayer.setOption(4, "mediacodec-handle-resolution-change", 0);
        mPlayer.setOption(4, "opensles", 0); //设置音频播放方式 为1表示使用opensles
        // The overlay output pixel format is RV32.
        mPlayer.setOption(4, "overlay-format", IjkMediaPlayer.SDL_FCC_RV32);
        mPlayer.setOption(4, "framedrop", 1);//解码跟不上时丢帧
        mPlayer.setOption(4, "start-on-prepared", 0);
        mPlayer.setOption(1, "http-detect-range-support", 0);
        mPlayer.setOption(2, "skip_loop_filter", 48);
        mPlayer.setOption(1, "dns_cache_clear", 1);

        mPlayer.setOption(4, "start-on-prepared", 0);

    }


    @Override
    public long getCurrentPosition() {
        return mPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return mPlayer.getDuration();
    }

    @Override
    public boolean isPlaying() {
        return mPlayer.isPlaying();
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int i) {
        if (listener != null) {
            listener.onBufferingUpdate(i);
        }
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        if (listener != null) {
            listener.onCompletion();
        }
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {

        // Wakes anything waiting on this backend's own lock before the error is reported.
        synchronized (luck) {
            luck.notifyAll();
        }

        // Unlisted codes map to what 1, which is MediaPlayer.MEDIA_ERROR_UNKNOWN, with the
        // player's extra kept. A listed code keeps its value, and all except SERVER_DIED also
        // replace extra with that same code. Example: i = MEDIA_ERROR_IO gives
        // onError(MEDIA_ERROR_IO, MEDIA_ERROR_IO), while i = 42 gives onError(1, i1).
        int what = 1;
        int extra = i1;

        //与AOSP的MediaPlayer统一what、extra值
        if (MediaPlayer.MEDIA_ERROR_SERVER_DIED == i) {
            what = MediaPlayer.MEDIA_ERROR_SERVER_DIED;
        } else if (MediaPlayer.MEDIA_ERROR_IO == i) {
            what = MediaPlayer.MEDIA_ERROR_IO;
            extra = MediaPlayer.MEDIA_ERROR_IO;
        } else if (MediaPlayer.MEDIA_ERROR_MALFORMED == i) {
            what = MediaPlayer.MEDIA_ERROR_MALFORMED;
            extra = MediaPlayer.MEDIA_ERROR_MALFORMED;
        } else if (MediaPlayer.MEDIA_ERROR_UNSUPPORTED == i) {
            what = MediaPlayer.MEDIA_ERROR_UNSUPPORTED;
            extra = MediaPlayer.MEDIA_ERROR_UNSUPPORTED;
        } else if (MediaPlayer.MEDIA_ERROR_TIMED_OUT == i) {
            what = MediaPlayer.MEDIA_ERROR_TIMED_OUT;
            extra = MediaPlayer.MEDIA_ERROR_TIMED_OUT;
        }

        if (listener != null) {
            listener.onError(what, extra);
        }

        return true;
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int i, int i1) {

        // Unlisted codes become 1, which is MediaPlayer.MEDIA_INFO_UNKNOWN, and listed ones pass
        // through unchanged. The listener always receives extra 1, not the player's i1. When no
        // listener is set, the event counts as handled.
        int what = 1;

        if (MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START == i) {//开始渲染视频
            what = MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START;
        } else if (MediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING == i) {//视频解码跟不上
            what = MediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING;
        } else if (MediaPlayer.MEDIA_INFO_BAD_INTERLEAVING == i) {//音视频交叉问题
            what = MediaPlayer.MEDIA_INFO_BAD_INTERLEAVING;
        } else if (MediaPlayer.MEDIA_INFO_NOT_SEEKABLE == i) {//不能seek
            what = MediaPlayer.MEDIA_INFO_NOT_SEEKABLE;
        } else if (MediaPlayer.MEDIA_INFO_SUBTITLE_TIMED_OUT == i) {//字幕超时
            what = MediaPlayer.MEDIA_INFO_SUBTITLE_TIMED_OUT;
        } else if (MediaPlayer.MEDIA_INFO_UNSUPPORTED_SUBTITLE == i) {//不支持的字幕
            what = MediaPlayer.MEDIA_INFO_UNSUPPORTED_SUBTITLE;
        } else if (MediaPlayer.MEDIA_INFO_BUFFERING_START == i) {//开始缓冲
            what = MediaPlayer.MEDIA_INFO_BUFFERING_START;
        } else if (MediaPlayer.MEDIA_INFO_BUFFERING_END == i) {//结束缓冲
            what = MediaPlayer.MEDIA_INFO_BUFFERING_END;
        }

        if (listener != null) {
            return listener.onInfo(what, 1);
        }
        return true;
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        if (listener != null) {
            listener.onPrepared();
        }
    }

    @Override
    public void onSeekComplete(IMediaPlayer iMediaPlayer) {

    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int i, int i1, int i2, int i3) {
        // Only the first two values, width and height, are forwarded. The last two are dropped.
        if (listener != null) {
            listener.onVideoSizeChanged(i, i1);
        }
    }

    @Override
    public void pause() {
        mPlayer.pause();
    }

    @Override
    public void prepare() {
        mPlayer.v();
    }

    @Override
    public void seekTo(long l) {
        mPlayer.seekTo(l);
    }

    @Override
    public void setDataSource(Context context, Uri uri, Map<String, String> map, List<HttpCookie> list) {
        try {
            // Headers are passed on. The cookie list is not used by this backend.
            mPlayer.setDataSource(context, uri, map);
            setOption();
        } catch (IOException e) {
            if (listener != null) {
                listener.onError(MediaPlayer.MEDIA_ERROR_IO, MediaPlayer.MEDIA_ERROR_IO);
            }
        }
    }

    @Override
    public void setLoop(boolean b) {
        mPlayer.setLooping(b);
    }

    @Override
    public void setSpeed(float v) {
        mPlayer.setSpeed(v);
    }

    @Override
    public void setSurface(Surface surface) {
        mPlayer.setSurface(surface);
    }

    @Override
    public void setVolume(float v, float v1) {
        mPlayer.setVolume(v, v1);
    }

    @Override
    public void start() {
        mPlayer.start();
    }

    @Override
    public void stop() {
        mPlayer.stop();
    }

    @Override
    public void setDataSource(String s) {
        try {
            mPlayer.setDataSource(s);
            setOption();
        } catch (IOException e) {
            if (listener != null) {
                listener.onError(MediaPlayer.MEDIA_ERROR_IO, MediaPlayer.MEDIA_ERROR_IO);
            }
        }
    }

    @Override
    public void setDataSource(AssetFileDescriptor assetFileDescriptor) {
        try {
            // Goes through the range reader instead of a descriptor overload, so only the asset's
            // slice of the file is exposed. A negative length is treated as the rest of the file.
            setRangeDataSource(assetFileDescriptor.getFileDescriptor(),
                    assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
            setOption();
        } catch (IOException e) {
            if (listener != null) {
                listener.onError(MediaPlayer.MEDIA_ERROR_IO, MediaPlayer.MEDIA_ERROR_IO);
            }
        }

    }

    @Override
    public void setDataSource(FileDescriptor fileDescriptor) {

        try {
            mPlayer.setDataSource(fileDescriptor);
            setOption();
        } catch (IOException e) {
            if (listener != null) {
                listener.onError(MediaPlayer.MEDIA_ERROR_IO, MediaPlayer.MEDIA_ERROR_IO);
            }
        }


    }

    @Override
    public void setDataSource(FileDescriptor fileDescriptor, long l, long l1) {

        try {
            setRangeDataSource(fileDescriptor, l, l1);
            setOption();
        } catch (IOException e) {
            if (listener != null) {
                listener.onError(MediaPlayer.MEDIA_ERROR_IO, MediaPlayer.MEDIA_ERROR_IO);
            }
        }

    }

    /**
     * Serves only the given byte range of the descriptor. The descriptor stays open and owned by
     * the caller.
     */
    private void setRangeDataSource(FileDescriptor fd, final long offset, long length) throws IOException {
        // Reads use absolute positions on this channel, so the descriptor's own file position is
        // not moved. The empty close below leaves both the channel and the descriptor open.
        final FileChannel channel = new FileInputStream(fd).getChannel();
        // Bytes from offset to the end of the file. For a 1000-byte file with offset 200 this is
        // 800.
        long avail = channel.size() - offset;
        // A negative or oversized length is clamped to what is available. With avail 800, a length
        // of -1 or 5000 gives 800, while a length of 300 stays 300.
        final long size = (length < 0 || length > avail) ? avail : length;
        mPlayer.setDataSource(new IMediaDataSource() {
            @Override
            public int readAt(long position, byte[] buffer, int off, int sz) throws IOException {
                // Positions are relative to offset. At or past size, the reader reports end of
                // stream with -1.
                if (position >= size) {
                    return -1;
                }
                // Caps the read so it never crosses the range end. With size 300, position 250 and
                // sz 4096, at most 50 bytes are read, starting at file offset 450. The cast is
                // safe because the result is never above sz.
                int n = (int) Math.min(sz, size - position);
                // Returns the count the channel actually read, which may be fewer than n, or -1 at
                // end of file.
                return channel.read(ByteBuffer.wrap(buffer, off, n), offset + position);
            }

            @Override
            public long getSize() throws IOException {
                return size;
            }

            @Override
            public void close() throws IOException {
            }
        });
    }

    @Override
    public void setDataSource(final MediaDataSource dataSource) {
        try {
            // Adapts the platform MediaDataSource to the library's interface by forwarding each
            // call unchanged, including close.
            mPlayer.setDataSource(new IMediaDataSource() {
                @Override
                public void close() throws IOException {
                    dataSource.close();
                }

                @Override
                public long getSize() throws IOException {
                    return dataSource.getSize();
                }

                @Override
                public int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
                    return dataSource.readAt(position, buffer, offset, size);
                }
            });
            setOption();
        } catch (Exception e) {
            if (listener != null) {
                listener.onError(MediaPlayer.MEDIA_ERROR_IO, MediaPlayer.MEDIA_ERROR_IO);
            }
        }

    }

}
