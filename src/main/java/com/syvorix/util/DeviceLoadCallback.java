/*
 * Forms the middle step of the stop, load, play chain that PlayControlImpl.onName builds: its
 * start() sets the stored address on the renderer with a ResumeCallback that goes on to play. Its
 * finish() passes completion to the caller's Task.
 */
package com.syvorix.util;

import control.Task;

class DeviceLoadCallback implements Task {
    final PlayControlImpl playControl;
    final String address;
    final Task callback;

    DeviceLoadCallback(PlayControlImpl playControl, String address, Task callback) {
        this.playControl = playControl;
        this.address = address;
        this.callback = callback;
    }

    @Override
    public void start() {
        playControl.onMessage(address, new ResumeCallback(this));
    }

    @Override
    public void finish() {
        // A null caller Task is allowed, and completion then stops here.
        if (callback != null) callback.finish();
    }
}
