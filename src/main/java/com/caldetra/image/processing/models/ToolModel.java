/*
 * Tool entry of name, action, image and the permission groups it needs.
 */
package com.caldetra.image.processing.models;

import java.io.Serializable;

public class ToolModel implements Serializable {
    public String name;
    public String action;
    public String image;

    public int[] permissions;//need permission groups
}
