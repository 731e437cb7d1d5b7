// Stands in for ijkplayer's IMediaPlayer (tv.danmaku.ijk.media.player, not served), under the
// obfuscated listener names IJKVideo uses: a_2 buffering, b completion, c_3 error, d_2 info,
// e_2 prepared, f_2 seek complete, h_2 video size.
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {
    interface a_2 {
        void onBufferingUpdate(IMediaPlayer mp, int percent);
    }

    interface b {
        void onCompletion(IMediaPlayer mp);
    }

    interface c_3 {
        boolean onError(IMediaPlayer mp, int what, int extra);
    }

    interface d_2 {
        boolean onInfo(IMediaPlayer mp, int what, int extra);
    }

    interface e_2 {
        void onPrepared(IMediaPlayer mp);
    }

    interface f_2 {
        void onSeekComplete(IMediaPlayer mp);
    }

    interface h_2 {
        void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen);
    }
}
