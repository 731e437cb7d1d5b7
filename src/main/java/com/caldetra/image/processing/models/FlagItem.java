/*
 * Name with an enabled flag, both set by the constructor.
 */
package com.caldetra.image.processing.models;

public class FlagItem {
    public String name;
    public boolean enabled;

    public FlagItem(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }
}
