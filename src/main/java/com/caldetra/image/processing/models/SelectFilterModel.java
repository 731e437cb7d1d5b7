/*
 * Pairs a display name with a FilterRender; both come from the constructor and select starts
 * false.
 */
package com.caldetra.image.processing.models;

import com.tortazo.special.effects.renders.filter.FilterRender;

import java.io.Serializable;

public class SelectFilterModel implements Serializable {
    public String name;
    public FilterRender render;
    public boolean select = false;

    public SelectFilterModel(String name, FilterRender render) {
        this.name = name;
        this.render = render;
    }
}
