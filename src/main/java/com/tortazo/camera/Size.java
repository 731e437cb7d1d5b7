package com.tortazo.camera;

/**
 * A picture size from Camera.getPictureSizes.
 */
public class Size {
}
