package com.syvorix.util;

import callback.StepCallback;

class ResumeCallback implements StepCallback {
    final DeviceLoadCallback owner;

    ResumeCallback(DeviceLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onPrepare() {
        // The last step reports to the original caller's callback, ending the chain.
        owner.playControl.onBegin(owner.callback);
    }

    @Override
    public void onComplete() {
        if (owner.callback != null) owner.callback.onComplete();
    }
}
