/*
 * Serializable lut and image strings with a selection flag that starts false.
 */
package com.caldetra.image.processing.models;

import java.io.Serializable;

public class LUTModel implements Serializable {
    public String lut;
    public String image;
    public boolean select = false;
}
