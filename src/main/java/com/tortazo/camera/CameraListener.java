package com.tortazo.camera;

public interface CameraListener {
    void onSuccess(Camera camera);

    void onFailure();
}
