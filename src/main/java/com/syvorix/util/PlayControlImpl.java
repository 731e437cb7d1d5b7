/*
 * Turns playback requests into renderer actions sent through one ActionCallback: play, pause,
 * stop, seek, mute, volume and setting the media address. Each request builds one action and hands
 * it, together with the caller's Task, to that callback. Volume changes are throttled by time.
 * onName chains stop, set address and play through DeviceLoadCallback and ResumeCallback.
 */
package com.syvorix.util;

import dlna.avtransport.PauseAction;
import dlna.avtransport.PlayAction;
import dlna.avtransport.SeekAction;
import dlna.avtransport.SetAVTransportURIAction;
import dlna.avtransport.StopAction;
import dlna.rendering.SetMuteAction;
import dlna.rendering.SetVolumeAction;
import dlna.task.ActionCallback;
import dlna.task.ResultListener;
import control.Task;

public class PlayControlImpl implements ResultListener {

    private static final String TAG = "PlayControlImpl";
    /**
     * Minimum gap in milliseconds between two volume commands that are actually sent.
     */
    private static final int COMMAND_INTERVAL_MS = 500;
    private ActionCallback device;
    /**
     * Starts at zero, so the first volume change always passes the check in onIndex.
     */
    private long lastCommandTime;

    public PlayControlImpl(ActionCallback device) {
        this.device = device;
    }

    @Override
    public void onFlag(boolean selected, Task callback) {
        // The mute flag is sent as the text "true" or "false".
        device.onError(new SetMuteAction().setDesiredMute(String.valueOf(selected)), callback);
    }

    @Override
    public void onBegin(Task callback) {
        device.onResult(new PlayAction(), callback);
    }

    @Override
    public void onMessage(String address, Task callback) {
        String type = XmlHelper.getValue(address, "id", "name", "0");
        device.onResult(new SetAVTransportURIAction()
                .setCurrentURI(address)
                .setCurrentURIMetaData(type), callback);
    }

    @Override
    public void onCode(int code, Task callback) {
        device.onResult(new SeekAction().setTarget(ChannelNames.fromIndex(code)), callback);
    }

    @Override
    public void onEnd(Task callback) {
        device.onResult(new StopAction(), callback);
    }

    @Override
    public void onIndex(int index, Task callback) {
        long now = System.currentTimeMillis();
        // 距上次发送不足间隔时忽略
        if (now > lastCommandTime + COMMAND_INTERVAL_MS) {
            // The level is sent as its decimal text, for example index 35 becomes "35".
            device.onError(new SetVolumeAction().setDesiredVolume(String.valueOf(index)), callback);
            // Only a sent change restarts the interval, so calls at t, t+300 and t+600 ms send the
            // first and the last.
            lastCommandTime = now;
        }
    }

    @Override
    public void onName(String address, Task callback) {
        // 先停止，再设置地址并播放
        onEnd(new DeviceLoadCallback(this, address, callback));
    }

    @Override
    public void onCancel(Task callback) {
        device.onResult(new PauseAction(), callback);
    }
}
