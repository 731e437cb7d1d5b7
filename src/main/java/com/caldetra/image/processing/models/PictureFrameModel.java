/*
 * Gson-mapped frame placement: an image with its width, height, start position and mode, plus a
 * planWidth reference.
 */
package com.caldetra.image.processing.models;

import java.io.Serializable;

public class PictureFrameModel implements Serializable {
    @com.google.gson.annotations.SerializedName("image")
    public String image;
    @com.google.gson.annotations.SerializedName("width")
    public float width;
    @com.google.gson.annotations.SerializedName("height")
    public float height;

    @com.google.gson.annotations.SerializedName("startX")
    public float startX;
    @com.google.gson.annotations.SerializedName("startY")
    public float startY;
    @com.google.gson.annotations.SerializedName("mode")
    public String mode;
    /**
     * Gson builds this class through its implicit no-argument constructor, so 900 remains when the
     * JSON has no planWidth key.
     */
    @com.google.gson.annotations.SerializedName("planWidth")
    public float planWidth = 900f;

}
