/*
 * Gson-mapped wallpaper entry whose JSON keys image, name and action match the field names.
 */
package com.caldetra.image.processing.models;

import java.io.Serializable;

public class WallpaperModel implements Serializable {
    @com.google.gson.annotations.SerializedName("image")
    public String image;
    @com.google.gson.annotations.SerializedName("name")
    public String name;
    @com.google.gson.annotations.SerializedName("action")
    public String action;
}
