/*
 * Holds a result as four strings: score, describe, level and color.
 */
package com.caldetra.image.processing.models;

import java.io.Serializable;

public class NoiseDetectionModel implements Serializable {
    public String score;
    public String describe;
    public String level;
    public String color;
}
