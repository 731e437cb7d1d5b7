package com.tortazo.media.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import androidx.annotation.NonNull;

import com.tortazo.media.IMedia;
import com.tortazo.media.MediaListener;
import com.tortazo.media.R_2;
import com.tortazo.media.video.IVideo;
import com.tortazo.media.video.VideoListener;

/**
 * Shows a video on a TextureView. Playback goes through IVideo on its worker thread, with the
 * player the video_type attribute names; it draws on the view's surface once the surface exists.
 */
public class VideoView extends TextureView implements IMedia, TextureView.SurfaceTextureListener {
    private final IVideo video;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // video_type 0 (android) picks the system MediaPlayer; otherwise ijkplayer.
        TypedArray array = context.obtainStyledAttributes(attrs, R_2.styleable.VideoView);
        int type = array.getInt(R_2.styleable.VideoView_video_type, 1);
        array.recycle();
        video = type == 0 ? new IVideo.Builder().buildMediaPlay() : new IVideo.Builder().buildIJK();
        setSurfaceTextureListener(this);
    }

    @Override
    public void play(String path) {
        video.setDataSource(path);
        video.start();
    }

    @Override
    public void pause() {
        video.pause();
    }

    @Override
    public void resume() {
        video.start();
    }

    @Override
    public void setLoop(boolean loop) {
        video.setLoop(loop);
    }

    @Override
    public void setMediaListener(MediaListener listener) {
        video.setVideoListener(new VideoListener() {
            @Override
            public void onBufferingUpdate(int per) {
                listener.onBufferingUpdate(per);
            }

            @Override
            public void onCompletion() {
                listener.onCompletion();
            }

            @Override
            public void onError(int i, int i1) {
                listener.onError(i, i1);
            }

            @Override
            public boolean onInfo(int i, int i1) {
                return listener.onInfo(i, i1);
            }

            @Override
            public void onPrepared() {
                listener.onPrepared();
            }

            @Override
            public void onVideoSizeChanged(int i, int i1) {
                listener.onVideoSizeChanged(i, i1);
            }
        });
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
        video.setSurface(new Surface(surface));
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
        video.setSurface(null);
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
    }
}
