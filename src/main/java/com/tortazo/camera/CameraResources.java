/*
 * A holder class with no members whose private constructor prevents creating instances.
 */
package com.tortazo.camera;

public final class CameraResources {
  private CameraResources() {
  }
}
