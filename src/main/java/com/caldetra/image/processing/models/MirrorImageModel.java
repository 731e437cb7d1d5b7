/*
 * Serializable filter and image strings with an int type and a selection flag.
 */
package com.caldetra.image.processing.models;

import java.io.Serializable;

public class MirrorImageModel implements Serializable {
    public String filter;
    public String image;
    public int type;
    public boolean select;
}
