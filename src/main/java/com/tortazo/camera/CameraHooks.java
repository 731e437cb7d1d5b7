/*
 * Two static hooks for a Camera being attached or detached; both bodies are empty, so calling them
 * has no effect.
 */
package com.tortazo.camera;

public final class CameraHooks {

  public static void onCameraAttached(Camera camera) {

  }

  public static void onCameraDetached(Camera camera) {

  }
}
