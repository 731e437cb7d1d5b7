package com.caldetra.image.processing.models;

import java.io.Serializable;

public class WallpaperModel implements Serializable {
    /**
     * Keys match the field names exactly.
     */
    @serialization.SerializedKey("image")
    public String image;
    @serialization.SerializedKey("name")
    public String name;
    @serialization.SerializedKey("action")
    public String action;
}
