/*
 * Wraps a backend player so that data-source, surface, prepare, start, pause and stop calls run in
 * order on one background HandlerThread rather than on the caller's thread. Each of these public
 * methods stores its arguments in a field and posts an empty message whose type picks the backend
 * call. The handler reads that field only when the message runs, so a later call of the same kind
 * made before then overwrites the earlier value. Prepare blocks the worker thread on a shared lock
 * until the backend's onPrepared or onError wakes it. Position, duration, seek, loop, speed and
 * volume go straight to the backend on the calling thread.
 */
package com.tortazo.media.video;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaDataSource;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;
import android.view.Surface;

import java.io.FileDescriptor;
import java.net.HttpCookie;
import java.util.List;
import java.util.Map;

/**
 * @Description: 将所有读取文件的函数放到单独的HandlerThread线程中
 */
class AndroidVideo implements IVideo {

    /**
     * The stop message sets this to null. It is volatile so getters on other threads see the
     * change and return 0 instead of calling a stopped backend.
     */
    private volatile AbsVideo video;

    private Handler.Callback callback;

    /**
     * Started in the constructor and ended only by the stop message. After that the wrapper cannot
     * accept queued work again.
     */
    private HandlerThread thread;
    private Handler handler;

    /**
     * Message的类型
     */
    private static final int TYPE_SURFACE = 0;
    private static final int TYPE_URI = 1;
    private static final int TYPE_PATH = 2;
    private static final int TYPE_ASSET_FD = 3;
    private static final int TYPE_FD = 4;
    private static final int TYPE_FD_LEN = 5;
    private static final int TYPE_MDS = 6;
    private static final int TYPE_PREPARE = 7;
    private static final int TYPE_START = 8;
    private static final int TYPE_STOP = 9;
    private static final int TYPE_PAUSE = 10;
    private static final int TYPE_LISTENER = 11;

    /**
     * Pending arguments for the next queued call. They are written on the caller's thread and read
     * on the worker thread when the matching message is handled.
     */
    private Context context;
    private Uri uri;
    private Map<String, String> headers;
    private List<HttpCookie> cookies;
    private String path;
    private AssetFileDescriptor afd;
    private FileDescriptor fd;
    private long offset;
    private long length;
    private MediaDataSource dataSource;
    private Surface surface;

    //防止重复调用prepare
    private boolean prepare = false;

    //锁对象 --等待prepare完成
    private Object luck = new Object();

    /**
     * The outer listener. The wrapper installed on the backend reads this field at each event, so
     * a later setVideoListener applies to the very next callback.
     */
    private VideoListener listener;

    AndroidVideo(final AbsVideo video) {

        // Runs on the worker thread. Messages are handled one at a time in send order, so a source
        // set before prepare or start is always applied first.
        callback = new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {

                // Once stop has cleared video, any message still queued is dropped here.
                if (AndroidVideo.this.video == null) {
                    return true;
                }
                // Setting a surface does not touch the prepare flag, so it can be changed before
                // or after preparing.
                if (msg.what == TYPE_SURFACE) {
                    AndroidVideo.this.video.setSurface(surface);
                    return true;
                }
                if (msg.what == TYPE_URI) {
                    AndroidVideo.this.video.setDataSource(context, uri, headers, cookies);
                    // A new source clears the flag so the next start prepares again before
                    // playing.
                    prepare = false;
                    return true;
                }
                if (msg.what == TYPE_PATH) {
                    AndroidVideo.this.video.setDataSource(path);
                    prepare = false;
                    return true;
                }
                if (msg.what == TYPE_ASSET_FD) {
                    AndroidVideo.this.video.setDataSource(afd);
                    prepare = false;
                    return true;
                }
                if (msg.what == TYPE_FD) {
                    AndroidVideo.this.video.setDataSource(fd);
                    prepare = false;
                    return true;
                }
                if (msg.what == TYPE_FD_LEN) {
                    AndroidVideo.this.video.setDataSource(fd, offset, length);
                    prepare = false;
                    return true;
                }
                if (msg.what == TYPE_MDS) {
                    AndroidVideo.this.video.setDataSource(dataSource);
                    prepare = false;
                    return true;
                }
                if (msg.what == TYPE_PREPARE) {

                    // The lock is held while prepare is called, so a notify from another thread
                    // cannot slip in between prepare and wait. wait then releases the lock until
                    // onPrepared or onError signals. The flag becomes true even when the wake-up
                    // came from an error.
                    synchronized (luck) {
                        try {
                            AndroidVideo.this.video.prepare();
                            luck.wait();
                            prepare = true;
                        } catch (InterruptedException e) {
                            // let the thread keep running
                        }
                    }
                    return true;
                }
                if (msg.what == TYPE_START) {
                    //没有调用prepare直接调用start，则先调用prepare
                    if (!prepare) {
                        // Blocks exactly as the prepare branch does, so start reaches the backend
                        // only after onPrepared or onError.
                        synchronized (luck) {
                            try {
                                AndroidVideo.this.video.prepare();
                                luck.wait();
                                prepare = true;
                            } catch (InterruptedException e) {
                                // let the thread keep running
                            }
                        }
                    }
                    AndroidVideo.this.video.start();
                    return true;
                }

                if (msg.what == TYPE_STOP) {
                    AndroidVideo.this.video.stop();

                    // Clearing video turns later messages into no-ops and makes the getters return
                    // 0. quitSafely lets messages already due finish and then ends the looper, so
                    // queued work sent after this never runs.
                    AndroidVideo.this.video = null;
                    thread.quitSafely();
                    return true;
                }
                if (msg.what == TYPE_PAUSE) {
                    AndroidVideo.this.video.pause();
                    return true;
                }

                if (msg.what == TYPE_LISTENER) {
                    // 回调由内部的VideoListener转发给listener，保留它才能唤醒等待prepare的线程
                    return true;
                }

                Log.e("AndroidVideo", "error msg");
                return true;
            }
        };

        // The handler is bound to this thread's looper, which is why every callback branch runs
        // there.
        thread = new HandlerThread("android-video-thread");
        thread.start();
        handler = new Handler(thread.getLooper(), callback);


        // Only this wrapping listener is given to the backend. The outer listener is reached
        // through it, never registered directly.
        this.video = video;
        video.setVideoListener(new VideoListener() {
            @Override
            public void onBufferingUpdate(int per) {
                if (listener != null) {
                    listener.onBufferingUpdate(per);
                }
            }

            @Override
            public void onCompletion() {

                if (listener != null) {
                    listener.onCompletion();
                }

            }

            @Override
            public void onError(int i, int i1) {
                if (listener != null) {
                    listener.onError(i, i1);
                }
                // An error must also wake a thread blocked in the prepare or start branch, or that
                // thread would keep waiting.
                synchronized (luck) {
                    luck.notifyAll();
                }
            }

            @Override
            public boolean onInfo(int i, int i1) {
                if (listener != null) {
                    return listener.onInfo(i, i1);
                }
                return false;
            }

            @Override
            public void onPrepared() {
                if (listener != null) {
                    listener.onPrepared();
                }
                // Releases the worker thread waiting in the prepare or start branch.
                synchronized (luck) {
                    luck.notifyAll();
                }

            }

            @Override
            public void onVideoSizeChanged(int i, int i1) {
                if (listener != null) {
                    listener.onVideoSizeChanged(i, i1);
                }
            }
        });

    }

    @Override
    public long getCurrentPosition() {
        // Copied to a local so a stop on the worker thread between the null check and the call
        // cannot null it out.
        AbsVideo v = video;
        return v == null ? 0 : v.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        AbsVideo v = video;
        return v == null ? 0 : v.getDuration();
    }

    @Override
    public void pause() {
        // Queued behind any pending prepare or start, so the pause takes effect after they finish.
        handler.sendEmptyMessage(TYPE_PAUSE);
    }

    @Override
    public void prepare() {
        // Returns at once. The blocking wait happens on the worker thread, not the caller's.
        handler.sendEmptyMessage(TYPE_PREPARE);
    }

    @Override
    public void seekTo(long l) {
        AbsVideo v = video;
        if (v != null) {
            v.seekTo(l);
        }
    }

    @Override
    public void setDataSource(MediaDataSource mediaDataSource) {
        // Two quick calls before the message runs both apply the second source, because only the
        // field is read.
        dataSource = mediaDataSource;
        handler.sendEmptyMessage(TYPE_MDS);
    }

    @Override
    public void setLoop(boolean b) {
        // Unlike the queued calls, this one runs on the caller's thread and goes straight to the
        // backend.
        video.setLoop(b);
    }

    @Override
    public void setSpeed(float v) {
        video.setSpeed(v);
    }

    @Override
    public void setSurface(Surface surface) {
        this.surface = surface;
        handler.sendEmptyMessage(TYPE_SURFACE);
    }

    @Override
    public void setVideoListener(VideoListener videoListener) {
        listener = videoListener;
        handler.sendEmptyMessage(TYPE_LISTENER);
    }

    @Override
    public void setVolume(float v, float v1) {
        video.setVolume(v, v1);
    }

    @Override
    public void start() {
        handler.sendEmptyMessage(TYPE_START);
    }

    @Override
    public void stop() {
        // After this message runs, later queued calls are ignored and the worker thread has ended.
        handler.sendEmptyMessage(TYPE_STOP);
    }

    @Override
    public void setDataSource(FileDescriptor fileDescriptor, long offset, long length) {
        fd = fileDescriptor;
        this.offset = offset;
        this.length = length;
        handler.sendEmptyMessage(TYPE_FD_LEN);
    }

    @Override
    public void setDataSource(FileDescriptor fileDescriptor) {
        fd = fileDescriptor;
        handler.sendEmptyMessage(TYPE_FD);
    }

    @Override
    public void setDataSource(AssetFileDescriptor assetFileDescriptor) {
        afd = assetFileDescriptor;
        handler.sendEmptyMessage(TYPE_ASSET_FD);
    }

    @Override
    public void setDataSource(String path) {
        this.path = path;
        handler.sendEmptyMessage(TYPE_PATH);
    }

    @Override
    public void setDataSource(Context context, Uri uri, Map<String, String> headers, List<HttpCookie> cookies) {
        this.context = context;
        this.uri = uri;
        this.headers = headers;
        this.cookies = cookies;
        handler.sendEmptyMessage(TYPE_URI);
    }

    @Override
    public void setDataSource(Context context, Uri uri, Map<String, String> headers) {
        // Passes null cookies. Every setDataSource(Context, Uri…) form ends in the same TYPE_URI
        // message.
        setDataSource(context, uri, headers, null);
    }

    @Override
    public void setDataSource(Context context, Uri uri) {
        setDataSource(context, uri, null,null);
    }

}
