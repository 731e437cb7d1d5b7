/*
 * Holds one measured tilt in degrees and a look-up flag as an immutable value. The sensor code
 * builds it and hands it to listeners, and toString prints both fields.
 */
package com.tortazo.distance;

public class Angle {
    private double angle;
    private boolean isLookUp;

    public Angle(double angle, boolean isLookUp) {
        this.angle = angle;
        this.isLookUp = isLookUp;
    }

    public double getAngle() {
        return angle;
    }

    public boolean  isLookUp() {
        return isLookUp;
    }

    @Override
    public String toString() {
        return "Angle{" +
                "angle=" + angle +
                ", isLookUp=" + isLookUp +
                '}';
    }
}
