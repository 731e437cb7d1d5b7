/*
 * Plays a muted, looping video onto the wallpaper surface from a URI stored in the "test"
 * preferences under "video". init makes the MediaPlayer lazily and destroyed releases it. Becoming
 * visible rereads the URI: the player is reloaded and prepared asynchronously only when the URI
 * differs from the loaded one, and a prepared player is resumed otherwise. Becoming invisible
 * pauses it.
 */
package com.tortazo.wallpaper.engines;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.IOException;

public class VideoEngine implements IEngine {
    private MediaPlayer mediaPlayer;
    private Context context;
    private String url;
    /**
     * True once async preparation of the current source finishes; it is cleared whenever a new
     * source is loaded, so the resume branch skips start until preparation completes.
     */
    private boolean prepared = false;
    /**
     * Read by the prepared listener to decide whether to start playback as soon as preparation
     * ends.
     */
    private boolean isVisible = false;

    /**
     * Creates the player only once. When async preparation finishes, the listener starts playback
     * if the wallpaper is visible and sets prepared, so a later resume can start without preparing
     * again.
     */
    private void init() {
        if (null == mediaPlayer) {
            mediaPlayer = new MediaPlayer();
            // 静音播放
            mediaPlayer.setVolume(0, 0);
            mediaPlayer.setLooping(true);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    prepared = true;
                    if (isVisible) {
                        mediaPlayer.start();
                    }
                }
            });
        }
    }

    @Override
    public void create(Context context) {
        this.context = context;
        init();
    }

    @Override
    public void destroyed() {
        if (null == mediaPlayer) {
            return;
        }
        mediaPlayer.stop();
        mediaPlayer.reset();
        mediaPlayer.release();
        // Nulling it lets init build a fresh player on the next visible event.
        mediaPlayer = null;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (null == mediaPlayer) {
            return;
        }
        Log.e("adadada", holder.getClass().getName());
        mediaPlayer.setSurface(holder.getSurface());
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    @Override
    public void visibilityChanged(boolean visible) {
        // Stored before the early returns, so a preparation that finishes later sees the current
        // visibility.
        isVisible = visible;
        if (!visible) {
            if (null == mediaPlayer) {
                return;
            }
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            return;
        }
        init();

        String url = context.getSharedPreferences("test", Context.MODE_PRIVATE).getString("video", "");

        if (!url.equals(this.url)) {
            prepared = false;
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();

            try {
                mediaPlayer.setDataSource(context, Uri.parse(url));
                // Recorded only after setDataSource succeeds, so a source that throws is tried
                // again on the next visible event.
                this.url = url;
                // 静音播放
                mediaPlayer.setVolume(0, 0);
                mediaPlayer.setLooping(true);
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (!mediaPlayer.isPlaying()) {
            if (prepared) {
                mediaPlayer.start();
            }
        }
    }
}
