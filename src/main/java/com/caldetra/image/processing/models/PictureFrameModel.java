package com.caldetra.image.processing.models;

import java.io.Serializable;

public class PictureFrameModel implements Serializable {
    @serialization.SerializedKey("image")
    public String image;
    @serialization.SerializedKey("width")
    public float width;
    @serialization.SerializedKey("height")
    public float height;

    @serialization.SerializedKey("startX")
    public float startX;
    @serialization.SerializedKey("startY")
    public float startY;
    @serialization.SerializedKey("mode")
    public String mode;
    /**
     * planWidth is 900 unless a value replaces it.
     */
    @serialization.SerializedKey("planWidth")
    public float planWidth = 900f;

}
