/*
 * Final step of the stop, load, play chain: start() begins playback for the owning
 * DeviceLoadCallback's caller Task, and finish() passes completion on to it.
 */
package com.syvorix.util;

import control.Task;

class ResumeCallback implements Task {
    final DeviceLoadCallback owner;

    ResumeCallback(DeviceLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void start() {
        owner.playControl.onBegin(owner.callback);
    }

    @Override
    public void finish() {
        if (owner.callback != null) owner.callback.finish();
    }
}
