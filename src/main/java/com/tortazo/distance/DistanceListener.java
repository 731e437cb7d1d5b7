/*
 * Callbacks that receive each sighting angle, the ground distance and the resulting height.
 */
package com.tortazo.distance;

public interface DistanceListener {
    void onHeight(double height);
    void onDistance(double distance);
    void onFistAngle(Angle angle);
    void onSecondAngle(Angle angle);
}
