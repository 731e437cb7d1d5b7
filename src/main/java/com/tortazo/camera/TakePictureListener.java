package com.tortazo.camera;

/**
 * Receives a picture from Camera.takePic.
 */
public interface TakePictureListener {
}
