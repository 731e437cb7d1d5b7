/*
 * Controls the back camera's torch in three modes kept in torchState: off, steady, and flickering.
 * bindModel picks the first camera id that reports a flash and faces back. turnOn, turnOff,
 * flickerTick and onPause set the torch through CameraManager.setTorchMode with that id. Flicker
 * is a repeating task that calls flickerTick; turning on, turning off and pausing cancel it. Torch
 * errors are caught and ignored, and only turnOn rolls torchState back on failure.
 */
package com.caldetra.image.processing.ui.activities;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import androidx.databinding.ObservableInt;

import com.tortazo.databinding.ui.BaseActivity;
import com.tortazo.screen.inter.StatusBarColor;
import com.tortazo.thread.Invoke;
import com.tortazo.thread.PoolManager;

public class FlashlightActivity extends BaseActivity implements StatusBarColor {


    private CameraManager cameraManager;
    private String cameraId;
    private Invoke flickerTask;

    // 0 = off, 1 = steady light, 2 = flickering
    public ObservableInt torchState = new ObservableInt(0);

    @Override
    public int layout() {
        return 2131492912;
    }

    /**
     * Tick counter for flicker; it is reset to -1 so the first tick makes it 0, an even step that
     * lights the torch.
     */
    private int flickerStep = -1;

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(1, this);

        cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        // Without the camera service no camera id is chosen.
        if (cameraManager == null) {
            return;
        }

        try {
            String[] cameraIdList = cameraManager.getCameraIdList();
            for (String id : cameraIdList) {
                CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(id);
                Boolean flashInfo = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                boolean flashAvailable = flashInfo;

                // Stops at the first back-facing camera with a flash; if none matches, cameraId
                // stays null.
                if (flashAvailable && characteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK) {
                    cameraId = id;
                    break;
                }
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }

    }

    public void turnOn() {
        // Already steady means nothing to do; coming from flicker, the task is cancelled first so
        // it cannot toggle the torch once it is lit.
        if (torchState.get() == 1) {
            return;
        }
        if (flickerTask != null) {
            flickerTask.cancel();
            flickerTask = null;
        }
        // State is set before the call and reset to 0 if setTorchMode throws.
        torchState.set(1);
        CameraManager manager = cameraManager;
        if (manager == null) {
            return;
        }

        try {
            manager.setTorchMode(cameraId, true);
        } catch (CameraAccessException | IllegalArgumentException ignored) {
            torchState.set(0);
        }
    }

    public void turnOff() {
        // Skipped when already off; otherwise flicker is cancelled and the state becomes 0 even if
        // the camera call fails.
        if (torchState.get() == 0) {
            return;
        }
        if (flickerTask != null) {
            flickerTask.cancel();
            flickerTask = null;
        }

        try {
            cameraManager.setTorchMode(cameraId, false);
        } catch (CameraAccessException | IllegalArgumentException ignored) {
        }
        torchState.set(0);
    }

    public void startFlicker() {
        if (torchState.get() == 2) {
            return;
        }
        torchState.set(2);
        // Restarting at -1 makes the first tick turn the torch on.
        flickerStep = -1;
        // The task is kept in flickerTask so later mode changes and onPause can cancel it.
        flickerTask = PoolManager.invoke("flicker_", this);
        flickerTask.invoke();

    }

    // alternates the torch on and off on each tick
    public void flickerTick() {
        flickerStep++;
        try {
            // Even steps light the torch and odd steps darken it, so steps 0, 1, 2 give on, off,
            // on.
            cameraManager.setTorchMode(cameraId, (flickerStep % 2 == 0));
        } catch (CameraAccessException | IllegalArgumentException ignored) {
        }

    }

    @Override
    protected void onPause() {
        // Leaving the screen cancels flicker, turns the torch off and resets torchState to off.
        super.onPause();

        if (flickerTask != null) {
            flickerTask.cancel();
            flickerTask = null;
        }

        try {
            cameraManager.setTorchMode(cameraId, false);
        } catch (CameraAccessException | IllegalArgumentException ignored) {
        }
        torchState.set(0);

    }

    @Override
    public int statusBarColor() {
        return getColor(2131100078);
    }
}
