/*
 * Serializable name, image and int type, with no behavior.
 */
package com.caldetra.image.processing.models;

import java.io.Serializable;

public class MirrorModel implements Serializable {
    public String name;
    public String image;
    public int type;
}
