package com.syvorix.util;

import callback.StepCallback;

/**
 * Chains onName: after stop prepares, sets the address, then ResumeCallback starts playback.
 */
class DeviceLoadCallback implements StepCallback {
    final PlayControlImpl playControl;
    final String address;
    final StepCallback callback;

    DeviceLoadCallback(PlayControlImpl playControl, String address, StepCallback callback) {
        this.playControl = playControl;
        this.address = address;
        this.callback = callback;
    }

    @Override
    public void onPrepare() {
        playControl.onMessage(address, new ResumeCallback(this));
    }

    @Override
    public void onComplete() {
        // callback may be null.
        if (callback != null) callback.onComplete();
    }
}
