/*
 * Serializable entry of name, src, action, image, des and the permission groups it needs.
 */
package com.caldetra.image.processing.models;

import java.io.Serializable;

public class CleanItem implements Serializable {
    public String name;
    public int src;
    public String action;
    public String image;
    public String des;

    public int[] permissions;//need permission groups
}
