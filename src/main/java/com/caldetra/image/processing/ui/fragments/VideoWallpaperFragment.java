/*
 * Plays a video file in a loop behind a cover image that shows the same file. initOthers reads the
 * "path" argument, binds to the root view BaseFragment already inflated from layout(), and starts
 * playback. The first info event from the player hides the cover. onPause and onResume pause and
 * resume the player, so both depend on initOthers having set binding first.
 */
package com.caldetra.image.processing.ui.fragments;

import android.os.Bundle;
import android.view.View;

import com.caldetra.image.processing.R;
import com.caldetra.image.processing.databinding.FragmenVideoWallpaperBinding;
import com.tortazo.databinding.ui.BaseFragment;
import com.tortazo.log.Logger;
import com.tortazo.media.MediaListener;

public class VideoWallpaperFragment extends BaseFragment {
    private static final String logTag = "VideoWallpaperFragment";
    /**
     * Public and mutable so VideoWallpaperFragment$InstanceState_ can restore it; initOthers
     * overwrites it from the fragment arguments.
     */
    public String path = "";
    private FragmenVideoWallpaperBinding binding;

    public String getPath() {
        return path;
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        Bundle bundle = getArguments();
        path = bundle.getString("path");
        // Binds to the root that is already inflated instead of inflating a new view, so these
        // views belong to the layout returned by layout().
        binding = FragmenVideoWallpaperBinding.bind(getDataBinding().getBinding().getRoot());

        binding.imageView.setPath(path);
        binding.videoView.play(path);
        binding.videoView.setLoop(true);

        binding.videoView.setMediaListener(new MediaListener() {
            @Override
            public void onVideoSizeChanged(int i, int i1) {

            }

            @Override
            public void onBufferingUpdate(int i) {

            }

            @Override
            public boolean onInfo(int i, int i1) {
                Logger.e(logTag, "{0},{1}", i, i1);
                // hide the cover image once playback reports info
                if (binding.imageView.getVisibility() == View.VISIBLE) {
                    binding.imageView.setVisibility(View.GONE);
                }
                return true;
            }

            @Override
            public void onError(int i, int i1) {

            }

            @Override
            public void onCompletion() {

            }

            @Override
            public void onPrepared() {

            }
        });
    }

    @Override
    public int layout() {
        return R.layout.fragmen_video_wallpaper;
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.videoView.resume();
    }
}
