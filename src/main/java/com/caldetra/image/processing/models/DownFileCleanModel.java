/*
 * Named entry with a selection flag.
 */
package com.caldetra.image.processing.models;

import java.io.Serializable;

public class DownFileCleanModel implements Serializable {
    public String name;
    public boolean select;

    public DownFileCleanModel(String name, boolean select) {
        this.name = name;
        this.select = select;
    }

    /**
     * Leaves select at its default false.
     */
    public DownFileCleanModel(String name) {
        this.name = name;
    }
}
