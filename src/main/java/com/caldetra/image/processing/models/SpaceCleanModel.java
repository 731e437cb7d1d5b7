/*
 * Display entry with name, action, icon resource, des and a size already formatted as text.
 */
package com.caldetra.image.processing.models;

import java.io.Serializable;

public class SpaceCleanModel implements Serializable {
    public String name;
    public String action;
    public String size;
    public String des;
    public int icon;

    /**
     * Takes icon third and size last; des and size are both Strings, so swapping them still
     * compiles.
     */
    public SpaceCleanModel(String name, String action, int icon,String des, String size) {
        this.name = name;
        this.action = action;
        this.icon = icon;
        this.des = des;
        this.size = size;
    }
}
